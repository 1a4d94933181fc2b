// Stand-in for the FileLoader library (not served): downloads a URL to a file in the app's
// cache on a worker thread and reports the file or the error on the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileLoader {
    private final Context context;
    private String url;

    private FileLoader(Context context) {
        this.context = context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context.getApplicationContext());
    }

    public FileLoader load(String url) {
        this.url = url;
        return this;
    }

    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest(url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download();
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception ex) {
                main.post(() -> listener.onError(request, ex));
            }
        }).start();
    }

    private File download() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new Exception("HTTP " + conn.getResponseCode() + " for " + url);
            String name = new File(new URL(url).getPath()).getName();
            // The file always lands in the cache directory and replaces any file of the same name;
            // the library lets a caller choose the directory with fromDirectory.
            File file = new File(context.getCacheDir(), name.isEmpty() ? "download" : name);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}

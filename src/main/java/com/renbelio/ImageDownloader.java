package com.renbelio;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import Module.FN;

/** Downloads one image (a broker logo) and shows it in its ImageView. */
public class ImageDownloader {
    private final ImageView imageView;

    public ImageDownloader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void execute(String url) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = FN.loadBitmapUrl(url);
            if (bitmap != null)
                handler.post(() -> imageView.setImageBitmap(bitmap));
        }).start();
    }
}

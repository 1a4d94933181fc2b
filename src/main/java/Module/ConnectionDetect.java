package Module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

/** Network checks of the start-up: is a network up, and does a URL answer. */
public class ConnectionDetect {
    private final Context context;

    public ConnectionDetect(Context context) {
        this.context = context;
    }

    public boolean isConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the URL answers over HTTP within the timeout; call it off the main thread. */
    public boolean ping(String url, int timeoutMs) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestMethod("HEAD");
            return conn.getResponseCode() > 0;
        } catch (Exception ex) {
            FN.showDebug("ConnectionDetect.ping", url + " : " + ex);
            return false;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}

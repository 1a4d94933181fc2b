/*
 * Static helpers used across the app. They fetch the server domain and tunnel list over HTTP, read
 * and write typed values in one private SharedPreferences file, convert between strings, Base64,
 * hex and AES ciphertext, set up WebViews, show dialogs and pick price colors. Most methods catch
 * their own exceptions and return a fallback such as "", null, 0 or a default resource. showError
 * and showDebug receive the failures but do nothing. Shared state lives in appModule (Domain,
 * Favorites, CurrentUser, AppVersion, DeviceTokenId, closeApp) and is both read and changed here.
 * The network helpers block the calling thread, so Android requires them to run off the main
 * thread.
 */
package Module;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockOpenAccount.StockOpenAccountActivity;
import com.renbelio.Model.SymbolModel;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.renbelio.Utility.TunnelList;
import com.renbelio.Utility.tunnel.TunnelInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * All members are static, so callers use FN.method(...) directly and there is no per-instance
 * state.
 */
public class FN {
    /**
     * Sends a POST with no body and returns the response body trimmed, or "" on any failure;
     * getWebDomamin relies on that "" to decide whether to retry.
     */
    public static String posthttp(String sUrl) {
        String result = "";
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpPost httppost = new HttpPost(sUrl);
            HttpResponse response = httpclient.execute(httppost);

            // The body is read as UTF-8. Lines are appended with no separator, so a multi-line
            // reply comes back as one joined string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (String line = null; (line = reader.readLine()) != null; )
                builder.append(line);
            result = builder.toString().trim();
        } catch (Exception ex) {
            showError("FN.posthttp", "Exception : " + ex);
        } finally {
            // Runs on success and on failure, so the client's connections are released on every
            // call.
            httpclient.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * Asks the server for the working domain, trying up to five times. On success it rewrites
     * appModule.Domain and appModule.DomainDisplay, so later URL builders use the new host.
     */
    public static String getWebDomamin() {
        String _result = "";
        int i = 0;
        try {
            while (_result.equals("") && i < 5) { //Retry up to 5 times until a domain is returned.
                i++;
                // The request URL is built from the current appModule.Domain, so this lookup only
                // works if Domain already points at a reachable server.
                _result = posthttp(appModule.Domain + "/" + appModule.hTMLFolder + appModule.UrlGetDomainBypass);
                // Short pause between attempts; five failures therefore cost about half a second
                // plus the network time.
                Thread.sleep(100);
            }
            if (!_result.equals("")) {
                if (!_result.contains("http"))
                    _result = "http://" + _result;
                appModule.Domain = _result;
                appModule.DomainDisplay = _result;
            }
        } catch (Exception ex) {
            showError("FN.getWebDomamin", "Exception : " + ex);
        }
        return _result;
    }

    /**
     * Returns the WebSocket page URL under the current domain. It resolves the domain first only
     * when appModule.Domain is empty.
     */
    public static String getURl() {
        String _result = "";
        try {
            if (appModule.Domain.equals(""))
                appModule.Domain = getWebDomamin();
            String _url = appModule.Domain + "/" + appModule.hTMLFolder + appModule.PathUrlWebSocket;
            _result = _url;
        } catch (Exception ex) {
            showError("FN.getURl", "Exception : " + ex);
        }
        return _result;
    }

    /**
     * Fetches a JSON tunnel list with GET and returns its list_ip_address entries. It returns an
     * empty LinkedList when the request fails, the body is empty or the list is missing or empty,
     * so callers never get null.
     */
    public static List<TunnelInfo> getTunnelInfo(String url) {
        List<TunnelInfo> list = new LinkedList<>();
        HttpURLConnection conn = null;
        BufferedReader br = null;
        try {
            URL url_result = new URL(url);
            conn = (HttpURLConnection) url_result.openConnection();
            conn.setRequestMethod("GET");

            InputStream inputStream = conn.getInputStream();
            StringBuilder sb = new StringBuilder();
            showDebug("getTunnelInfo", "url = " + url);
            //if the InputStream has anything read it into a string (result)
            if (inputStream != null) {
                br = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    // A newline is kept after each line. Gson ignores it between tokens, and it
                    // preserves the body layout for the debug message.
                    sb.append(inputLine).append("\n");
                }
                String r = "";
                if (sb.length() > 0) {
                    r = sb.toString();
                }
                showDebug("getTunnelInfo", "result = " + r);
                // If r is "", Gson returns null rather than throwing, which the null check below
                // handles.
                TunnelList tunnelList = new Gson().fromJson(r, TunnelList.class);
                if (tunnelList != null && tunnelList.list_ip_address != null && tunnelList.list_ip_address.size() > 0) {
                    list = tunnelList.list_ip_address;
                }
            }
        } catch (Exception ex) {
            showError("FN.getTunnelInfo", ex);
        } finally {
            // Disconnect and close run whether or not parsing succeeded. A failure while closing
            // the reader is reported but does not change the result.
            if (conn != null) {
                conn.disconnect();
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ei) {
                    showError("FN.getTunnelInfo.reader.close()", ei);
                }
            }
        }
        return list;
    }

    /**
     * Downloads and decodes an image. It returns null when the connection fails or the bytes are
     * not a decodable image.
     */
    public static Bitmap loadBitmapUrl(String url) {
        Bitmap bm = null;
        HttpURLConnection conn = null;
        try {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setConnectTimeout(10000);//10 seconds
            conn.setReadTimeout(10000);//10 seconds
            // Lets HttpURLConnection follow redirects within the same protocol, so a moved image
            // still loads.
            conn.setInstanceFollowRedirects(true);
            // try-with-resources closes the stream before the connection is disconnected in
            // finally.
            try (InputStream in = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            showError("FN.getURl", "IOException : " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bm;
    }

    /**
     * Each setPreferences overload writes one key asynchronously with apply(). A null Context
     * makes getPreferences return null, and the write is skipped silently.
     */
    public static void setPreferences(Context cont, String name, String value) {
        try {
            SharedPreferences sharedPreferences = getPreferences(cont);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(name, value);
                editor.apply();
            }
        } catch (Exception e) {
            showError("FN.setPreferences.String", e);
        }
    }

    public static void setPreferences(Context cont, String name, int value) {
        try {
            SharedPreferences sharedPreferences = getPreferences(cont);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(name, value);
                editor.apply();
            }
        } catch (Exception e) {
            showError("FN.setPreferences.int", e);
        }
    }

    public static void setPreferences(Context cont, String name, boolean value) {
        try {
            SharedPreferences sharedPreferences = getPreferences(cont);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(name, value);
                editor.apply();
            }
        } catch (Exception e) {
            showError("FN.setPreferences.boolean", e);
        }
    }

    /**
     * Shortcut for a string read that falls back to "" when the key is absent.
     */
    public static String getPreferences(Context cont, String name) {
        return getPreferences(cont, name, "");
    }

    /**
     * Returns sDefault when the key is missing or the context is null. UUIDGenerator passes null
     * here to detect a first run.
     */
    public static String getPreferences(Context cont, String name, String sDefault) {
        String _result = sDefault;
        try {
            SharedPreferences sharedPreferences = getPreferences(cont);
            if (sharedPreferences != null) {
                // getString throws ClassCastException if the key was stored as another type. The
                // catch turns that into sDefault.
                _result = sharedPreferences.getString(name, sDefault);
            }
        } catch (Exception e) {
            showError("FN.getPreference.String", e);
        }
        return _result;
    }

    public static int getPreferences(Context cont, String name, int iDefault) {
        int _result = iDefault;
        try {
            SharedPreferences sharedPreferences = getPreferences(cont);
            if (sharedPreferences != null) {
                _result = sharedPreferences.getInt(name, iDefault);
            }
        } catch (Exception e) {
            showError("FN.getPreference.int", e);
        }
        return _result;
    }

    public static boolean getPreferences(Context cont, String name, boolean bDefault) {
        boolean _result = bDefault;
        try {
            SharedPreferences sharedPreferences = getPreferences(cont);
            if (sharedPreferences != null) {
                _result = sharedPreferences.getBoolean(name, bDefault);
            }
        } catch (Exception e) {
            showError("FN.getPreference.boolean", e);
        }
        return _result;
    }

    /**
     * All preference helpers go through this one private file, so every key shares one namespace.
     * Returns null for a null context.
     */
    public static SharedPreferences getPreferences(Context cont) {
        SharedPreferences _result = null;
        try {
            if (cont != null) {
                _result = cont.getSharedPreferences("renbeLio", Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            showError("FN.getPreference", e);
        }
        return _result;
    }

    /**
     * Undoes the server's entity and numeric escapes. "&amp;" is replaced last, so a doubly
     * escaped "&amp;lt;" ends as "&lt;" and not "<". "&#039;" comes before "&#039" so the form
     * with the semicolon is consumed whole. Patterns are regular expressions, and none here
     * contains a metacharacter.
     */
    public static String decode(String xml) {
        return xml.replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"")
                .replaceAll("&#039;", "'")
                .replaceAll("<br>", "\n")
                .replaceAll("&#039", "'")
                .replaceAll("&#034", "\"")
                .replaceAll("&35", "#")
                .replaceAll("&59", ";")
                .replaceAll("&58", ":")
                .replaceAll("&166", "|")
                .replaceAll("&39", "'")
                .replaceAll("&44", ",")
                .replaceAll("&34", "\"")
                .replaceAll("&92", "\\")
                .replaceAll("&amp;", "&");
    }

    /**
     * Encodes Object.toString() as UTF-8 Base64. An empty string stays "". Base64.DEFAULT wraps
     * long output and ends it with a newline, so the result is not one bare line.
     */
    public static String encodeBase64(Object Object) {
        String _result = "";
        try {
            String value = Object.toString();
            if (!value.equalsIgnoreCase("")) {
                byte[] credBytes = value.getBytes(StandardCharsets.UTF_8);
                _result = Base64.encodeToString(credBytes, Base64.DEFAULT);
            }
        } catch (Exception ex) {
            showError("FN.encodeBase64", ex);
        }
        return _result;
    }

    /**
     * Inverse of encodeBase64. Returns "" for empty input and for text that Base64 rejects, since
     * the exception is caught.
     */
    public static String decodeBase64(String value) {
        String _result = "";
        try {
            if (!value.equalsIgnoreCase("")) {
                byte[] decodeValue = Base64.decode(value, Base64.DEFAULT);
                _result = new String(decodeValue, StandardCharsets.UTF_8);
            }
        } catch (Exception ex) {
            showError("FN.decodeBase64", ex);
        }
        return _result;
    }

    /**
     * Stores the remembered brokers as one string; getBrokerRemember expects the entries to be
     * joined with '|'.
     */
    public static void saveBrokerRemember(Context cont, String listBrokerRemember) {
        setPreferences(cont, "listBroker", listBrokerRemember);
    }

    public static String[] getBrokerRemember(Context cont) {
        // The bar is escaped because String.split takes a regular expression. An unescaped "|"
        // would split between every character.
        String splitter = "\\|";
        String brokerList = getPreferences(cont, "listBroker");
        // With nothing stored the preference is "", and split returns a one-element array, never
        // an empty one.
        return brokerList.split(splitter);
    }

    /**
     * Turns off auto-login and erases the stored password, so the next start needs a manual login.
     */
    public static void clearCacheAuthen(Context cont) {
        setPreferences(cont, "TEXT_AUTO_LOGIN", "0");
        setPreferences(cont, "TEXT_PASSWORD", "");
    }

    /**
     * cont must be an Activity because of the casts below. Large and extra-large screens are held
     * to landscape (either way via the sensor), and all others to portrait.
     */
    public static void setOrientation(Context cont) {
        int screenLayout = cont.getResources().getConfiguration().screenLayout;
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
                || (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on a large screen device ...
            ((Activity) cont).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            ((Activity) cont).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Finds a WebView inside view and sets it up for the app's HTML pages. It enables JavaScript
     * and DOM storage, keeps link navigation in place, shows JS alerts as native dialogs and
     * exposes JSInfTakeOver to page script.
     */
    public static WebView getWebViewDefault(View view, int idWebView) {
        //WebView
        WebView mWebView = (WebView) view.findViewById(idWebView);
        mWebView.getSettings().setBuiltInZoomControls(false);//disable zoom-in function
        mWebView.getSettings().setJavaScriptEnabled(true);//open javascript
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setTextZoom(100);//keep text at 100% regardless of the system font size
        mWebView.setBackgroundColor(0);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // setWebContentsDebuggingEnabled is static, so when the flag is on it applies to every
        // WebView in the process, not just this one.
        if (appModule.openDebugWebview) {
            //For webview debugging
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            mWebView.getSettings().setDatabasePath("/data/data/" + mWebView.getContext().getPackageName() + "/databases/");
        }


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showError("FN.getWebViewDefault.shouldOverrideUrlLoading", "url=" + url);
                // Loading the URL here and returning true keeps each link inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                // load every link inside this WebView
                return true;
            }
        });

        // Captured for the alert builder below, which needs a Context that can host a dialog.
        Context context = view.getContext();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                showDebug("FN.DefaultWebview.onConsoleMessage", consoleMessage.messageLevel().toString() + " : " + consoleMessage.message());

                // The console message is only sent to showDebug; super decides the default
                // handling.
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // A non-cancelable native dialog replaces the page's alert. The script stays
                // blocked until result.confirm() runs, so every path out of the dialog must go
                // through the OK button.
                new AlertDialog.Builder(context)
                        .setTitle("Alert dialog")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                // Returning true tells WebView the alert was handled here, so it shows no dialog
                // of its own.
                return true;
            }
        });

        mWebView.requestFocus(View.FOCUS_DOWN);

        //addJavascriptInterface
        mWebView.addJavascriptInterface(new JSInfTakeOver(view.getContext()), appModule.NameJsTakeOver);

        return mWebView;
    }

    /**
     * Same setup as the View overload, but it finds the WebView in an Activity. It does not fix
     * the text zoom or forward console messages.
     */
    public static WebView getWebViewDefault(Context cont, int idWebView) {
        //WebView
        WebView mWebView = (WebView) ((Activity) cont).findViewById(idWebView);
        mWebView.getSettings().setBuiltInZoomControls(false);//disable zoom-in function
        mWebView.getSettings().setJavaScriptEnabled(true);//open javascript
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setBackgroundColor(0);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        if (appModule.openDebugWebview) {
            //For webview debugging
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            mWebView.getSettings().setDatabasePath("/data/data/" + mWebView.getContext().getPackageName() + "/databases/");
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // load every link inside this WebView
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(cont)
                        .setTitle("Alert dialog")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });

        mWebView.requestFocus(View.FOCUS_DOWN);

        //addJavascriptInterface
        mWebView.addJavascriptInterface(new JSInfTakeOver(cont), appModule.NameJsTakeOver);

        return mWebView;
    }

    /**
     * Encrypts the platform-default byte encoding of data with AES-CBC and returns uppercase hex.
     * The key and IV come from the constant strings' bytes, so decryptAES can only reverse output
     * made with the same pair. Any failure prints the trace and returns null, despite the throws
     * clause.
     */
    public static String encryptAES(String data) throws Exception {
        try {
            byte[] dataBytes = data.getBytes();

            SecretKeySpec secretKey = new SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000".getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec("IV_PLACEHOLDER00".getBytes());

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding"); // PKCS7Padding is same as PKCS5Padding for AES
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

            byte[] encryptedBytes = cipher.doFinal(dataBytes);

            return byteArrayToHexString(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encryptAES. It parses hex to bytes, decrypts and reads the result as UTF-8. Bad
     * hex, a wrong length or bad padding all give null.
     */
    public static String decryptAES(String data) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_000".getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec("IV_PLACEHOLDER00".getBytes());

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding"); // PKCS7Padding is same as PKCS5Padding for AES
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            byte[] decryptedBytes = cipher.doFinal(parseHexStr2Byte(data));

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Expects ciphertext whose plaintext is Base64: it decrypts, then Base64-decodes. If
     * decryptAES returns null, Base64.decode throws and the outer catch returns null, so every
     * failure ends as null.
     */
    public static String decryptCode(String data) {
        try {
            try {
                String decrypted = decryptAES(data);
                byte[] decrypted_bytes = Base64.decode(decrypted, Base64.DEFAULT);
                return new String(decrypted_bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Turns hex text into bytes two characters at a time, e.g. "0A1F" gives {10, 31}. Upper and
     * lower case both parse. An empty string returns null, a trailing odd character is dropped and
     * a non-hex character throws NumberFormatException.
     */
    public static byte[] parseHexStr2Byte(String hex) {
        if (hex.length() < 1)
            return null;
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
            // high * 16 + low lies in 0..255. The byte cast maps 128..255 to negative values, e.g.
            // "FF" gives -1.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    public static String byteArrayToHexString(byte[] byteArray) {
        StringBuilder hexString = new StringBuilder(byteArray.length * 2);

        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF undoes sign extension, so byte -1 becomes 255 ("ff") and not the
            // string "ffffffff".
            int v = byteArray[i] & 0xFF;
            // Pads values below 16 so each byte is exactly two characters, e.g. 5 becomes "05".
            // Without it the hex could not be split back into pairs.
            if (v < 16) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(v));
        }

        // Uppercase output matches what parseHexStr2Byte and the server exchange.
        return hexString.toString().toUpperCase();
    }

    /**
     * Shows a non-cancelable warning that the session was taken over and closes the app when OK is
     * pressed. It needs appModule.CurrentUser to be set and cont to be an Activity.
     */
    public static void alertTakeOver(final Context cont) {
        AlertDialog.Builder alert = new AlertDialog.Builder(cont);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Warning");
        String username = appModule.CurrentUser.UserEfinance;
        // Trial users are named by Username; others by UserEfinance.
        if (appModule.CurrentUser.isTrialUser()) username = appModule.CurrentUser.Username;
        String message = "This user '" + username + "' has login by another location.";
        // For a logged-in user whose BrokerID parses to 1, the generic "Invalid session" text
        // replaces the message. A non-numeric BrokerID throws NumberFormatException here.
        if (appModule.bLogin && !appModule.CurrentUser.BrokerID.equals("") && Integer.parseInt(appModule.CurrentUser.BrokerID) == 1) {
            message = "Invalid session";
        }
        alert.setMessage(message);
        alert.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Closing order: flag the app as closing, finish every activity in the task, bring up
            // the home screen, then kill the process. The home intent needs FLAG_ACTIVITY_NEW_TASK
            // because it may be started after the activities are gone.
            appModule.closeApp = true;
            ((Activity) cont).finishAffinity();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cont.startActivity(intent);
            Process.killProcess(Process.myPid());
        });
        alert.setCancelable(false);
        alert.create();

        alert.show();
    }

    /**
     * Same forced-exit dialog as above, but the caller supplies the message, so it does not read
     * CurrentUser.
     */
    public static void alertTakeOver(final Context cont, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(cont);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Warning");
        alert.setMessage(message);
        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                appModule.closeApp = true;
                ((Activity) cont).finishAffinity();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cont.startActivity(intent);
                Process.killProcess(Process.myPid());
            }
        });
        alert.setCancelable(false);
        alert.create();

        alert.show();
    }

    /**
     * Bridge object that the WebView builders expose to page script; it keeps the Context so it
     * can show the dialog.
     */
    private static class JSInfTakeOver {
        private Context cont;

        public JSInfTakeOver(Context c) {
            this.cont = c;
        }

        @JavascriptInterface
        public void takeover() {
            // Set before the dialog appears, so code that checks closeApp reacts at once, even
            // before the user presses OK.
            appModule.closeApp = true;
            new Handler(Looper.getMainLooper()).post(() -> alertTakeOver(cont));
        }
    }

    public static void Toast(Context context, String TOAST) {
        Toast.makeText(context, TOAST, Toast.LENGTH_SHORT).show();
    }

    /**
     * Scales a value to millions and tags it, e.g. 2500000.0 gives PriceFormat(2.5) + "M". A null
     * price throws on unboxing.
     */
    public static String Addmillion(Double price) {
        return FormatUtil.PriceFormat(price / 1000000) + "M";
    }

    /**
     * Returns the first non-loopback address of the requested family across all interfaces, or ""
     * if none is found or enumeration fails. Which address comes first depends on the system's
     * interface order.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // IPv6 text always contains ':', IPv4 dotted text never does.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // Example: "fe80::1%wlan0" becomes "FE80::1"; the zone after '%'
                                // is removed and the rest uppercased.
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // exceptions are ignored
        return "";
    }

    /**
     * Returns the shared appModule.Favorites list itself. cont is not used, and changes the caller
     * makes show up everywhere.
     */
    public static ArrayList<String> getFavoriteList(Context cont) {
        return appModule.Favorites;
    }

    /**
     * Moves symbol to the end of the favorites list, first trimming the tail so the list never
     * holds more than MaxFavorites. Example: MaxFavorites 5 and five entries means i runs from 4
     * while i > 3, so index 4 goes, leaving four, and the add makes five again.
     */
    public static boolean addFavorite(String symbol) {
        boolean result = false;
        try {
            if (appModule.Favorites == null) appModule.Favorites = new ArrayList<>();

            // Removing an existing copy first means re-adding a favorite moves it rather than
            // duplicating it.
            if (appModule.Favorites.contains(symbol)) {
                int index = appModule.Favorites.indexOf(symbol);
                appModule.Favorites.remove(index);
            }

            if (appModule.Favorites.size() >= appModule.CurrentUser.MaxFavorites) {
                // Trimming runs from the end, so the most recently added entries are dropped to
                // make room, not the oldest.
                for (int i = appModule.Favorites.size() - 1; i > appModule.CurrentUser.MaxFavorites - 2; i--) {
                    appModule.Favorites.remove(i);
                }
            }

            appModule.Favorites.add(symbol);

            result = true;

        } catch (Exception ex) {
            showError("FN.addFavorite", ex);
        }
        return result;
    }

    /**
     * Removes symbol if present, then cuts the list down to MaxFavorites in case the limit has
     * dropped. It returns true unless an exception occurs, including when the symbol was not in
     * the list.
     */
    public static boolean deleteFavorite(String symbol) {
        boolean result = false;
        try {
            if (appModule.Favorites != null && appModule.Favorites.size() > 0) {
                if (appModule.Favorites.contains(symbol)) {
                    int index = appModule.Favorites.indexOf(symbol);
                    appModule.Favorites.remove(index);
                }

                if (appModule.Favorites.size() > appModule.CurrentUser.MaxFavorites) {
                    // Keeps indexes 0..MaxFavorites-1, e.g. MaxFavorites 3 with six entries
                    // removes indexes 5, 4 and 3.
                    for (int i = appModule.Favorites.size() - 1; i > appModule.CurrentUser.MaxFavorites - 1; i--) {
                        appModule.Favorites.remove(i);
                    }
                }
            }
            result = true;
        } catch (Exception ex) {
            showError("FN.deleteFavorite", ex);
        }
        return result;
    }

    /**
     * Builds a new String array with newElement at position, converting the other items with
     * toString(). Example: [A, B], "X", 1 gives [A, X, B]. position equal to the size appends, and
     * the source list is not changed.
     */
    public static String[] insertElementAtPosition(ArrayList originalArray, String newElement, int position) {
        int originalSize = originalArray.size();
        int newSize = originalSize + 1;
        if (position < 0 || position > originalSize) {
            throw new IndexOutOfBoundsException("Invalid position for insertion.");
        }

        String[] newArray = new String[newSize];

        // Copy elements from the original array up to the position.
        for (int i = 0; i < position; i++) {
            newArray[i] = originalArray.get(i).toString();
        }

        // Insert the new element at the specified position.
        newArray[position] = newElement;

        // Copy the remaining elements after the position.
        for (int i = position; i < originalSize; i++) {
            newArray[i + 1] = originalArray.get(i).toString();
        }

        return newArray;
    }

    /**
     * Returns a copy of the array without the item at position. Example: [A, X, B] at 1 gives [A,
     * B]. An empty array always throws, since no position is valid.
     */
    public static String[] removeElementAtPosition(String[] originalArray, int position) {
        int originalSize = originalArray.length;
        int newSize = originalSize - 1;
        if (position < 0 || position >= originalSize) {
            throw new IndexOutOfBoundsException("Invalid position for removal.");
        }
        String[] newArray = new String[newSize];
        // Copy elements from the original array before the removal position.
        for (int i = 0; i < position; i++) {
            newArray[i] = originalArray[i];
        }
        // Copy elements from the original array after the removal position.
        for (int i = position + 1; i < originalSize; i++) {
            newArray[i - 1] = originalArray[i];
        }
        return newArray;
    }

    /**
     * Returns the heap bytes in use (total minus free) for this runtime, or -1 if reading them
     * fails.
     */
    public static long GetUsedMemorySize() {
        long freeSize = 0L;
        long totalSize = 0L;
        long usedSize = -1L;
        try {
            Runtime info = Runtime.getRuntime();
            freeSize = info.freeMemory();
            totalSize = info.totalMemory();
            usedSize = totalSize - freeSize;
            showDebug("GetUsedMemorySize", "**** used/total = " + usedSize + " / " + totalSize + " ****");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usedSize;
    }

    /**
     * Returns a random per-install ID. The first call generates it and stores it under "uuid", and
     * later calls return the stored value. The null default is what marks the first call.
     */
    public static String UUIDGenerator(Context cont) {
        String _result = getPreferences(cont, "uuid", null);
        if (_result == null) {
            _result = UUID.randomUUID().toString();
            setPreferences(cont, "uuid", _result);
        }
        return _result;
    }

    /**
     * Logs an event named txt with no parameters. appModule.mFirebaseAnalytics must already be set
     * up.
     */
    public static void logEvent_Firebase(String txt) {
        Bundle bundle = new Bundle();
        appModule.mFirebaseAnalytics.logEvent(txt, bundle);
    }

    /**
     * Finds the account matching CurrentAccount and returns its CanTrade flag. If several match,
     * the last one wins; if none match, the result is false.
     */
    public static boolean check_cantrade_Acc() {
        boolean _result = false;
        for (int i = 0; i < appModule.UserAuthen.data.trade_data.AuthenInfo.Account.size(); i++) {
            if (appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account.equals(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount)) {
                _result = appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).CanTrade;
            }
        }
        return _result;
    }

    /**
     * Builds a full-screen layout that shows the login-required page in a new WebView. The caller
     * must add it to the screen, and it gets null if building fails.
     */
    public static LinearLayout showLogin(Activity activity) {
        LinearLayout l1 = null;
        try {
            WebView webViewLogin = new WebView(activity);
            // The page URL is built from appModule.Domain, so it loads from whatever host is
            // current at this moment.
            webViewLogin.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/PleaseLoginBeforeUse.html");
            webViewLogin.bringToFront();

            l1 = new LinearLayout(activity);
            l1.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            l1.setGravity(Gravity.CENTER);
            l1.setBackgroundColor(FN.getColor(activity, R.color.bg_not_auth));
            l1.bringToFront();
            l1.addView(webViewLogin);
        } catch (Exception ex) {
            showError("FN.showLogin", ex);
        }
        return l1;
    }

    /**
     * Falls back to white when the id is not positive or there is no context.
     * Resources.getColor(int) ignores the theme.
     */
    public static int getColor(Context context, int id) {
        if (id > 0 && context != null) {
            final Resources resources = context.getResources();
            if (resources != null) {
                return resources.getColor(id);
            }
        }
        return Color.WHITE;
    }

    /**
     * Returns null for a non-positive id or a null context. Callers must handle that before
     * setting the drawable.
     */
    public static Drawable getDrawable(Context context, int id) {
        if (id > 0 && context != null) {
            final Resources resources = context.getResources();
            if (resources != null) {
                return resources.getDrawable(id);
            }
        }
        return null;
    }

    /**
     * Does nothing. Callers across this file still build their message strings before calling it.
     */
    public static void showDebug(String from, String msg) {
        // logging is disabled
    }

    /**
     * Does nothing, so errors caught in this file leave no trace beyond the fallback value they
     * return.
     */
    public static void showError(String from, Exception ex) {
        // logging is disabled
    }

    public static void showError(String from, String ex) {
        // logging is disabled
    }

    /**
     * Toggles the soft keyboard rather than forcing it open, so if it is already showing this call
     * can hide it.
     */
    public static void showSoftInput(String from, InputMethodManager imm) {
        showDebug("FN.showSoftInput", "ShowSoftInput:" + from);
        if (imm != null) imm.toggleSoftInput(2, 1);
    }

    public static void showSoftInput(String from, InputMethodManager imm, View view) {
        showDebug("FN.showSoftInput2", "ShowSoftInput2:" + from);
        // requestFocus must succeed before showing, because the keyboard attaches to the focused
        // view. A view that cannot take focus gets no keyboard.
        if (imm != null && view != null && view.requestFocus()) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(String from, InputMethodManager imm) {
        showDebug("FN.hideSoftInput", "HideSoftInput:" + from);
        // Also calls toggleSoftInput, so whether the keyboard ends up hidden depends on its
        // current state.
        if (imm != null && imm.isActive()) imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public static void hideSoftInput(String from, InputMethodManager imm, View view) {
        showDebug("FN.hideSoftInput2", "HideSoftInput2:" + from);
        // Asks for focus first so isActive(view) can be true. The window token comes from the
        // view, so the view must be attached.
        if (view != null && view.requestFocus() && imm != null && imm.isActive(view)) {//if view invisible not call
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard for whichever view holds focus. If nothing is focused, it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Picks the background for a symbol's last price. A last price of 0 (no trade) falls back to
     * Prev, so it shows as unchanged unless Prev equals the ceiling or floor.
     */
    public static int bgComparePrice(SymbolModel sym) {
        double last = sym.Last;
        last = (last == 0) ? sym.Prev : last;
        return bgComparePrice(last, sym.Prev, sym);
    }

    public static int bgComparePrice(double last, SymbolModel sym) {
        return bgComparePrice(last, sym.Prev, sym);
    }

    /**
     * Ceiling and floor take priority over the up/down comparison. Example: ceiling 12.5 and last
     * 12.5 gives the ceiling background even though last > prev. The comparison uses exact double
     * equality.
     */
    public static int bgComparePrice(double last, double prev, SymbolModel sym) {
        int result = R.drawable.bg_compare_unchg;
        try {
            if (sym != null) {
                if (last == sym.Ceiling) {
                    result = R.drawable.bg_compare_ceiling;
                } else if (last == sym.Floor) {
                    result = R.drawable.bg_compare_floor;
                } else {
                    result = bgComparePrice(last, prev);
                }
            } else {
                result = bgComparePrice(last, prev);
            }
        } catch (Exception ex) {
            showError("FN.bgComparePrice", ex);
        }
        return result;
    }

    /**
     * Compares against 0, so a positive value shows "up", a negative one "down" and 0 "unchanged".
     */
    public static int bgComparePrice(double last) {
        return bgComparePrice(last, 0);
    }

    /**
     * Color version of bgComparePrice(SymbolModel), with the same fallback of a 0 last price to
     * Prev.
     */
    public static int colorComparePrice(Context cont, SymbolModel sym) {
        double last = sym.Last;
        last = (last == 0) ? sym.Prev : last;
        return colorComparePrice(cont, last, sym.Prev, sym);
    }

    public static int colorComparePrice(Context cont, double last, SymbolModel sym) {
        return colorComparePrice(cont, last, sym.Prev, sym);
    }

    public static int colorComparePrice(Context cont, double last, double prev, SymbolModel sym) {
        // Stays -1 only if an exception is thrown before any branch assigns a color.
        int result = -1;
        try {
            if (sym != null) {
                if (last == sym.Ceiling) {
                    result = FN.getColor(cont, R.color.main_cyan);
                } else if (last == sym.Floor) {
                    result = FN.getColor(cont, R.color.main_purple);
                } else {
                    result = colorComparePrice(cont, last, prev);
                }
            } else {
                result = colorComparePrice(cont, last, prev);
            }
        } catch (Exception ex) {
            showError("FN.colorComparePrice", ex);
        }
        return result;
    }

    /**
     * Compares against 0. Since last == 0 is yellow in the three-argument form, only the sign of a
     * non-zero value matters.
     */
    public static int colorComparePrice(Context cont, double last) {
        return colorComparePrice(cont, last, 0);
    }

    public static int colorComparePrice(Context cont, double last, double prev) {
        int result = getColor(cont, R.color.main_yellow);
        try {
            // A last price of 0 means no trade yet and is shown as neutral yellow, whatever prev
            // is. Example: last 5.5, prev 5 gives green, while last 0, prev 5 gives yellow.
            if (last == 0) {
                result = getColor(cont, R.color.main_yellow);
            } else if (last > prev) {
                result = getColor(cont, R.color.main_green);
            } else if (last < prev) {
                result = getColor(cont, R.color.main_red);
            } else {
                result = getColor(cont, R.color.main_yellow);
            }
        } catch (Exception ex) {
            showError("FN.colorComparePrice", ex);
        }
        return result;
    }

    /**
     * Plain three-way compare with no ceiling or floor check; equal values, including two zeros,
     * give "unchanged".
     */
    public static int bgComparePrice(double last, double prev) {
        return (last > prev) ? R.drawable.bg_compare_up : (last < prev) ? R.drawable.bg_compare_down : R.drawable.bg_compare_unchg;
    }

    /**
     * Returns null when the dialog is null, so callers can chain it without checking first.
     */
    public static Window getWindowFromDialog(Dialog dialog) {
        Window result = null;
        if (dialog != null)
            result = dialog.getWindow();
        return result;
    }

    /**
     * Parses the whole-number part by cutting at the first '.', e.g. "12.9" gives 12 and "-3.5"
     * gives -3. An empty, null or non-numeric value gives 0.
     */
    public static Long toLong(String value) {
        long _result = 0L;
        try {
            if (!value.equalsIgnoreCase("")) {
                _result = Long.parseLong(value.contains(".") ? value.substring(0, value.indexOf(".")) : value);
            }
        } catch (Exception ex) {
            showError("FN.toLong", ex);
        }
        return _result;
    }

    /**
     * Returns the app's versionName, or "" when the context is null or the lookup fails.
     */
    public static String getVersion(Context cont) {
        String _result = "";
        try {
            if (cont != null) {
                String packageName = cont.getPackageName();
                if (packageName != null) {
                    packageName = cont.getPackageName();
                    PackageManager packageManager = cont.getPackageManager();
                    if (packageManager != null && packageName != null && !packageName.equalsIgnoreCase("")) {
                        PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                        if (info != null) {
                            _result = info.versionName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            showError("FN.getVersion", e);
        }
        return _result;
    }

    /**
     * Swaps the star icon to match the favorite state; an exception, such as a null view, is only
     * reported.
     */
    public static void displayFavorite(ImageView imgView, boolean fav) {
        try {
            int resId = favoriteResId(fav);
            imgView.setImageResource(resId);
        } catch (Exception ex) {
            showError("FN.displayFavorite", ex);
        }
    }

    /**
     * Yellow star for a favorite, grey otherwise.
     */
    public static int favoriteResId(boolean fav) {
        int resId = R.drawable.star_grey_24_24;
        if (fav) {
            resId = R.drawable.star_yellow_24_24;
        }
        return resId;
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. If no app handles it, the exception is
     * swallowed. The return value is always "".
     */
    public static String openUrlOnWebBrowser(Activity activity, String openUrl) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(openUrl));
            activity.startActivity(browserIntent);
        } catch (Exception ex) {
            showError("FN.getVersion", ex);
        }
        return "";
    }

    /**
     * Shows a full-screen, non-cancelable dialog with three choices: log in (which logs out
     * first), open an account, or close. activity must be a FragmentActivity for the login path.
     */
    public static void showLimitedPageAlert(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.aler_trial_limit_page);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its window attributes are copied and changed, so the
        // MATCH_PARENT size applies to a window that already exists.
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        TextView aler_login = dialog.findViewById(R.id.aler_login);
        TextView aler_open_account = dialog.findViewById(R.id.aler_open_account);
        TextView done = dialog.findViewById(R.id.done);

        dialog.getWindow().setAttributes(params);
        // Adds underline to the existing paint flags with OR, keeping any flags already set.
        done.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | done.getPaintFlags());
        aler_login.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                appModule.logout((FragmentActivity) (activity));
            } catch (Exception ex) {
                showError("FN.showLimitedPageAlert.aler_login", ex);
            }
        });
        aler_open_account.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, StockOpenAccountActivity.class));
            } catch (Exception ex) {
                showError("FN.showLimitedPageAlert.aler_open_account", ex);
            }
        });
        done.setOnClickListener(v -> {
            try {
                // Disabling the view first stops a second tap from dismissing again while the
                // dialog closes.
                done.setClickable(false);
                dialog.dismiss();
            } catch (Exception ex) {
                showError("FN.showLimitedPageAlert.done", ex);
            }
        });
    }

    /**
     * Shows the full-screen notice that the favorites limit is reached, filling in maxFav in the
     * title. The layout must contain a view with the appcompat alertTitle id, or setText throws.
     */
    public static void showMaxFavAlert(Context cont, int maxFav) {
        final Dialog dialog = new Dialog(cont);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.aler_trial_limit_favorite);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        TextView txt = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        txt.setText("สามารถเลือก Favorite ได้ " + maxFav + " รายการเท่านั้น");

        TextView done = dialog.findViewById(R.id.done);

        dialog.getWindow().setAttributes(params);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done.setClickable(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Same full-screen dialog pattern as showMaxFavAlert, with the caller's message as the title
     * text.
     */
    public static void showAlertMessage(Context cont, String message) {
        final Dialog dialog = new Dialog(cont);
        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        TextView txt = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        txt.setText(message);

        TextView done = dialog.findViewById(R.id.done);

        dialog.getWindow().setAttributes(params);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done.setClickable(false);
                dialog.dismiss();
            }
        });
    }

    public static String getAppCopyRight(Context cont) {
        String _result = "";
        try {
            if (appModule.AppVersion.equalsIgnoreCase("")) {
                appModule.AppVersion = getVersion(cont);
            }
            Calendar c = Calendar.getInstance();
            int yearOffset = 543;
            _result = "©" + (c.get(Calendar.YEAR) + yearOffset) + " Example Corp. (V " + appModule.AppVersion + ")";
        } catch (Exception ex) {
            showError("FN.getAppCopyRight", ex);
        }
        return _result;
    }

    /**
     * Shows the message with no title, since an empty title is skipped.
     */
    public static void showMessageBox(Context cont, String message) {
        showMessageBox(cont, "", message);
    }

    /**
     * Native alert whose OK button only dismisses it. An empty title or message is left unset
     * rather than shown blank; a null one throws.
     */
    public static void showMessageBox(Context cont, String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(cont);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setPositiveButton(android.R.string.ok, null);
        if (!title.equalsIgnoreCase(""))
            alert.setTitle(title);
        if (!message.equalsIgnoreCase(""))
            alert.setMessage(message);
        alert.show();
    }

    /**
     * Formats the current time in the device's default time zone and locale, in year-month-day
     * hour:minute:second order.
     */
    public static String getCurrentTimeStamp() {
        String result = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            result = dateFormat.format(now);
        } catch (Exception ex) {
            showError("FN.getCurrentTimeStamp", ex);
        }
        return result;
    }

    /**
     * Returns the system ANDROID_ID string for this device and app signing key.
     */
    public static String getAppUniqueID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reverses bitMapToString. It returns null for an empty string, invalid Base64 or bytes that
     * are not an image.
     */
    public static Bitmap stringToBitMap(String encodedString) {
        Bitmap bitmap = null;
        try {
            if (!encodedString.equalsIgnoreCase("")) {
                byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception ex) {
            showError("FN.stringToBitMap", ex);
        }
        return bitmap;
    }

    /**
     * Compresses to PNG, which is lossless, so the quality value 100 has no effect. It returns ""
     * for a null bitmap or a failed encode.
     */
    public static String bitMapToString(Bitmap bitmap) {
        String base64String = "";
        if (bitmap != null) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                byte[] byteArray = outputStream.toByteArray();
                base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } catch (Exception ex) {
                showError("FN.bitMapToString", ex);
            }
        }
        return base64String;
    }

    /**
     * Opens the URI read-only through the content resolver, decodes it and closes the descriptor.
     * It returns null if opening or decoding fails.
     */
    public static Bitmap uriToBitmap(Context cont, Uri selectedFileUri) {
        Bitmap image = null;
        try {
            if (!selectedFileUri.toString().equalsIgnoreCase("")) {
                ParcelFileDescriptor parcelFileDescriptor = cont.getContentResolver().openFileDescriptor(selectedFileUri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                parcelFileDescriptor.close();
            }
        } catch (Exception ex) {
            showError("FN.uriToBitmap", ex);
        }
        return image;
    }

    /**
     * Keeps a per-user recent-symbol list in preferences as comma-separated text. symbol moves or
     * is added to the front, and the list is capped at five by dropping the sixth entry.
     */
    public static void favorite_Listsymbol(Context cont, String symbol) {
        String preferences = getPreferences(cont, "list_favorite_symbol_" + appModule.CurrentUser.UserEfinance);
        // split always returns at least one element, so listSymbolArray is never empty even when
        // nothing is stored yet.
        ArrayList<String> listSymbolArray = new ArrayList<>(Arrays.asList(preferences.split(",")));

        if (listSymbolArray.contains(symbol)) {
            listSymbolArray.remove(symbol);
        }

        String[] newArray = insertElementAtPosition(listSymbolArray, symbol, 0);
        String[] newList = new String[]{};
        // A six-item result means the list was full; removing index 5 drops the oldest entry,
        // which sits at the end.
        if (newArray.length == 6) {
            newList = removeElementAtPosition(newArray, 5);
        }
        String listSave = "";
        if (newList.length == 5) {
            listSave = String.join(",", newList);
        } else {
            listSave = String.join(",", newArray);
        }

        setPreferences(cont, "list_favorite_symbol_" + appModule.CurrentUser.UserEfinance, listSave);
    }

    /**
     * Shows a full-screen, non-cancelable prompt whose button opens the system Settings screen and
     * then closes the prompt.
     */
    public static void showBioMetricAlert(Context cont) {
        try {
            final Dialog dialog = new Dialog(cont);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.biometric);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView done = dialog.findViewById(R.id.done);
            TextView biometrictext = dialog.findViewById(R.id.biometrictext);
            dialog.getWindow().setAttributes(params);

            done.setOnClickListener(v -> {
                goToSettingSecurity(cont);
                dialog.dismiss();
            });
        } catch (Exception ex) {
            showError("FN.showBioMetricAlert", ex);
        }
    }

    /**
     * Opens the top-level system Settings screen; failure to start it is only reported.
     */
    public static void goToSettingSecurity(Context cont) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            cont.startActivity(intent);
        } catch (Exception ex) {
            showError("FN.goToSettingSecurity", ex);
        }
    }

    /**
     * Sets the text and flashes the background from white to transparent over 300 ms. It runs on
     * the UI thread so it can be called from any thread.
     */
    public static void blinkText(final Activity activity, final TextView tv, final String value) {
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(
                            new ArgbEvaluator(),
                            Color.WHITE,  // Starting color
                            Color.TRANSPARENT  // Ending color
                    );
                    colorAnimation.setDuration(300);  // Animation duration in milliseconds
                    colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animator) {
                            try {
                                // The text is set on every animation frame, so the new value
                                // appears with the first frame of the flash.
                                tv.setText(value);
                                tv.setBackgroundColor((int) animator.getAnimatedValue());
                            } catch (Exception ex) {
                                showError("FN.blinkText", ex);
                            }
                        }
                    });
                    colorAnimation.start();
                } catch (Exception ex) {
                    showError("FN.blinkText", ex);
                }
            }

        };
        activity.runOnUiThread(myRunnable);
    }

    /**
     * Asks Firebase for the push token asynchronously and returns appModule.DeviceTokenId as it is
     * at the time of the call. The listener stores the new token later, so the first call may
     * return the previous value.
     */
    public static String getToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                showDebug("FN.getToken", "Fetching FCM registration token failed : " + task.getException());
                return;
            }
            String token = task.getResult();
            if (!TextUtils.isEmpty(token) || !token.equals("")) {
                showDebug("FN.getToken", "getToken : " + token);
                appModule.DeviceTokenId = token;
            }
        });
        return appModule.DeviceTokenId;
    }

    /**
     * True only when Google Play services reports SUCCESS. Any other status, such as missing or
     * needing an update, returns false.
     */
    public static boolean checkPlayServices(Context cont) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(cont);
        return resultCode == ConnectionResult.SUCCESS;
    }
}

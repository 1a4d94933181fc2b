/*
 * Builds HTTP and HTTPS connections, runs simple GET or form-encoded POST requests over them, and
 * supplies one TLS context that is created on first use and shared by every caller. A request
 * starts with getURLConnection and then goes through getResponse or postResponse. Both end in
 * responseHttp, which applies the method and headers, writes any form body, reads the body only on
 * status 200 and disconnects before it returns a ResponseResult. The TLS context and trust manager
 * live in static fields, so every instance of this factory and TcpSslConnector draw sockets from
 * the same context.
 */
package com.renbelio.Utility;

import Module.FN;

import android.webkit.URLUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory for the Apache HTTP client whose sockets come from the shared static TLS context,
 * not from the key store handed to the constructor.
 */
public class SSLSocketHelper extends SSLSocketFactory {

    /**
     * Shared by all instances and static callers. It stays null until createSSLContext succeeds
     * once.
     */
    private static SSLContext sslContext;
    /**
     * Cached trust manager wrapper, created once by createTrustManager and read through
     * getTrustManagerArr.
     */
    private static TrustManager trustManager;

    public SSLSocketHelper(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        // If the context already exists, this keeps it. Otherwise it builds one, so constructing a
        // factory also primes the static context for TcpSslConnector.
        SSLSocketHelper.sslContext = createSSLContext();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected plain socket using the shared context. autoClose
        // decides whether closing the TLS socket also closes the underlying one.
        return SSLSocketHelper.createSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected TLS socket. The caller must connect it and then start the
        // handshake, as TcpSslConnector.connect does.
        return SSLSocketHelper.createSSLContext().getSocketFactory().createSocket();
    }

    public static SSLContext createSSLContext() {
        // The context is built lazily and reused afterwards. If getInstance throws, the error is
        // reported and null is returned, and the next call tries again.
        if (SSLSocketHelper.sslContext == null) {
            try {
                SSLSocketHelper.sslContext = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered. Trust decisions come
                // from the cached trust manager, and a fresh SecureRandom seeds the session.
                SSLSocketHelper.sslContext.init(null, SSLSocketHelper.getTrustManagerArr(), new SecureRandom());
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                FN.showError("TcpSslConnector.connect", e);
            }
        }
        return SSLSocketHelper.sslContext;
    }

    public static TrustManager createTrustManager() {
        // Creates the trust manager on first call and returns the same instance on later calls.
        if (SSLSocketHelper.trustManager == null) {
            SSLSocketHelper.trustManager = new EasyX509ExtendedTrustManager();
        }
        return SSLSocketHelper.trustManager;
    }

    public static URLConnection getURLConnection(String reqUrl) {
        if (URLUtil.isHttpsUrl(reqUrl)) {
            return getHttpsURLConnection(reqUrl);
        }
        return getHttpURLConnection(reqUrl);
    }

    public static HttpURLConnection getHttpURLConnection(String url) {
        try {
            URL reqUrl = new URL(url);
            // openConnection only prepares the connection object, and no network traffic happens
            // yet. The cast throws for schemes that do not give an HttpURLConnection, and the
            // catch then returns null.
            HttpURLConnection connection = (HttpURLConnection) reqUrl.openConnection();

            connection.setRequestProperty("Content-lenght", String.valueOf(url.getBytes(StandardCharsets.UTF_8).length));
            connection.setRequestProperty("charset", "utf-8");
            // Both the read and connect timeouts are 5 * 60 * 1000 = 300000 ms, which is five
            // minutes.
            connection.setReadTimeout(5 * 60 * 1000);
            connection.setConnectTimeout(5 * 60 * 1000);

            return connection;

        } catch (Exception e) {
            FN.showError("getHttpsURLConnection", e);
        }
        return null;
    }

    public static HttpsURLConnection getHttpsURLConnection(String url) {
        try {
            URL reqUrl = new URL(url);
            HttpsURLConnection connection = (HttpsURLConnection) reqUrl.openConnection();

            connection.setRequestProperty("Content-lenght", String.valueOf(url.getBytes(StandardCharsets.UTF_8).length));
            connection.setRequestProperty("charset", "utf-8");
            connection.setReadTimeout(5 * 60 * 1000);
            connection.setConnectTimeout(5 * 60 * 1000);
            // Uses the platform's default hostname verifier and socket factory, not the context
            // built by createSSLContext.
            connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            connection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());

            return connection;

        } catch (Exception e) {
            FN.showError("getHttpsURLConnection", e);
        }
        return null;
    }

    public static TrustManager[] getTrustManagerArr() {
        // Safe to cast only because createTrustManager always stores an
        // EasyX509ExtendedTrustManager.
        EasyX509ExtendedTrustManager trustManager = (EasyX509ExtendedTrustManager) SSLSocketHelper.createTrustManager();
        return trustManager.getTrustManager();
    }

    public static ResponseResult getResponse(URLConnection connection) throws IOException {
        // A null connection fails the instanceof test, passes the cast and then throws
        // NullPointerException inside responseHttp.
        if (connection instanceof HttpsURLConnection) {
            return getResponseHttps((HttpsURLConnection) connection);
        } else {
            return getResponseHttp((HttpURLConnection) connection);
        }
    }

    public static ResponseResult getResponseHttp(HttpURLConnection connection) throws IOException {
        // No headers or body for GET. responseHttp disconnects the connection, so it cannot be
        // reused after this call.
        return responseHttp("GET", connection, null, null);
    }

    public static ResponseResult getResponseHttps(HttpsURLConnection connection) throws IOException {
        return responseHttps("GET", connection, null, null);
    }

    /**
     * headers and params may be null or empty. With no params, no body is written even for POST.
     */
    public static ResponseResult postResponse(URLConnection connection, Map<String, String> headers, Map<String, Object> params) throws IOException {
        if (connection instanceof HttpsURLConnection) {
            return postResponseHttps((HttpsURLConnection) connection, headers, params);
        } else {
            return postResponseHttp((HttpURLConnection) connection, headers, params);
        }
    }

    public static ResponseResult postResponseHttp(HttpURLConnection connection, Map<String, String> headers, Map<String, Object> params) throws IOException {
        return responseHttp("POST", connection, headers, params);
    }

    public static ResponseResult postResponseHttps(HttpsURLConnection connection, Map<String, String> headers, Map<String, Object> params) throws IOException {
        return responseHttps("POST", connection, headers, params);
    }

    /**
     * Sends one request and returns its status, status message and body text. It always
     * disconnects in the finally block, even when it throws. IOException from writing, connecting
     * or reading propagates to the caller.
     */
    public static ResponseResult responseHttp(String method, HttpURLConnection connection, Map<String, String> headers, Map<String, Object> params) throws IOException {
        ResponseResult result;

        // The method and request properties must be set before the connection is opened. Changing
        // them after getOutputStream or connect throws IllegalStateException.
        connection.setRequestMethod(method);
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }
        }

        connection.setDoInput(true);
        // Output is enabled only for methods other than GET. Calling getOutputStream with output
        // disabled would throw.
        connection.setDoOutput(!"GET".equals(method));
        connection.setAllowUserInteraction(true);

        try {
            if (params != null && params.size() > 0) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                // Entries are joined in the map's iteration order as key=value pairs, both
                // URL-encoded. For example, {name: "a b", n: 5} becomes "name=a+b&n=5".
                StringBuilder param = new StringBuilder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (param.length() != 0) {
                        param.append('&');
                    }
                    param.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    param.append('=');
                    param.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
                connection.setRequestProperty("Content-Length", "" + param.toString().getBytes().length);
                // getOutputStream opens the connection itself, so the body goes out before the
                // explicit connect call below, which then does nothing more.
                OutputStream outputStream = connection.getOutputStream();

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                writer.write(param.toString());
                writer.flush();
                writer.close();
                outputStream.close();
            }

            // Opens the connection when no body was written. For example, a GET request reaches
            // the server here.
            connection.connect();

            int code = connection.getResponseCode();
            // Only status 200 gets its body read. Every other code, including other 2xx statuses,
            // returns an empty resultString.
            if (code == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line terminators, so a body "a\nb" comes back as "ab".
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
                result = new ResponseResult(code, connection.getResponseMessage(), sb.toString());
            } else {
                result = new ResponseResult(code, connection.getResponseMessage(), "");
            }
        } finally {
            connection.disconnect();
        }

        return result;
    }

    public static ResponseResult responseHttps(String method, HttpsURLConnection connection, Map<String, String> headers, Map<String, Object> params) throws IOException {
        // HttpsURLConnection is a subclass of HttpURLConnection, so HTTPS requests share the same
        // request and response logic.
        return responseHttp(method, connection, headers, params);
    }

    public static void disconnect(URLConnection connection) {
        // A null connection takes the HttpURLConnection branch and throws NullPointerException
        // there.
        if (connection instanceof HttpsURLConnection) {
            SSLSocketHelper.disconnect((HttpsURLConnection) connection);
        } else {
            SSLSocketHelper.disconnect((HttpURLConnection) connection);
        }
    }

    public static void disconnect(HttpsURLConnection connection) {
        connection.disconnect();
    }

    public static void disconnect(HttpURLConnection connection) {
        connection.disconnect();
    }

    /**
     * Holds the outcome of one request. resultString is empty for any status other than 200.
     */
    public static class ResponseResult {
        public int code;
        public String message;
        public String resultString;

        public ResponseResult(int code, String message, String resultString) {
            this.code = code;
            this.message = message;
            this.resultString = resultString;
        }
    }
}

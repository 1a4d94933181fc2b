/*
 * Wraps one TCP socket, with or without TLS, that exchanges text lines. connect opens it with
 * fixed timeouts and options, sentData writes one line, readLine returns a line only when input is
 * already buffered, and disconnect closes it. The TLS path takes its socket from the context
 * shared by SSLSocketHelper. Before connect succeeds, sentData does nothing and readLine returns
 * null.
 */
package com.renbelio.Utility.tunnel;

import Module.FN;

import com.renbelio.Utility.SSLSocketHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TcpSslConnector {

    private Socket client;
    private PrintWriter dataSender;
    private BufferedReader reader;

    public void connect(String host, int port, boolean enableSSL) throws Exception {

        //SSL Context
        if (enableSSL) {
            SSLContext sslContext = SSLSocketHelper.createSSLContext();
            SSLSocketFactory factory = sslContext.getSocketFactory();
            // The socket is created unconnected so that connect can apply a 10-second timeout. The
            // plain-socket branch has no such timeout.
            SSLSocket sslSocket = (SSLSocket) factory.createSocket();
            //SSL SOCKET
            sslSocket.setSoTimeout(10 * 1000);
            InetSocketAddress address = new InetSocketAddress(host, port);
            try {
                sslSocket.connect(address, 10 * 1000);
                // On an I/O failure the TLS socket is closed and the method returns without
                // setting client. isConnected then reports false, and nothing is thrown to the
                // caller.
                if (sslSocket.isConnected()) {
                    sslSocket.startHandshake();
                    client = sslSocket;
                }
            } catch (IOException e) {
                FN.showError("TcpSslConnector.connect", e);
                sslSocket.close();
                return;
            }
        } else {
            // For plain sockets, connection errors propagate to the caller as exceptions.
            client = new Socket(host, port);
        }

        client.setKeepAlive(true);
        // A 10-second read timeout bounds how long readLine can block. The send buffer is 10 KB
        // and the receive buffer 100 KB.
        client.setSoTimeout(10 * 1000);
        client.setSendBufferSize(10 * 1024);
        client.setReceiveBufferSize(100 * 1024);
        client.setTcpNoDelay(true);
        client.setSoLinger(false, 10);

        reader = new BufferedReader(new InputStreamReader(client.getInputStream()), 16 * 1024);
        // The second argument turns on autoflush, so each println is sent at once.
        dataSender = new PrintWriter(new BufferedWriter(new OutputStreamWriter(client.getOutputStream())), true);
    }

    public void disconnect() throws Exception {
        if (client != null) {
            client.close();
            client = null;

            if (dataSender != null)
                dataSender.close();
            if (reader != null)
                reader.close();
        }
    }

    public boolean isConnected() {
        // Socket.isConnected stays true once a connection has been made, even after the peer goes
        // away. Only disconnect, which nulls client, makes this return false.
        if (client != null)
            return client.isConnected();
        return false;
    }

    public void sentData(String data) {
        if (dataSender != null && client != null && client.isConnected()) {
            // println appends the platform line separator after the added "\r". For example,
            // "PING" goes out as "PING\r" followed by that separator. Data is dropped silently
            // when there is no connection.
            dataSender.println(data + "\r");
            dataSender.flush();
        }
    }

    public String readLine() throws IOException {
        String data = null;
        try {
            // ready() lets this return null at once when nothing is buffered. A partial line can
            // still block until the 10-second socket timeout, which is caught and reported, and
            // null is returned.
            if (reader != null && reader.ready())
                data = reader.readLine();
        } catch (Exception e) {
            FN.showError("TcpSslConnector.readLine", e);
        }

        return data;
    }
}

/*
 * Implements an extended X.509 trust manager. Its server checks reject a null or empty chain and
 * send any other chain to the platform default trust manager, which is rebuilt on every call from
 * a TrustManagerFactory initialized with the default key store. The Socket and SSLEngine variants
 * pass their connection object through when that default is itself an X509ExtendedTrustManager,
 * and otherwise fall back to the two-argument check. getTrustManager wraps this instance in a
 * one-element array for APIs that take a TrustManager[].
 */
package com.renbelio.Utility;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class EasyX509ExtendedTrustManager extends X509ExtendedTrustManager
{
    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String string) {}

    @Override
    public void checkServerTrusted(X509Certificate[] xcs, String string) throws CertificateException
    {
        if (xcs != null && xcs.length > 0)
        {
            defaultTrustManager().checkServerTrusted(xcs, string);
        }
        else
        {
            throw new CertificateException("Certificate not valid or trusted.");
        }
    }

    /**
     * A null KeyStore makes the factory load the default trust store, and the first
     * X509TrustManager it offers is returned. Factory errors are rewrapped as CertificateException
     * so every check method throws one exception type. A factory with no X.509 manager also ends
     * in CertificateException.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException
    {
        try
        {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers())
            {
                if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available.");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String string, Socket socket) {}

    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String string, SSLEngine ssle) {}

    @Override
    public void checkServerTrusted(X509Certificate[] xcs, String string, Socket socket) throws CertificateException
    {
        if (xcs == null || xcs.length == 0)
        {
            throw new CertificateException("Certificate not valid or trusted.");
        }
        X509TrustManager tm = defaultTrustManager();
        // Only the extended overload receives the socket, letting the default manager apply checks
        // tied to the connection; a plain X509TrustManager sees just the chain and auth type.
        if (tm instanceof X509ExtendedTrustManager)
        {
            ((X509ExtendedTrustManager) tm).checkServerTrusted(xcs, string, socket);
        }
        else
        {
            tm.checkServerTrusted(xcs, string);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] xcs, String string, SSLEngine ssle) throws CertificateException
    {
        if (xcs == null || xcs.length == 0)
        {
            throw new CertificateException("Certificate not valid or trusted.");
        }
        X509TrustManager tm = defaultTrustManager();
        if (tm instanceof X509ExtendedTrustManager)
        {
            ((X509ExtendedTrustManager) tm).checkServerTrusted(xcs, string, ssle);
        }
        else
        {
            tm.checkServerTrusted(xcs, string);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() { return null; }

    public TrustManager[] getTrustManager() { return new TrustManager[] { this }; }
}

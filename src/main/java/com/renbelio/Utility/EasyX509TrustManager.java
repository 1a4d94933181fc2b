/*
 * Does the same server-side check as the extended trust manager, for the plain X509TrustManager
 * interface. A null or empty chain raises CertificateException; any other chain goes to the first
 * X509TrustManager that a default-initialized TrustManagerFactory supplies, built again on each
 * call. getTrustManager returns this instance alone in an array.
 */
package com.renbelio.Utility;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager
{

	@Override
	public void checkClientTrusted(X509Certificate[] xcs, String string) {}
	@Override
	public void checkServerTrusted(X509Certificate[] xcs, String string) throws CertificateException{
		if (xcs != null && xcs.length > 0)
			defaultTrustManager().checkServerTrusted(xcs, string);
		else
		    throw new CertificateException("Certificate not valid or trusted.");

	}

	/**
	 * Any failure to create or initialize the factory surfaces as a CertificateException that
	 * wraps the cause.
	 */
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager available.");
	}
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	public TrustManager[] getTrustManager(){return new TrustManager[]{this};}

}

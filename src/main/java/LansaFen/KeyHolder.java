/*
 * Base holder for a public and private key plus an integer key type, which subclasses set and
 * which defaults to 0.
 */
package LansaFen;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;

abstract class KeyHolder
{
	protected PrivateKey privateKey = null;

	protected PublicKey publicKey = null;

	protected int keyType = 0;

	public PrivateKey getPrivateKey()
	{
		return privateKey;
	}

	public PublicKey getPublicKey()
	{
		return publicKey;
	}

	public int getKeyType()
	{
		return keyType;
	}

	/**
	 * A null or empty provider uses the default provider lookup. Otherwise the named provider is
	 * required, and the lookup throws if it is absent.
	 */
	protected static KeyFactory getKeyFactory(String keyAlgorithm, String provider) throws Exception
	{
		KeyFactory keyFactory = null;
		if((provider == null) || (provider.length() == 0))
			keyFactory = KeyFactory.getInstance(keyAlgorithm);
		else
			keyFactory = KeyFactory.getInstance(keyAlgorithm, provider);
		return keyFactory;
	}
}

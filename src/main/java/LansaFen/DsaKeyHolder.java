/*
 * Holds the DSA domain numbers plus a public and/or private value, and turns them into Java key
 * objects through a KeyFactory. The constructor marks the key type as 2.
 */
package LansaFen;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;

abstract class DsaKeyHolder extends KeyHolder
{
	protected BigInteger privateValue = null;

	protected BigInteger prime = null;

	protected BigInteger subprime = null;

	protected BigInteger generator = null;

	protected BigInteger publicValue = null;

	protected DsaKeyHolder()
	{
		keyType = 2;
	}

	/**
	 * Needs the prime, subprime and generator, plus at least one of the public or private values.
	 * A missing public value is derived as generator^private mod prime; for example, 2^3 mod 11 =
	 * 8. Any factory failure, including an unknown provider name, becomes error 280.
	 */
	protected void validateKey(String providerName)
	{
		if((prime == null) || (subprime == null) || (generator == null))
		{
			throw new DataFormatException(280, "DSA key data is missing one or more parameters.");
		}
		if((publicValue == null) && (privateValue == null))
		{
			throw new DataFormatException(280, "DSA key data contained no public or private values.");
		}
		if(publicValue == null)
		{
			publicValue = generator.modPow(privateValue, prime);
		}
		try
		{
			KeyFactory keyFactory = getKeyFactory("DSA", providerName);
			if(publicValue != null)
				publicKey = keyFactory.generatePublic(new DSAPublicKeySpec(publicValue, prime, subprime, generator));
			if(privateValue != null)
				privateKey = keyFactory.generatePrivate(new DSAPrivateKeySpec(privateValue, prime, subprime, generator));
		}
		catch(Exception ex)
		{
			throw new DataFormatException(280, "Could not validate DSA key data.");
		}
	}
}

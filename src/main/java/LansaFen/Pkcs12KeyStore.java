/*
 * Loads PKCS#12 data, either from raw bytes or from a file path when the encoding type is 2. Each
 * authenticated-safe entry is read either as a plain octet string or as password-decrypted
 * content, and then parsed into safe bags. Certificate bags become CertificateEntry items in the
 * inherited entries list. Encrypted key bags are kept, still encrypted, in keyEntries under their
 * local key id. Key lookups decrypt on demand with the passphrase saved by loadStore.
 * keyAlgorithmOid is shared state: each decryption sets it, and getPrivateKeyEncoded reads it
 * straight after decryptKeyBag.
 */
package LansaFen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Vector;

public class Pkcs12KeyStore extends CertificateStore
{
	
	/**
	 * Overwritten by decryptKeyBag, getKeyType and getPrivateKey, so it reflects only the most
	 * recently decrypted key.
	 */
	private String keyAlgorithmOid = "";
	/**
	 * KeyEntry objects in parse order. findEntry returns the first one whose id matches, so later
	 * duplicates are never reached.
	 */
	private Vector keyEntries = new Vector();

	protected Pkcs12KeyStore()
	{
	}

	@Override
	public void loadStore(int tag, byte[] key, String password)
	{
		// The password and a copy of the key bytes are kept for later decryption and for
		// importKeyEntry. In file mode that copy is the path that importKeyEntry writes to.
		passphrase = password;
		rawKeyBytes = ByteUtil.copyBytes(key);
		this.encodingType = tag;
		if(tag == 2)
		{
			// In file mode the key bytes are the path text. A missing file returns silently,
			// leaving the store empty.
			File f_cs = new File(ByteUtil.toStringValue(key));
			if(f_cs.exists() == false)
			{
				return;
			}
			ByteCollector bb = new ByteCollector();
			// The file is read in 64 KiB chunks, stopping when read returns 0 or -1. close runs
			// even if a read throws.
			byte[] buf = new byte[65536];
			try
			{
				FileInputStream fis = new FileInputStream(f_cs);
				try
				{
					int count;
					while((count = fis.read(buf)) > 0)
					{
						bb.write(buf, 0, count);
					}
				}
				finally
				{
					fis.close();
				}
			}
			catch(Exception ex)
			{
				// Any open, read or close failure is reported as error 305 with the file name.
				throw new DataFormatException(305, "Could not read file (" + f_cs.getName() + ").");
			}
			key = bb.toByteArray();
		}
		else if(key.length == 0)
			return;
		// Reached with the file contents in file mode, or with the caller's bytes when they are
		// non-empty.
		parseCertificate(key);
	}

	private void parseCertificate(byte[] rawKey)
	{
		PfxData pfx = new PfxData();
		pfx.decode(rawKey);
		// If the PFX content is not an octet string, authSafe stays empty and nothing is loaded.
		Asn1Sequence authSafe = new Asn1Sequence();
		if(pfx.contentInfo.content.type instanceof OctetStringValue)
			authSafe.decode(((OctetStringValue) pfx.contentInfo.content.type).content);
		for(int i = 0; i < authSafe.size(); i++)
		{
			SafeBagEntry safeBag = (SafeBagEntry) authSafe.get(i);
			if(safeBag.contentInfo.type instanceof OctetStringValue)
			{
				parseSafeContents(((OctetStringValue) safeBag.contentInfo.type).content);
			}
			else if(safeBag.contentInfo.type instanceof EncryptedContent)
			{
				EncryptedContent encCont = (EncryptedContent) safeBag.contentInfo.type;
				// The decryption algorithm comes from the encrypted content's OID and parameters.
				// The decrypted bytes are then parsed exactly like an unencrypted entry.
				String encOid = encCont.contentInfo.content.type.oid;
				Asn1Object encParams = encCont.contentInfo.content.parameters;
				parseSafeContents(decryptData(encCont.contentInfo.optionalField.content, encOid, encParams));
			}
		}
	}

	private void parseSafeContents(byte[] rawSafeContents)
	{
		SafeContents safeContents = new SafeContents();
		safeContents.decode(rawSafeContents);
		for(int i = 0; i < safeContents.size(); i++)
		{
			AuthenticatedSafe authSafeBag = (AuthenticatedSafe) safeContents.get(i);
			if(authSafeBag.contentInfo.type instanceof CertBagValue)
			{
				CertBagValue safeCert = (CertBagValue) authSafeBag.contentInfo.type;
				// Only certificate bags with this type OID are decoded; others are skipped without
				// error.
				if(safeCert.type.oid.equals("1.2.840.113549.1.9.22.1"))
				{
					X509Cert cert = new X509Cert();
					cert.decode(((BinaryValue) safeCert.content.type).content);
					CertificateEntry certEntry = new CertificateEntry();
					// The local key id links a certificate to the key entry with the same id, as
					// visitCertificates uses through hasPrivateKey.
					certEntry.localKeyId = findAttributeValue(authSafeBag.optionalField.elements, "1.2.840.113549.1.9.21");
					certEntry.friendlyName = findAttributeValue(authSafeBag.optionalField.elements, "1.2.840.113549.1.9.20");
					certEntry.certificate = cert;
					entries.add(certEntry);
				}
			}
			else if(authSafeBag.contentInfo.type instanceof EncryptedKeyBag)
			{
				KeyEntry keyEntry = new KeyEntry();
				keyEntry.localKeyId = findAttributeValue(authSafeBag.optionalField.elements, "1.2.840.113549.1.9.21");
				keyEntry.friendlyName = findAttributeValue(authSafeBag.optionalField.elements, "1.2.840.113549.1.9.20");
				// The key bag stays encrypted here and is decrypted only when a key is requested.
				keyEntry.keyBag = (EncryptedKeyBag) authSafeBag.contentInfo.type;
				keyEntries.add(keyEntry);
			}
		}
	}

	/**
	 * Uses only the first value of the first attribute with this OID. A local key id must have tag
	 * 4 and is decoded as ASCII. A friendly name must have tag 30 and is decoded as UTF-16BE, with
	 * trailing NUL characters stripped: for example, 00 41 00 00 gives "A\0", then "A". When the
	 * tag does not fit, the search moves on, and it returns "" if nothing matches.
	 */
	private String findAttributeValue(Vector attrs, String oid)
	{
		for(int i = 0; i < attrs.size(); i++)
		{
			Attribute attr = (Attribute) attrs.get(i);
			if(attr.type.oid.equals(oid))
			{
				Asn1Object val = attr.values.getElement(0);
				byte[] rawValue = val.content;
				if((oid.equals("1.2.840.113549.1.9.21")) && (val.tag == 4))
				{
					return "" + ByteUtil.decodeAscii(rawValue, 0, rawValue.length);
				}
				else if((oid.equals("1.2.840.113549.1.9.20")) && (val.tag == 30))
				{
					String result = ByteUtil.decodeString(rawValue, "UTF-16BE");
					while((result.length() > 0) && (result.charAt(result.length() - 1) == 0))
						result = result.substring(0, result.length() - 1);
					return result;
				}
			}
		}
		return "";
	}

	@Override
	public String getPublicKeyEncoded(String caAlias, byte[] keyid)
	{
		CertificateEntry toReturn = null;
		for(int i = 0; i < entries.size(); i++)
		{
			CertificateEntry entry = (CertificateEntry) entries.get(i);
			// "*" matches every entry; otherwise the alias is matched as a substring of the issuer
			// DN. Later matches overwrite earlier ones, so the last matching entry wins; with "*"
			// and three certificates, the third is returned.
			if(caAlias.equals("*") || getIssuerDn(entry.certificate).indexOf(caAlias) > -1)
				toReturn = entry;
			if(ByteUtil.bytesEqual(keyid, getEncoded(entry.certificate)))
				toReturn = entry;
		}
		// Returns null when no certificate matches the alias or the key id.
		if(toReturn == null)
			return null;
		return getPublicKeyPem(toReturn.certificate);
	}

	private byte[] decryptData(byte[] encData, String encOid, Asn1Object encParams)
	{
		// Key sizes are 128 bits for the .1, .4 and .5 OIDs, 40 for .2 and .6, and 192 for .3. Any
		// other OID gets 0.
		int keySizeBits = 128;
		if(encOid.equals("1.2.840.113549.1.12.1.1"))
			keySizeBits = 128;
		else if(encOid.equals("1.2.840.113549.1.12.1.2"))
			keySizeBits = 40;
		else if(encOid.equals("1.2.840.113549.1.12.1.3"))
			keySizeBits = 192;
		else if(encOid.equals("1.2.840.113549.1.12.1.4"))
			keySizeBits = 128;
		else if(encOid.equals("1.2.840.113549.1.12.1.5"))
			keySizeBits = 128;
		else if(encOid.equals("1.2.840.113549.1.12.1.6"))
			keySizeBits = 40;
		else
			keySizeBits = 0;
		// The parameters supply the salt and iteration count. The key is then derived with SHA1
		// from the passphrase stored by loadStore.
		byte[] rawParams = encParams.getContent();
		PbeParams pbeParams = new PbeParams();
		pbeParams.decode(rawParams);
		PbeKeyGenerator keyGen = new PbeKeyGenerator();
		keyGen.setSalt(pbeParams.salt.content);
		keyGen.setDigest("SHA1");
		keyGen.setPassword(passphrase);
		byte[] key = null;
		byte[] iv = null;
		try
		{
			// The key length is keySizeBits / 8, for example 40 → 5 bytes or 192 → 24 bytes. An
			// 8-byte IV is always derived, even for the RC4 branch that does not use it.
			key = keyGen.deriveKey(pbeParams.iterations.value, keySizeBits / 8);
			iv = keyGen.deriveIv(pbeParams.iterations.value, 8);
			// OIDs .1 and .2 go to RC4, .5 and .6 to RC2 with the key bit count set explicitly,
			// and .3 and .4 to 3DES.
			if(encOid.equals("1.2.840.113549.1.12.1.2") || encOid.equals("1.2.840.113549.1.12.1.1"))
			{
				byte[] dec = Rc4Helper.decrypt(encData, key);
				return dec;
			}
			else if(encOid.equals("1.2.840.113549.1.12.1.6") || encOid.equals("1.2.840.113549.1.12.1.5"))
			{
				SymmetricAlgorithm rc2 = BigIntUtil.createCipher("rc2");
				BigIntUtil.setMode(rc2, 2);
				BigIntUtil.setPadding(rc2, 1);
				BigIntUtil.setKeyBits(rc2, keySizeBits);
				CipherTransform decryptor = rc2.createCipher(key, iv);
				byte[] result = decryptor.transform(encData, 0, encData.length);
				return result;
			}
			else if(encOid.equals("1.2.840.113549.1.12.1.3") || encOid.equals("1.2.840.113549.1.12.1.4"))
			{
				SymmetricAlgorithm sa = BigIntUtil.createCipher("3des");
				BigIntUtil.setMode(sa, 2);
				BigIntUtil.setPadding(sa, 1);
				CipherTransform decryptor = sa.createCipher(key, iv);
				byte[] result = decryptor.transform(encData, 0, encData.length);
				return result;
			}
		}
		catch(Exception e)
		{
			// Any failure in key derivation or decryption is reported as a wrong password, error
			// 271.
			throw new DataFormatException(271, "Cannot open certificate store: The specified password is not correct.");
		}
		// Reached only for OIDs outside the three branches. It returns this constant instead of
		// throwing, and callers go on to decode it as data.
		return CoreConstants.UNSUPPORTED;
	}

	@Override
	public void removeEntry(String alias)
	{
		// Always throws error 702.
		throw new DataFormatException(702, "Not implemented.");
	}

	private KeyEntry findEntry(String localKeyId)
	{
		for(int i = 0; i < keyEntries.size(); i++)
		{
			KeyEntry entry = (KeyEntry) keyEntries.get(i);
			if(entry.localKeyId.equals(localKeyId))
			{
				return entry;
			}
		}
		return null;
	}

	@Override
	public String getPrivateKeyEncoded(String localKeyId, String pin)
	{
		// An unknown id gives the same error 289 as a key that fails to parse.
		KeyEntry entry = findEntry(localKeyId);
		if(entry == null)
		{
			throw new DataFormatException(289, "Unable to parse private key");
		}
		try
		{
			// decrypt shrouded key
			byte[] bKey = decryptKeyBag(entry.keyBag);
			// The PEM label depends on the algorithm OID that decryptKeyBag has just set. Any
			// other algorithm returns "".
			if(keyAlgorithmOid.equals("1.2.840.113549.1.1.1"))
			{
				return ByteUtil.toStringValue(ByteUtil.wrapPem(bKey, "RSA PRIVATE KEY"));
			}
			else if(keyAlgorithmOid.equals("1.2.840.10040.4.1"))
			{
				return ByteUtil.toStringValue(ByteUtil.wrapPem(bKey, "DSA PRIVATE KEY"));
			}
		}
		catch(Exception ex)
		{
			throw new DataFormatException(289, "Unable to parse private key");
		}
		return "";
	}

	/**
	 * Decrypts the key bag and reads the key algorithm from the decoded block's content type. For
	 * RSA it re-encodes a new block with version 0, the same OID and a copy of the key content.
	 * For DSA it returns the decrypted bytes unchanged, and for anything else null.
	 */
	private byte[] decryptKeyBag(EncryptedKeyBag keyBag)
	{
		byte[] bStoreData = null;
		if(keyBag != null)
		{
			String keyOid = keyBag.algorithm.type.oid;
			Asn1Object keyParams = keyBag.algorithm.parameters;
			bStoreData = decryptData(keyBag.encrypted.content, keyOid, keyParams);
		}
		EncryptedDataBlock encStore = new EncryptedDataBlock();
		encStore.decode(bStoreData);
		keyAlgorithmOid = encStore.contentInfo.type.oid;
		// repackage RSA key as non-encrypted RSA key store
		if(keyAlgorithmOid.equals("1.2.840.113549.1.1.1"))
		{
			byte[] rsaEncrypted = ByteUtil.copyBytes(encStore.optionalField.content);
			EncryptedDataBlock rsaStore = new EncryptedDataBlock();
			rsaStore.algorithmId.version = 0;
			rsaStore.contentInfo.type.oid = keyAlgorithmOid;
			rsaStore.optionalField.content = rsaEncrypted;
			byte[] bResult = rsaStore.encode();
			return ByteUtil.copyBytes(bResult);
		}
		else if(keyAlgorithmOid.equals("1.2.840.10040.4.1"))
		{
			return ByteUtil.copyBytes(bStoreData);
		}
		return null;
	}

	@Override
	public boolean hasPrivateKey(String localKeyId)
	{
		return (findEntry(localKeyId) != null) ? true : false;
	}

	@Override
	public String getDefaultAlias(String localKeyId)
	{
		KeyEntry entry = findEntry(localKeyId);
		return (entry == null) ? "" : entry.friendlyName;
	}

	@Override
	public int getKeyType()
	{
		// Decrypts only the first key entry to classify the store: 1 for RSA, 2 for DSA, and -1
		// when there are no keys or the algorithm is another one. This also updates
		// keyAlgorithmOid.
		if(keyEntries.size() > 0)
		{
			EncryptedKeyBag keyBag = ((KeyEntry) keyEntries.get(0)).keyBag;
			String keyOid = keyBag.algorithm.type.oid;
			Asn1Object keyParams = keyBag.algorithm.parameters;
			byte[] bStoreData = decryptData(keyBag.encrypted.content, keyOid, keyParams);
			EncryptedDataBlock encStore = new EncryptedDataBlock();
			encStore.decode(bStoreData);
			keyAlgorithmOid = encStore.contentInfo.type.oid;
			if(keyAlgorithmOid.equals("1.2.840.113549.1.1.1"))
			{
				return 1;
			}
			else if(keyAlgorithmOid.equals("1.2.840.10040.4.1"))
			{
				return 2;
			}
		}
		return -1;
	}

	@Override
	public PrivateKey getPrivateKey(String localKeyId, String pin)
	{
		KeyEntry entry = findEntry(localKeyId);
		if(entry == null)
		{
			throw new DataFormatException(289, "Unable to parse private key");
		}
		try
		{
			byte[] bStoreData = null;
			if(entry.keyBag != null)
			{
				String keyOid = entry.keyBag.algorithm.type.oid;
				Asn1Object keyParams = entry.keyBag.algorithm.parameters;
				bStoreData = decryptData(entry.keyBag.encrypted.content, keyOid, keyParams);
			}
			// Decoding repeats decryptKeyBag's first steps but builds a Java key object instead of
			// PEM bytes.
			EncryptedDataBlock encStore = new EncryptedDataBlock();
			encStore.decode(bStoreData);
			keyAlgorithmOid = encStore.contentInfo.type.oid;
			if(keyAlgorithmOid.equals("1.2.840.113549.1.1.1"))
			{
				// decode RSA key
				RsaPrivateKeyFields rsaKey = new RsaPrivateKeyFields();
				rsaKey.decode(encStore.optionalField.content);
				// Each field is read as an unsigned magnitude (signum 1), so a leading byte such
				// as 0x80 does not make the number negative.
				BigInteger modulus = new BigInteger(1, rsaKey.modulus.content);
				BigInteger publicExponent = new BigInteger(1, rsaKey.publicExponent.content);
				BigInteger privateExponent = new BigInteger(1, rsaKey.privateExponent.content);
				BigInteger prime1 = new BigInteger(1, rsaKey.prime1.content);
				BigInteger prime2 = new BigInteger(1, rsaKey.prime2.content);
				BigInteger exponent1 = new BigInteger(1, rsaKey.exponent1.content);
				BigInteger exponent2 = new BigInteger(1, rsaKey.exponent2.content);
				BigInteger coefficient = new BigInteger(1, rsaKey.coefficient.content);
				RSAPrivateCrtKeySpec keySpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2, coefficient);
				KeyFactory factory = KeyFactory.getInstance("RSA");
				PrivateKey privateKey = factory.generatePrivate(keySpec);
				return privateKey;
			}
			else if(keyAlgorithmOid.equals("1.2.840.10040.4.1"))
			{
				// The DSA domain values come from the algorithm parameters, and the private value
				// comes from the INTEGER in the content.
				DsaParams parms = new DsaParams();
				parms.decode(encStore.contentInfo.parameters.getContent());
				// decode DSA key
				Asn1Integer kv = new Asn1Integer();
				kv.decode(encStore.optionalField.content);
				BigInteger keyValue = new BigInteger(1, kv.content);
				BigInteger prime = new BigInteger(1, parms.prime.content);
				BigInteger subprime = new BigInteger(1, parms.subprime.content);
				BigInteger generator = new BigInteger(1, parms.generator.content);
				DSAPrivateKeySpec keySpec = new DSAPrivateKeySpec(keyValue, prime, subprime, generator);
				KeyFactory factory = KeyFactory.getInstance("DSA");
				PrivateKey privateKey = factory.generatePrivate(keySpec);
				return privateKey;
			}
		}
		catch(Exception ex)
		{
			throw new DataFormatException(289, "Unable to parse private key");
		}
		// Reached when the key algorithm is neither RSA nor DSA.
		return null;
	}

	@Override
	public void visitCertificates(CertificateVisitor visitor) throws Exception
	{
		for(int i = 0; i < entries.size(); i++)
		{
			X509Cert cert = ((CertificateEntry) entries.get(i)).certificate;
			// Each certificate is passed as PEM with its issuer, subject and serial, plus whether
			// a key entry shares its local key id. Exceptions from the visitor propagate.
			visitor.visit(ByteUtil.wrapPem(getEncoded(cert), "CERTIFICATE"), getIssuerDn(cert), getSubjectDn(cert), getSerialNumber(cert), hasPrivateKey(((CertificateEntry) entries.get(i)).localKeyId));
		}
	}

	@Override
	public PublicKey getPublicKey(String caAlias, byte[] thumbprint)
	{
		// Uses the same last-match-wins selection as getPublicKeyEncoded, but returns a key
		// object.
		CertificateEntry toReturn = null;
		for(int i = 0; i < entries.size(); i++)
		{
			CertificateEntry entry = (CertificateEntry) entries.get(i);
			if(caAlias.equals("*") || getIssuerDn(entry.certificate).indexOf(caAlias) > -1)
				toReturn = entry;
			if(ByteUtil.bytesEqual(thumbprint, getEncoded(entry.certificate)))
				toReturn = entry;
		}
		if(toReturn == null)
			return null;
		return buildPublicKey(toReturn.certificate);
	}

	@Override
	public void importKeyEntry(String outputEncoding, int certificateIndex, int keyIndex, CertificateData certificateData, CertificateInfo certificateInfo, Vector caCertificates, String password, int keyEncoding, String oid)
	{
		try
		{
			// The new PKCS#12 data is built with the passphrase saved by loadStore.
			byte[] exportData = PkiHelper.createPkcs12(outputEncoding, certificateIndex, passphrase, keyIndex, certificateData, certificateInfo, caCertificates, keyEncoding, oid);
			if(encodingType == 2)
			{
				// In file mode rawKeyBytes holds the path, and the file is overwritten. Otherwise
				// the new bytes replace rawKeyBytes in memory. In both cases the parsed lists are
				// not reloaded.
				FileOutputStream fos = new FileOutputStream(ByteUtil.toStringValue(rawKeyBytes));
				try
				{
					fos.write(exportData);
				}
				finally
				{
					fos.close();
				}
			}
			else
			{
				rawKeyBytes = ByteUtil.copyBytes(exportData);
			}
		}
		catch(Exception ex)
		{
			// Any failure, including file output, is wrapped as error 291 with a description of
			// the cause.
			throw new DataFormatException(291, DataFormatException.describe(ex));
		}
	}
}

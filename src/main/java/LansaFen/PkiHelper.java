/*
 * Static helpers for certificate and key handling: PEM and SSH text patterns, distinguished-name
 * parsing backed by an OID-to-short-name table, X.509 time formatting, extraction of RSA and DSA
 * key numbers from key entries, keystore and file loading, and the building of a complete PKCS#12
 * blob. createPkcs12 is the main pipeline. It generates a fresh RSA or DSA key, encrypts the
 * private key with a password, builds and signs a certificate (self-signed or signed by a supplied
 * entry), packs both into safe bags, and appends an HMAC-SHA1 value over the result. The oidNames
 * table, filled once by the static initializer, is the lookup shared by getOidName and
 * shortNameToOid. Failures are reported as DataFormatException carrying numeric codes.
 */
package LansaFen;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class PkiHelper
{
	/**
	 * Parallel to keyUsageNames: the mask at index i pairs with the name at index i, so 0x0080 is
	 * "Digital Signatures" and 0x0001 is "Encryption Only". Both arrays hold eight entries and
	 * must stay the same length and order.
	 */
	public static final int[] keyUsageBits =
	{
		0x0080,
		0x0040,
		0x0020,
		0x0010,
		0x0008,
		0x0004,
		0x0002,
		0x0001,
	};

	/**
	 * Display labels indexed the same way as keyUsageBits; adding or reordering an entry here
	 * without the matching change there shifts every label onto the wrong bit.
	 */
	public static final String[] keyUsageNames = new String[]
	{
		"Digital Signatures",
		"Key Authentication",
		"Key Encryption",
		"Data Encryption",
		"Key Agreement",
		"Certificate Signing",
		"Key Signing",
		"Encryption Only",
	};

	/**
	 * Matches one PEM block. Back-reference \2 makes the END line reuse the exact dash run of the
	 * BEGIN line, and \3 makes it repeat the same label. Group 8 collects optional "Name: value"
	 * header lines, which may continue onto the next line after a trailing backslash. Group 9 is
	 * the base64 body that unwrapPem decodes, and group 10 is the END line.
	 */
	public static RegexPattern pemPattern = new RegexPattern(
		"((-{4,5})[ \\t]?BEGIN ((((.+) (PRIVATE|PUBLIC)) KEY)|CERTIFICATE)[ \\t]?\\2)(?:[\\r\\n|\\r|\\n]*)((?:.*:(?:[ \\t](?:[^\\\\\\r\\n]*(?:\\\\(?:\\r\\n|\\r|\\n)?)?)*)?(?:\\r\\n|\\r|\\n))*)(?:[\\r\\n|\\r|\\n]*)((?:[a-zA-Z0-9+/]+={0,2}(?:[\\r\\n|\\r|\\n]+))+)(\\2[ \\t]?END \\3[ \\t]?\\2)(?:[\\r\\n|\\r|\\n]*)"
		, 6);

	/**
	 * Splits one header line into name (group 1, no colon or whitespace) and value (group 2). A
	 * value may continue onto following lines when a line ends in a backslash.
	 */
	public static RegexPattern headerPattern = new RegexPattern(
		"([^: \\t\\r\\n]+)[ \\t]*:((?:[^\\\\\\r\\n]*(?:[ \\t]*\\\\(?:\\r\\n|\\r|\\n))*)+)(?:\\r\\n|\\r|\\n)"
		, 6);

	/**
	 * Matches an OpenSSH public-key line: group 1 is the algorithm suffix (rsa, dsa or dss), group
	 * 2 the base64 key blob, and group 3 the optional trailing comment.
	 */
	public static RegexPattern sshKeyPattern = new RegexPattern(
		"ssh-(rsa|dsa|dss) ([a-zA-Z0-9+/]+={0,2})(?: (.*))?"
		, 6);

	/**
	 * OID to short attribute name, used in both directions: forward lookups go through getOidName,
	 * and reverse lookups go through shortNameToOid's linear scan.
	 */
	protected static Hashtable oidNames;

	static
	{
		// Ten OID/short-name pairs. Because shortNameToOid stops at the first matching value, each
		// short name must appear only once here.
		HashtableHelper.put(oidNames = new Hashtable(), "1.2.840.113549.1.9.1", "E");
		HashtableHelper.put(oidNames, "2.5.4.3", "CN");
		HashtableHelper.put(oidNames, "2.5.4.6", "C");
		HashtableHelper.put(oidNames, "2.5.4.7", "L");
		HashtableHelper.put(oidNames, "2.5.4.8", "S");
		HashtableHelper.put(oidNames, "2.5.4.9", "STREET");
		HashtableHelper.put(oidNames, "2.5.4.10", "O");
		HashtableHelper.put(oidNames, "2.5.4.11", "OU");
		HashtableHelper.put(oidNames, "2.5.4.12", "T");
		HashtableHelper.put(oidNames, "2.5.4.17", "PostalCode");
	}

	/**
	 * Returns whatever HashtableHelper.get yields for the OID; only the ten OIDs loaded above have
	 * entries.
	 */
	public static String getOidName(String oid)
	{
		String name = (String)HashtableHelper.get(oidNames, oid);

		return name;
	}

	/**
	 * Character-by-character state machine. Outside a value it collects the attribute name,
	 * skipping spaces, until '='. It then collects the value until an unquoted ',' or the last
	 * character, and emits one attribute as its own single-member RdnSet. Example "CN=Test,
	 * O=Org": the ',' emits CN/"Test", the space before O is skipped, and the final 'g' emits
	 * O/"Org". Double quotes are dropped but let a value contain commas, as in CN="a,b". Spaces
	 * inside values are kept, '+' gets no special meaning, and an empty string yields an empty
	 * DistinguishedName.
	 */
	public static DistinguishedName parseDistinguishedName(String sDn)
	{
		DistinguishedName dn = new DistinguishedName();
		StringBuffer oid = new StringBuffer();
		StringBuffer value = new StringBuffer();
		// parsingQuotedValue is only consulted while reading a value, so a quote inside the name
		// part is copied into the name as-is.
		boolean parsingOid = true;
		boolean parsingQuotedValue = false;
		boolean writing = false;

		for (int i = 0; i < sDn.length(); i ++)
		{
			char c = sDn.charAt(i);

			if (parsingOid)
			{
				if (c == '=')
				{
					parsingOid = false;
				}
				else if (c != ' ')
				{
					oid.append(c);
				}
			}
			else
			{
				if (parsingQuotedValue)
				{
					if (c == '"')
					{
						parsingQuotedValue = false;
					}
					else
					{
						value.append(c);
					}
				}
				else
				{
					if (c == '"')
					{
						parsingQuotedValue = true;
					}
					else if (c == ',')
					{
						parsingOid = true;
						writing = true;
					}
					else
					{
						value.append(c);
					}
				}

				// The final character forces a write, because no trailing ',' closes the last
				// attribute. If that final character is the '=' itself, the name branch handles it
				// and no attribute is emitted, so "CN=" produces nothing for CN.
				if (i == sDn.length() - 1)
				{
					writing = true;
				}

				if (writing)
				{
					AttributeTypeValue atv = new AttributeTypeValue();
					// Known short names such as "CN" are turned back into their OID. An unknown
					// name, or a dotted OID written directly, passes through unchanged and is
					// stored as the OID value.
					String sOid = shortNameToOid(oid.toString());

					atv.oid.value = sOid;
					atv.value.stringType = stringTypeFor(sOid);
					atv.value.bytes = ByteUtil.encodeValue(value.toString());

					RdnSet rdn = new RdnSet();

					rdn.add(atv);
					dn.add(rdn);
					oid = new StringBuffer();
					value = new StringBuffer();
					writing = false;
				}
			}
		}

		return dn;
	}

	/**
	 * Reverse lookup by scanning every entry of oidNames. When no short name matches, the input is
	 * returned untouched, so callers always get a non-null string.
	 */
	private static String shortNameToOid(String sName)
	{
		KeyIterator iterator = HashtableHelper.keys(oidNames);

		while (iterator.hasNext())
		{
			String oid = (String)iterator.next();
			String shortName = (String)HashtableHelper.get(oidNames, oid);

			if (sName.equals(shortName))
			{
				return oid;
			}
		}

		return sName;
	}

	/**
	 * Picks the string type stored with an attribute value: 22 for the four listed OIDs (the first
	 * is the e-mail OID also present in oidNames) and 19 for every other OID.
	 */
	private static int stringTypeFor(String sOid)
	{
		if (sOid.equals("1.2.840.113549.1.9.1")
			|| sOid.equals("0.9.2342.19200300.100.1.2.25")
			|| sOid.equals("0.9.2342.19200300.100.1.3")
			|| sOid.equals("1.2.840.113549.1.9.2"))
		{
			return 22;
		}
		else
		{
			return 19;
		}
	}

	/**
	 * Formats the date in GMT twice, as a two-digit year and as a four-digit year, each ending in
	 * "Z".
	 */
	public static String formatX509Time(Date date)
	{
		DateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		String value = formatter.format(date) + "Z";

		DateFormat longFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
		longFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		String longValue = longFormatter.format(date) + "Z";

		// Comparing four-digit year strings works because both sides have the same length. For
		// example, 2049-12-31 23:59:59 GMT gives "491231235959Z", while 2050-01-01 00:00:00 GMT
		// gives "20500101000000Z".
		String sYear = longValue.substring(0, 4);

		// two-digit years are used before 2050, four-digit years from then on
		if (sYear.compareTo("2050") < 0)
		{
			return value;
		}

		return longValue;
	}

	/**
	 * Copies the key numbers of an RSA key entry into RsaKeyParts. It returns null when the entry
	 * holds neither key, and the casts throw ClassCastException if the keys are not RSA. Public
	 * numbers are taken only when the alias is non-empty. Private numbers are taken only when
	 * hasPrivateKey is true, and they overwrite the modulus. The CRT numbers (primes, prime
	 * exponents, coefficient) are filled only for an RSAPrivateCrtKey; otherwise those fields stay
	 * unset.
	 */
	public static Object encodeRsaKey( KeyEntry entry)
	{
		RSAPrivateKey privateKey = (RSAPrivateKey)entry.getPrivateKey();
		RSAPublicKey publicKey = (RSAPublicKey)entry.getPublicKey();

		if (privateKey == null && publicKey == null)
		{
			return null;
		}

		RsaKeyParts parts = new RsaKeyParts();

		if (publicKey != null && entry.getAlias().length() > 0)
		{
			parts.modulus = toUnsignedBytes(publicKey.getModulus());
			parts.publicExponent = toUnsignedBytes(publicKey.getPublicExponent());
		}

		if (privateKey != null && entry.hasPrivateKey())
		{
			parts.modulus = toUnsignedBytes(privateKey.getModulus());
			parts.privateExponent = toUnsignedBytes(privateKey.getPrivateExponent());

			// Without CRT form, publicExponent keeps whatever the public-key branch set, which is
			// nothing when the alias was empty.
			if (privateKey instanceof RSAPrivateCrtKey)
			{
				RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey)privateKey;

				parts.publicExponent = toUnsignedBytes(crtKey.getPublicExponent());
				parts.primeP = toUnsignedBytes(crtKey.getPrimeP());
				parts.primeQ = toUnsignedBytes(crtKey.getPrimeQ());
				parts.exponentP = toUnsignedBytes(crtKey.getPrimeExponentP());
				parts.exponentQ = toUnsignedBytes(crtKey.getPrimeExponentQ());
				parts.coefficient = toUnsignedBytes(crtKey.getCrtCoefficient());
			}
		}

		return parts;
	}

	/**
	 * DSA counterpart of encodeRsaKey. y comes from the public key, x from the private key, and p,
	 * q and g from the domain parameters. Because the private branch runs second, its parameters
	 * replace the public key's when both are present. If neither branch runs, p, q and g stay
	 * unset even though a non-null object is returned.
	 */
	public static Object encodeDsaKey( KeyEntry entry)
	{
		DSAPrivateKey privateKey = (DSAPrivateKey)entry.getPrivateKey();
		DSAPublicKey publicKey = (DSAPublicKey)entry.getPublicKey();

		if (privateKey == null && publicKey == null)
		{
			return null;
		}

		DsaParameters parameters = new DsaParameters();
		DSAParams params = null;

		if (publicKey != null && entry.getAlias().length() > 0)
		{
			parameters.y = toUnsignedBytes(publicKey.getY());
			params = publicKey.getParams();
		}

		if (privateKey != null && entry.hasPrivateKey())
		{
			parameters.x = toUnsignedBytes(privateKey.getX());
			params = privateKey.getParams();
		}

		if (params != null)
		{
			parameters.p = toUnsignedBytes(params.getP());
			parameters.g = toUnsignedBytes(params.getG());
			parameters.q = toUnsignedBytes(params.getQ());
		}

		return parameters;
	}

	/**
	 * Wraps BigInteger.toByteArray, which gives the minimal two's-complement form. A positive
	 * value whose top bit is set therefore already carries a leading 0x00 (128 becomes {0x00,
	 * 0x80}), and null passes through as null.
	 */
	private static byte[] toUnsignedBytes(BigInteger value)
	{
		if (value == null)
		{
			return null;
		}
		else
		{
			return value.toByteArray();
		}
	}

	/**
	 * Formats 2 and 3 select "pkcs12"; any other value selects "jks". A non-empty provider name
	 * pins the implementation to that provider. The returned KeyStore is not yet loaded, so the
	 * caller must call load before reading entries. Any lookup failure, such as an unknown type or
	 * provider, becomes a DataFormatException with code 271.
	 */
	public static KeyStore openKeyStore(int storeFormat, String keyProvider)
	{
		KeyStore keyStore;
		String sStoreType;
		String errorMessage;

		if (storeFormat == 2 || storeFormat == 3)
		{
			sStoreType = "pkcs12";
		}
		else
		{
			sStoreType = "jks";
		}

		try
		{
			if (keyProvider != null && keyProvider.length() > 0)
			{
				keyStore = KeyStore.getInstance(sStoreType, keyProvider);
			}
			else
			{
				keyStore = KeyStore.getInstance(sStoreType);
			}
		}
		catch (Exception ex)
		{
			errorMessage = "Cannot open certificate store: " + DataFormatException.messageOf(ex);
			throw new DataFormatException(271, errorMessage);
		}

		return keyStore;
	}

	/**
	 * Reads a whole file into a byte array sized from File.length(). Code 303 means the file could
	 * not be opened, and code 305 means a read failed or ended short. The stream is closed on
	 * every path, and errors from close are swallowed.
	 */
	public static byte[] readFileBytes(String fileName)
	{
		FileInputStream fis;
		int bytesRead;

		try
		{
			fis = new FileInputStream(fileName);
		}
		catch (IOException e)
		{
			String message = "Could not open file (" + fileName + ").";
			throw new DataFormatException(303, message);
		}

		File file = new File(fileName);
		// The cast to int caps the supported size; the array is sized once from this length and
		// never grows.
		int fileLength = (int)file.length();
		byte[] content = new byte[fileLength];
		bytesRead = 0;

		try
		{
			while (true)
			{
				try
				{
					// Each pass asks only for the bytes still missing. Once the buffer is full the
					// requested length is 0, read returns 0, and the loop stops. Example: a
					// 10-byte file reads 10, then 0, then exits; an empty file exits at once and
					// returns an empty array.
					int count = fis.read(content, bytesRead, fileLength - bytesRead);

					if (count <= 0 || bytesRead >= fileLength)
					{
						break;
					}

					bytesRead += count;
				}
				catch (IOException ex)
				{
					throw new DataFormatException(305,
						"Could not read file contents (" + fileName + ").");
				}
			}
		}
		finally
		{
			try
			{
				fis.close();
			}
			catch (IOException e)
			{
				/* ignore */
			}
		}

		// Reached when read reported end of stream before the expected length, for example when
		// the file shrank between the length check and the read.
		if (bytesRead < fileLength)
		{
			throw new DataFormatException(305,
				"Could not read file contents: reached unexpected EOF (" + fileName + ").");
		}

		return content;
	}

	/**
	 * Returns "" for null or empty input without hashing. The hash is chosen by name through
	 * HashAlgorithm.fromName, and the digest is rendered through ByteUtil.encode with mode 8 and
	 * then ByteUtil.toHex.
	 */
	public static String fingerprint(String alg, byte[] encoded)
	{
		if (encoded == null || encoded.length == 0)
		{
			return "";
		}

		// Any failure while resolving or running the hash is suppressed, leaving this default in
		// place, so an unknown algorithm name never throws here.
		byte[] digest = BaseStore.EMPTY;

		try
		{
			HashAlgorithm digester = HashAlgorithm.fromName(alg);

			digest = digester.digest(encoded);
		}
		catch (Exception ex)
		{
			// Ignore.
		}

		return ByteUtil.toHex(ByteUtil.encode(8, digest, 0, digest.length));
	}

	/**
	 * Decodes the base64 body (group 9) of the first PEM block found in the data. Input with no
	 * PEM block is returned unchanged, so DER or other binary input passes straight through.
	 */
	protected static byte[] unwrapPem(byte[] data)
	{
		String s = ByteUtil.bytesToString(data);
		PemReader matcher = pemPattern.match(s);

		if (!matcher.find())
		{
			return data;
		}

		byte[] initialBytes = ByteUtil.base64Decode(matcher.group(9));

		return ensureEncoded(initialBytes);
	}

	/**
	 * Returns the bytes unchanged when ByteUtil.isEncoded accepts them; otherwise they are wrapped
	 * by ByteUtil.wrapTag with tag 1.
	 */
	public static byte[] ensureEncoded(byte[] initialBytes)
	{
		if (!ByteUtil.isEncoded(initialBytes))
		{
			return ByteUtil.wrapTag(1, initialBytes);
		}

		return initialBytes;
	}

	/**
	 * Decrypts password-protected store bytes. A null or "none" encryption type returns the input
	 * untouched. Only the three triple-DES names listed below are accepted; any other name fails
	 * with code 271. The key (24 bytes) and, when validate is true, an 8-byte IV are generated
	 * from the password and salt. When validate is false, the salt itself serves as the IV. Every
	 * cipher or key failure is reported as code 271.
	 */
	public static byte[] decryptStore(byte[] originalBytes, String password, String encryptionType, byte[] pswdSalt, boolean validate)
	{
		if (encryptionType == null || encryptionType.equalsIgnoreCase("none"))
		{
			return originalBytes;
		}

		byte[] keyBytes;

		if (encryptionType.equals("DES-EDE3-CBC")
				|| encryptionType.equals("3des-cbc")
				|| encryptionType.equals("DES-EDE3-CFB"))
		{
			keyBytes = new byte[24];
		}
		else
		{
			String message = "Cannot open certificate store: unknown algorithm identifer \"" + encryptionType + "\".";
			throw new DataFormatException(271, message);
		}

		// decryptedKey is the same array as keyBytes, so the key that generateKey writes into
		// keyBytes is what cipher.init receives.
		byte[] decryptedKey = keyBytes;

		byte[] decryptedIv;
		if (validate)
		{
			decryptedIv = new byte[8];
		}
		else
		{
			decryptedIv = null;
		}

		SymmetricAlgorithm cipher;

		try
		{
			cipher = BigIntUtil.createCipher("3des");
		}
		catch (Exception ex)
		{
			throw new DataFormatException(271, DataFormatException.messageOf(ex));
		}

		// Mode 4 is used for type names ending in "CFB" and mode 1 for the two CBC names. Padding
		// is set to 1 for both.
		BigIntUtil.setMode(cipher, encryptionType.endsWith("CFB") ? 4 : 1);
		BigIntUtil.setPadding(cipher, 1);

		try
		{
			DesKeyGenerator keyGen = new DesKeyGenerator();

			keyGen.setPassword(password);
			keyGen.setSalt(pswdSalt);
			// Must run before cipher.init: it fills keyBytes and, when validate is true,
			// decryptedIv in place, and both arrays start as zeros.
			keyGen.generateKey(0, keyBytes, decryptedIv, validate);

			return cipher.init(decryptedKey, validate ? decryptedIv : pswdSalt)
				.process(originalBytes, 0, originalBytes.length);
		}
		catch (Exception ex)
		{
			String errorMessage = "Cannot open certificate store: could not decrypt data (" + DataFormatException.messageOf(ex) + ").";
			throw new DataFormatException(271, errorMessage);
		}
	}

	/**
	 * Builds the private-key structure for an RSA key: a version-0 sequence of the eight numbers,
	 * each passed through padPositive, wrapped with the RSA algorithm OID. Every field of keyParts
	 * must be non-null and non-empty, or padPositive throws, so this needs parts taken with
	 * private components, including the CRT values.
	 */
	private static EncryptedDataBlock buildRsaPrivateKeyInfo(RsaKeyParts keyParts)
	{
		RsaPrivateKeyStruct keySequence = new RsaPrivateKeyStruct();

		keySequence.version.value = 0 ;
		keySequence.modulus.bytes = padPositive( keyParts.modulus);
		keySequence.publicExponent.bytes = padPositive( keyParts.publicExponent);
		keySequence.privateExponent.bytes = padPositive( keyParts.privateExponent);
		keySequence.prime1.bytes = padPositive( keyParts.primeP);
		keySequence.prime2.bytes = padPositive( keyParts.primeQ);
		keySequence.exponent1.bytes = padPositive( keyParts.exponentP);
		keySequence.exponent2.bytes = padPositive( keyParts.exponentQ);
		keySequence.coefficient.bytes = padPositive( keyParts.coefficient);
		keySequence.extra.flag = false;

		EncryptedDataBlock privateKeyInfo = new EncryptedDataBlock();

		privateKeyInfo.algorithmId.value = 0;
		privateKeyInfo.contentInfo.oid.value = "1.2.840.113549.1.1.1";
		// The encoded key sequence is stored as raw bytes, so changing keySequence after this line
		// has no effect on the result.
		privateKeyInfo.optionalField.bytes = keySequence.encode();
		privateKeyInfo.padding.flag = true;

		return privateKeyInfo;
	}

	/**
	 * DSA counterpart of buildRsaPrivateKeyInfo. The algorithm identifier carries the DSA OID plus
	 * p, q and g as parameters, and the content is only the encoded private value x. g, p, q and x
	 * must all be present and non-empty.
	 */
	private static EncryptedDataBlock buildDsaPrivateKeyInfo( DsaParameters keyParts)
	{
		DsaParams params = new DsaParams();

		params.generator.bytes = padPositive( keyParts.g);
		params.prime.bytes = padPositive( keyParts.p);
		params.subprime.bytes = padPositive( keyParts.q);

		DsaPrivateValue value = new DsaPrivateValue();

		value.bytes = padPositive( keyParts.x);

		EncryptedDataBlock privateKeyInfo = new EncryptedDataBlock();

		privateKeyInfo.algorithmId.value = 0;
		privateKeyInfo.contentInfo.oid.value = "1.2.840.10040.4.1";
		privateKeyInfo.contentInfo.params = params;
		privateKeyInfo.optionalField.bytes = value.encode();
		privateKeyInfo.padding.flag = true;

		return privateKeyInfo;
	}

	/**
	 * Creates a new key pair of keySize bits and returns a DER-encoded PKCS#12 holding the
	 * encrypted private key and its certificate, plus the signer's chain when signingEntry is
	 * given. The steps are: choose the algorithms, shroud the private key, build and sign the
	 * certificate, encrypt the certificate bags, then compute the MAC over the combined content.
	 * Any exception from key generation, encoding or signing propagates to the caller.
	 */
	public static byte[] createPkcs12(String subjectName,
		int serialNumber, String password, int expirationDays,
		KeyEntry signingEntry, CertBagList certBags, Vector extensions,
		int keySize, String hashAlgorithm) throws Exception
	{
		// A null or empty hash name defaults to the SHA-1 RSA OID. A DSA signer or DSA cert bags
		// replace this with the fixed DSA-with-SHA1 OID below.
		String sigAlgoString = signatureOidFor( hashAlgorithm);
		String sKeyAlgo;

		if (( signingEntry != null && signingEntry.getKeyAlgorithm().equals("DSA"))
			|| (certBags != null && certBags.getKeyAlgorithm().equals("DSA")))
		{
			sKeyAlgo = "1.2.840.10040.4.1";
			sigAlgoString = "1.2.840.10040.4.3";
		}
		else
		{
			sKeyAlgo = "1.2.840.113549.1.1.1";
		}

		KeyAlgorithm algorithm;
		EncryptedDataBlock privateKeyInfo;

		if (sKeyAlgo.equals("1.2.840.113549.1.1.1"))
		{
			algorithm = new RsaAlgorithm();
			algorithm.setKeySize(keySize);

			// getKeyParts(true) returns the private numbers, including the CRT values
			// buildRsaPrivateKeyInfo needs. getKeyParts(false) is used later for the public half
			// of the same generated key.
			RsaKeyParts keyParts = ((RsaAlgorithm)algorithm).getKeyParts(true);

			privateKeyInfo = buildRsaPrivateKeyInfo(keyParts);
		}
		else if (sKeyAlgo.equals("1.2.840.10040.4.1"))
		{
			algorithm = new DsaAlgorithm();
			algorithm.setKeySize(keySize);

			DsaParameters keyParts = ((DsaAlgorithm)algorithm).getParameters(true);

			privateKeyInfo = buildDsaPrivateKeyInfo(keyParts);
		}
		else
		{
			algorithm = null;
			privateKeyInfo = null;
		}

		PbeParameters keyParameters = new PbeParameters();

		// saltBytes is a single array. The key bag's parameters hold a reference to it, and it is
		// refilled in place later for the certificate safe.
		byte[] saltBytes = BigIntUtil.randomBytes(8);

		BigIntUtil.fillRandom(saltBytes);
		keyParameters.salt.bytes = saltBytes;
		// The same 2000-iteration count is used for shrouding the key and for encrypting the
		// certificate safe, since both read it from keyParameters.
		keyParameters.iterations.value = 2000;

		SafeBagCipherA shroudedKey = new SafeBagCipherA();

		shroudedKey.type.oid.value = "1.2.840.113549.1.12.1.3";
		shroudedKey.type.params = keyParameters;
		// Encrypts the encoded private-key info under the 1.2.840.113549.1.12.1.3 scheme; in
		// deriveKeyPbe this gives a 192-bit key and an 8-byte IV from the password, salt and
		// iteration count.
		shroudedKey.content.bytes = deriveKeyPbe( privateKeyInfo.encode(),
			"1.2.840.113549.1.12.1.3", keyParameters.salt.bytes,
			keyParameters.iterations.value, password);

		// The same Attribute object is attached to the key bag here and to the leaf certificate
		// bag further down. The matching local key id is what pairs the key with its certificate
		// inside the file.
		Attribute localKeyIdAttr = new Attribute();
		localKeyIdAttr.type.value = "1.2.840.113549.1.9.21"; // local key id
		OctetStringValue localKeyId = new OctetStringValue();
		// A constant id value is used, so every file produced here carries the same local key id.
		localKeyId.bytes = ByteUtil.intToBytes(16777216);
		localKeyIdAttr.values.add( localKeyId);

		Attribute friendlyNameAttr = new Attribute();
		friendlyNameAttr.type.value = "1.2.840.113549.1.9.20"; // friendly name

		Random rndGen = new Random();
		String sIdString = "";

		// 18 characters, each a digit from 0 to 8 because nextInt(9) never returns 9. The result
		// becomes the friendly name and is encoded below as UTF-16BE.
		for (int i = 0; i < 18; i++)
		{
			sIdString += rndGen.nextInt(9);
		}

		BmpStringValue friendlyName = new BmpStringValue();

		friendlyName.tag(30);
		friendlyName.bytes = ByteUtil.encodeString(sIdString, "UTF-16BE");
		friendlyNameAttr.values.add(friendlyName);

		SafeBagCipherB privateKeyBag = new SafeBagCipherB();

		privateKeyBag.type.value = "1.2.840.113549.1.12.10.1.2";
		privateKeyBag.content.value = shroudedKey;
		privateKeyBag.attributes.add(localKeyIdAttr);
		privateKeyBag.attributes.add(friendlyNameAttr);

		// The key bag goes into the first, unencrypted safe. Protection comes from the shrouding
		// above, not from this container.
		SafeContents unencryptedSafe = new SafeContents();

		unencryptedSafe.add(privateKeyBag);

		OctetContent unencryptedContent = new OctetContent();

		unencryptedContent.bytes = unencryptedSafe.encode();

		ContentInfo unencryptedInfo = new ContentInfo();

		unencryptedInfo.type.value = "1.2.840.113549.1.7.1";
		unencryptedInfo.content.value = unencryptedContent;

		VersionNumber version = new VersionNumber();
		version.value = 2;

		TbsCertificate certificatePdu = new TbsCertificate();

		certificatePdu.tbs.version.value = version;
		// BigInteger(1, ...) treats the serial's bytes as unsigned, so a negative int still yields
		// a positive serial. toByteArray then adds a sign byte when the top bit is set.
		certificatePdu.tbs.serial.bytes = new BigInteger(1, ByteUtil.intToBytes(serialNumber)).toByteArray();

		// Without a signer the certificate is self-issued, so issuer and subject parse from the
		// same name. With a signer, the issuer is taken from the signer's subject.
		if (signingEntry == null)
		{
			certificatePdu.tbs.issuer.value = parseDistinguishedName(subjectName);
		}
		else
		{
			certificatePdu.tbs.issuer.value = parseDistinguishedName(signingEntry.getSubjectName());
		}

		// Validity starts at the current moment. notAfter is expirationDays calendar days later;
		// both are formatted in GMT regardless of the default time zone used by Calendar.
		certificatePdu.tbs.validity.notBefore.value = formatX509Time(new Date());

		Calendar cal = Calendar.getInstance();

		cal.add(Calendar.DATE, expirationDays);
		certificatePdu.tbs.validity.notAfter.value = formatX509Time( cal.getTime());
		certificatePdu.tbs.subject.value = parseDistinguishedName( subjectName);

		byte[] encryptedData;
		DsaParameters keyParameters2;

		if (sKeyAlgo.equals("1.2.840.113549.1.1.1"))
		{
			RsaKeyParts publicKeyParts = ((RsaAlgorithm)algorithm).getKeyParts( false);
			RsaKeyInfo publicKeyInfo = new RsaKeyInfo();

			publicKeyInfo.exponent.bytes = publicKeyParts.publicExponent;
			publicKeyInfo.modulus.bytes = publicKeyParts.modulus;
			encryptedData = publicKeyInfo.encode();

			// The encoded key is copied one byte to the right, leaving the leading byte 0 as the
			// bit string's unused-bits count. The DSA branch below does the same.
			byte[] publicKeyData = new byte[1 + encryptedData.length];

			System.arraycopy(encryptedData, 0, publicKeyData, 1, encryptedData.length);
			certificatePdu.tbs.publicKey.algorithm.oid.value = "1.2.840.113549.1.1.1";
			certificatePdu.tbs.publicKey.bits.bytes = publicKeyData;
			certificatePdu.tbs.signature.oid.value = sigAlgoString;
		}
		else if (sKeyAlgo.equals("1.2.840.10040.4.1"))
		{
			keyParameters2 = ((DsaAlgorithm)algorithm).getParameters(false);

			DsaParams params = new DsaParams();

			params.generator.bytes = padPositive(keyParameters2.g);
			params.prime.bytes = padPositive(keyParameters2.p);
			params.subprime.bytes = padPositive(keyParameters2.q);

			DsaPublicValue y = new DsaPublicValue();

			y.bytes = padPositive( keyParameters2.y);
			encryptedData = y.encode();

			byte[] publicKeyData2 = new byte[1 + encryptedData.length];

			System.arraycopy(encryptedData, 0, publicKeyData2, 1, encryptedData.length);
			certificatePdu.tbs.publicKey.algorithm.oid.value = "1.2.840.10040.4.1";
			certificatePdu.tbs.publicKey.bits.bytes = publicKeyData2;
			certificatePdu.tbs.publicKey.algorithm.params = params;
			certificatePdu.tbs.signature.oid.value = sigAlgoString;
		}
		else
		{
			encryptedData = null;
		}

		// Every extension is added in order. Critical ones get the flag set with the single byte
		// 0xFF; non-critical ones just clear the flag. The extensions must be attached before
		// tbs.encode() is signed below, or the signature would not cover them.
		if (extensions != null && extensions.size() > 0)
		{
			certificatePdu.tbs.extensions.flag = true;

			ExtensionsSequence extensionSeq = new ExtensionsSequence();

			for (int i = 0; i < extensions.size(); i++)
			{
				ExtensionInfo extension = (ExtensionInfo)extensions.get(i);
				String sOid = extension.getOid();
				Extension nextExt = new Extension();

				nextExt.oid.value = sOid;
				nextExt.value.bytes = extension.getValue();

				if (extension.isCritical())
				{
					nextExt.critical.flag = true;
					nextExt.critical.bytes = new byte[]{(byte)255};
				}
				else
				{
					nextExt.critical.flag = false;
				}

				extensionSeq.add(nextExt);
			}

			certificatePdu.tbs.extensions.bytes = extensionSeq.encode();
		}

		// Entry type 1 is signed as RSA and type 2 as DSA, using key numbers pulled from the
		// signing entry. Without a signer, the newly generated key signs its own certificate.
		if (signingEntry != null)
		{
			if (signingEntry.getEntryType() == 1)
			{
				certificatePdu.signatureAlgorithm.oid.value = sigAlgoString;

				RsaKeyParts keyParts = (RsaKeyParts)encodeRsaKey( signingEntry);
				RsaAlgorithm signingKey = new RsaAlgorithm();

				signingKey.setKeyParts(keyParts);

				// The digest is chosen from the signature OID, so sigAlgoString must be one of the
				// RSA OIDs that digestForAlgorithm knows; otherwise a CryptoException propagates.
				encryptedData = signingKey.sign(certificatePdu.tbs.encode(), digestForAlgorithm(sigAlgoString));
			}
			else if (signingEntry.getEntryType() == 2)
			{
				certificatePdu.signatureAlgorithm.oid.value = sigAlgoString;

				DsaParameters dsaKeyParts = (DsaParameters)PkiHelper.encodeDsaKey(signingEntry);
				DsaAlgorithm dsaAlgo = new DsaAlgorithm();

				dsaAlgo.setParameters(dsaKeyParts);

				// DSA signing here takes no digest argument, so the DSA signature OID never
				// reaches digestForAlgorithm.
				byte[] hashValue = dsaAlgo.sign(certificatePdu.tbs.encode());
				DsaSignatureValue signatureValue = new DsaSignatureValue();

				// The raw signature is expected to be 40 bytes: bytes 0–19 become r and bytes
				// 20–39 become s, each stored as an integer inside a DER sequence.
				signatureValue.r.bytes = ByteUtil.slice(hashValue, 0, 20);
				signatureValue.s.bytes = ByteUtil.slice(hashValue, 20, 20);

				byte[] dsaSignature = signatureValue.encode();

				encryptedData = dsaSignature;
			}
		}
		else if (sKeyAlgo.equals("1.2.840.113549.1.1.1"))
		{
			// Self-signed RSA: the same generated key whose public half went into the certificate
			// signs it.
			certificatePdu.signatureAlgorithm.oid.value = sigAlgoString;

			RsaAlgorithm rsaKey = (RsaAlgorithm)algorithm;

			encryptedData = rsaKey.sign(certificatePdu.tbs.encode(), digestForAlgorithm(sigAlgoString));
		}
		else if (sKeyAlgo.equals("1.2.840.10040.4.1"))
		{
			certificatePdu.signatureAlgorithm.oid.value = sigAlgoString;

			DsaAlgorithm dsaKey = (DsaAlgorithm)algorithm;
			byte[] encryptedHash = dsaKey.sign(certificatePdu.tbs.encode());
			DsaSignatureValue signatureValue = new DsaSignatureValue();

			signatureValue.r.bytes = ByteUtil.slice(encryptedHash, 0, 20);
			signatureValue.s.bytes = ByteUtil.slice(encryptedHash, 20, 20);

			byte[] dsaSignature = signatureValue.encode();

			encryptedData = dsaSignature;
		}


		// As with the public key, one leading zero byte is prepended to form the bit string
		// holding the signature.
		byte[] signatureData = new byte[1 + encryptedData.length];
		System.arraycopy(encryptedData, 0, signatureData, 1, encryptedData.length);

		certificatePdu.signatureValue.bytes = signatureData;

		EncodedValue encodedCert = new EncodedValue();

		encodedCert.bytes = certificatePdu.encode();

		// The second safe holds the leaf certificate, tagged with the shared local key id,
		// followed by each chain certificate without attributes.
		SafeContents unencryptedSafe2 = new SafeContents();

		addCertBag(unencryptedSafe2, localKeyIdAttr, encodedCert);

		// Chain certificates are copied in the order getChain returns them, as already-encoded
		// bytes.
		if (signingEntry != null)
		{
			KeyEntry[] caCerts = signingEntry.getChain();

			for (int i = 0; i < caCerts.length; i++)
			{
				EncodedValue nextCert = new EncodedValue();

				nextCert.bytes = caCerts[i].getEncoded();
				addCertBag(unencryptedSafe2, null, nextCert);
			}
		}

		// This overwrites the salt array still referenced by the key bag's parameters. That is
		// harmless only because the key bag was already encoded into unencryptedContent above.
		// Moving that encode below this line would write the new salt next to a key shrouded with
		// the old one.
		BigIntUtil.fillRandom(saltBytes);

		keyParameters.salt.bytes = saltBytes;

		EncryptedData encryptedSafe = new EncryptedData();

		encryptedSafe.version.value = 0;
		encryptedSafe.content.type.value = "1.2.840.113549.1.7.1";
		encryptedSafe.content.params.oid.value = "1.2.840.113549.1.12.1.6";
		encryptedSafe.content.params.params = keyParameters;
		// The certificate safe is encrypted under 1.2.840.113549.1.12.1.6, which deriveKeyPbe
		// handles with a 40-bit key and the RC2 routine.
		encryptedSafe.content.encrypted.bytes = deriveKeyPbe( unencryptedSafe2.encode(),
			"1.2.840.113549.1.12.1.6", keyParameters.salt.bytes,
			keyParameters.iterations.value, password);

		ContentInfo encryptedInfo = new ContentInfo();

		encryptedInfo.type.value = "1.2.840.113549.1.7.6";
		encryptedInfo.content.value = encryptedSafe;

		// Order matters: the unencrypted key safe comes first and the encrypted certificate safe
		// second. The same encoding is both stored as the content and fed to the MAC.
		ContentInfoList contentInfoList = new ContentInfoList();

		contentInfoList.add( unencryptedInfo);
		contentInfoList.add( encryptedInfo);

		AuthSafeSequence authSafe = new AuthSafeSequence();

		// The MAC section names SHA-1 with absent parameters and stores a fresh 20-byte random
		// salt next to the 20-byte HMAC value.
		authSafe.version.algorithm.oid.value = "1.3.14.3.2.26";
		authSafe.version.algorithm.params.setPresent(false);
		byte[] macSalt = new byte[20];

		BigIntUtil.fillRandom(macSalt);
		authSafe.content.bytes = macSalt;
		// The MAC must be computed over exactly the bytes placed in pkcs12Pdu.content. Both come
		// from encoding contentInfoList, so that list must not change between the two encode
		// calls.
		authSafe.version.digest.bytes = encryptRc4( contentInfoList.encode(),
			macSalt, password);
		authSafe.encrypted.setPresent(false);

		Pkcs12Pdu pkcs12Pdu = new Pkcs12Pdu();

		pkcs12Pdu.version.value = 3;
		pkcs12Pdu.content.type.value = "1.2.840.113549.1.7.1";
		pkcs12Pdu.content.value.value = new OctetStringValue(contentInfoList.encode());
		pkcs12Pdu.authSafe = authSafe;

		return pkcs12Pdu.encode();
	}

	/**
	 * Maps an RSA signature OID to a new digest instance. Seven OIDs are supported (MD2, MD5,
	 * SHA-1, SHA-256, SHA-384, the 1.1.13 entry and SHA-224); anything else throws
	 * CryptoException.
	 */
	private static HashAlgorithm digestForAlgorithm(String algorithm) throws CryptoException
	{
		if (algorithm.equals("1.2.840.113549.1.1.2"))
		{
			return new Md2Digest();
		}
		else if (algorithm.equals("1.2.840.113549.1.1.4"))
		{
			return new Md5Digest();
		}
		else if (algorithm.equals("1.2.840.113549.1.1.5"))
		{
			return new Sha1Digest();
		}
		else if (algorithm.equals("1.2.840.113549.1.1.11"))
		{
			return new Sha256Digest();
		}
		else if (algorithm.equals("1.2.840.113549.1.1.12"))
		{
			return new Sha384Digest();
		}
		else if (algorithm.equals("1.2.840.113549.1.1.13"))
		{
			return new LongDigest();
		}
		else if (algorithm.equals("1.2.840.113549.1.1.14"))
		{
			return new Sha224Digest();
		}
		else
		{
			throw new CryptoException("Unsupported hash.");
		}
	}

	/**
	 * Turns a hash name into an RSA signature OID by case-insensitive substring search, tried in
	 * order MD2, MD5, SHA-1, SHA-256, SHA-384, SHA-512, SHA-224. Example: "sha256WithRSA" becomes
	 * "SHA256WITHRSA", matches SHA256, and yields 1.2.840.113549.1.1.11.
	 */
	public static String signatureOidFor(String alogrithm)
	{
		// Null or empty input falls back to the SHA-1 RSA OID.
		if (alogrithm == null || alogrithm.length() <= 0)
		{
			return "1.2.840.113549.1.1.5";
		}

		String sUpper = alogrithm.toUpperCase();

		if (sUpper.indexOf("MD2") >= 0)
		{
			return "1.2.840.113549.1.1.2";
		}

		if (sUpper.indexOf("MD5") >= 0)
		{
			return "1.2.840.113549.1.1.4";
		}

		if (sUpper.indexOf("SHA1") >= 0 || sUpper.indexOf("SHA-1") >= 0)
		{
			return "1.2.840.113549.1.1.5";
		}

		if (sUpper.indexOf("SHA256") >= 0 || sUpper.indexOf("SHA-256") >= 0)
		{
			return "1.2.840.113549.1.1.11";
		}

		if (sUpper.indexOf("SHA384") >= 0 || sUpper.indexOf("SHA-384") >= 0)
		{
			return "1.2.840.113549.1.1.12";
		}

		if (sUpper.indexOf("SHA512") >= 0 || sUpper.indexOf("SHA-512") >= 0)
		{
			return "1.2.840.113549.1.1.13";
		}

		if (sUpper.indexOf("SHA224") >= 0 || sUpper.indexOf("SHA-224") >= 0)
		{
			return "1.2.840.113549.1.1.14";
		}

		// Names with no known hash return unchanged, so a caller may pass an OID such as
		// "1.2.840.113549.1.1.11" directly.
		return alogrithm;
	}

	/**
	 * Despite the parameter name, this encrypts the given bytes with a key and IV derived from the
	 * password using the PKCS#12 deriver with SHA-1. The scheme OID picks both the key size and
	 * the cipher routine. Every failure is reported as code 271 with a wrong-password message.
	 */
	private static byte[] deriveKeyPbe(byte[] encryptedData, String algorithm, byte[] salt, int iterations, String password)
	{
		// Key sizes in bits: 128 for .1, 40 for .2, 192 for .3, 128 for .4 and .5, and 40 for
		// anything else, including .6. The key length in bytes is keyBits/8; for example 192 gives
		// 24 and 40 gives 5.
		int keyBits;

		if (algorithm.equals("1.2.840.113549.1.12.1.1")) // rc4 128bit
		{
			keyBits = 128;
		}
		else if (algorithm.equals("1.2.840.113549.1.12.1.2")) // rc4 40bit
		{
			keyBits = 40;
		}
		else if (algorithm.equals("1.2.840.113549.1.12.1.3")) // 3des
		{
			keyBits = 192;
		}
		else if (algorithm.equals("1.2.840.113549.1.12.1.4") // 2des
			|| algorithm.equals("1.2.840.113549.1.12.1.5")) // rc2 128bit
		{
			keyBits = 128;
		}
		else
		{
			keyBits = 40;
		}

		// Salt, digest and password must all be set before deriving. The key and the 8-byte IV
		// come from the same deriver with the same iteration count.
		Pkcs12KeyDeriver keyDeriver = new Pkcs12KeyDeriver();

		keyDeriver.setSalt(salt);
		keyDeriver.setDigest("SHA1");
		keyDeriver.setPassword(password);

		byte[] keyData;
		byte[] iv;

		try
		{
			keyData = keyDeriver.deriveKey( iterations, keyBits/8);
			iv = keyDeriver.deriveIv(iterations, 8);

			byte[] encryptedBytes;

			if (algorithm.equals("1.2.840.113549.1.12.1.1") /* rc4 128bit */
				|| algorithm.equals("1.2.840.113549.1.12.1.2")) /* rc4 40bit */
			{
				encryptedBytes = Pkcs12PbeRc4.encrypt( encryptedData, keyData);
			}
			else if (algorithm.equals("1.2.840.113549.1.12.1.3") /* 3des */
				|| algorithm.equals("1.2.840.113549.1.12.1.4")) /* 2des */
			{
				encryptedBytes = Pkcs12PbeDes3.encrypt( encryptedData, keyData, iv);
			}
			else if (algorithm.equals("1.2.840.113549.1.12.1.5") /* rc2 128bit */
				|| algorithm.equals("1.2.840.113549.1.12.1.6")) /* rc2 40bit */
			{
				encryptedBytes = Pkcs12PbeRc2.encrypt( encryptedData, keyData, iv, keyBits);
			}
			else
			{
				// An OID that none of the branches recognises produces empty output rather than an
				// error.
				encryptedBytes = BaseStore.EMPTY;
			}

			return encryptedBytes;
		}
		catch (Exception ex)
		{
			throw new DataFormatException(271, "Cannot open certificate store: The specified password is not correct.");
		}
	}

	/**
	 * Prepends 0x00 when the first byte has its top bit set, so the number encodes as a positive
	 * DER integer: {0x80, 0x01} becomes {0x00, 0x80, 0x01}. Input from toUnsignedBytes already has
	 * its sign byte and passes through unchanged. value must be non-null and non-empty, or this
	 * throws.
	 */
	private static byte[] padPositive(byte[] value)
	{
		if ((value[0] & 0xFF) >= 128)
		{
			byte[] bytes = new byte[1 + value.length];

			System.arraycopy(value, 0, bytes, 1, value.length);

			return bytes;
		}
		else
		{
			return value;
		}
	}

	/**
	 * Wraps an encoded certificate in a cert bag and then a safe bag and appends it to the safe. A
	 * null attr leaves the bag with no attributes, which is how chain certificates are added.
	 */
	private static void addCertBag(SafeContents unencryptedSafe, Attribute attr, EncodedValue content)
	{
		CertBag certBagInfo = new CertBag();

		certBagInfo.type.value = "1.2.840.113549.1.9.22.1";
		certBagInfo.content.value = content;

		SafeBagCipherB certBag = new SafeBagCipherB();

		certBag.type.value = "1.2.840.113549.1.12.10.1.3";
		certBag.content.value = certBagInfo;

		if (attr != null)
		{
			certBag.attributes.add( attr);
		}

		unencryptedSafe.add( certBag);
	}

	/**
	 * Despite the name, this computes HMAC-SHA1 over the data using a 20-byte key derived from the
	 * password and salt with an iteration count of 1, and returns the 20-byte MAC. Any failure
	 * becomes DataFormatException code 222.
	 */
	private static byte[] encryptRc4(byte[] encryptedData, byte[] salt, String password)
	{
		Pkcs12KeyDeriver keyDeriver = new Pkcs12KeyDeriver();

		keyDeriver.setSalt(salt);
		keyDeriver.setDigest("SHA1");
		keyDeriver.setPassword(password);

		byte[] keyData;

		try
		{
			// deriveMacKey is the MAC-key variant of the deriver; the key must be 20 bytes to
			// match the HmacSHA1 output size used below.
			keyData = keyDeriver.deriveMacKey( 1, 20);

			Mac mac = Mac.getInstance("HmacSHA1");

			mac.init(new SecretKeySpec(keyData, "HmacSHA1"));

			return mac.doFinal(encryptedData);
		}
		catch (Exception ex)
		{
			throw new DataFormatException(222, "The specified password is not correct.");
		}
	}

	/**
	 * Parses DER- or PEM-encoded X.509 bytes with the platform CertificateFactory. Empty or null
	 * input, and any parse failure, become code 280. The in-memory stream is closed on every path.
	 */
	public static X509Certificate parseCertificate(byte[] encoded)
	{
		if (encoded == null || encoded.length == 0)
		{
			String message = "The certificate could not be decoded: certificate data is empty.";
			throw new DataFormatException(280, message);
		}
		else
		{
			InputStream descriptor = new ByteArrayInputStream(encoded);

			try
			{
				CertificateFactory factory = CertificateFactory.getInstance("X.509");
				X509Certificate certificate = (X509Certificate)factory.generateCertificate(descriptor);

				return certificate;
			}
			catch (Exception ex)
			{
				String message = "The certificate could not be decoded: " + DataFormatException.messageOf(ex);
				throw new DataFormatException(280, message);
			}
			finally
			{
				try
				{
					descriptor.close();
				}
				catch (IOException ex)
				{
					// ignore
				}
			}
		}
	}

	/**
	 * Exact-match lookup from a dotted OID to a display label. A prefix does not match its
	 * children; for example "1.2.840.113549.1.1" gives "PKCS_1", not "RSA_RSA". Unknown OIDs
	 * return unchanged, and a null argument throws NullPointerException.
	 */
	public static String oidToLabel(String sOid)
	{
		if (sOid.equals("1.2.840.113549"))
		{
			return "RSA";
		}

		if (sOid.equals("1.2.840.113549.1"))
		{
			return "PKCS";
		}

		if (sOid.equals("1.2.840.113549.2"))
		{
			return "RSA_HASH";
		}

		if (sOid.equals("1.2.840.113549.3"))
		{
			return "RSA_ENCRYPT";
		}

		if (sOid.equals("1.2.840.113549.1.1"))
		{
			return "PKCS_1";
		}

		if (sOid.equals("1.2.840.113549.1.2"))
		{
			return "PKCS_2";
		}

		if (sOid.equals("1.2.840.113549.1.3"))
		{
			return "PKCS_3";
		}

		if (sOid.equals("1.2.840.113549.1.4"))
		{
			return "PKCS_4";
		}

		if (sOid.equals("1.2.840.113549.1.5"))
		{
			return "PKCS_5";
		}

		if (sOid.equals("1.2.840.113549.1.6"))
		{
			return "PKCS_6";
		}

		if (sOid.equals("1.2.840.113549.1.7"))
		{
			return "PKCS_7";
		}

		if (sOid.equals("1.2.840.113549.1.8"))
		{
			return "PKCS_8";
		}

		if (sOid.equals("1.2.840.113549.1.9"))
		{
			return "PKCS_9";
		}

		if (sOid.equals("1.2.840.113549.1.10"))
		{
			return "PKCS_10";
		}

		if (sOid.equals("1.2.840.113549.1.12"))
		{
			return "PKCS_12";
		}

		if (sOid.equals("1.2.840.113549.2.2"))
		{
			return "RSA_MD2";
		}

		if (sOid.equals("1.2.840.113549.2.4"))
		{
			return "RSA_MD4";
		}

		if (sOid.equals("1.2.840.113549.2.5"))
		{
			return "RSA_MD5";
		}

		if (sOid.equals("1.2.840.113549.1.1.1"))
		{
			return "RSA_RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.2"))
		{
			return "RSA_MD2RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.3"))
		{
			return "RSA_MD4RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.4"))
		{
			return "RSA_MD5RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.5"))
		{
			return "RSA_SHA1RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.6"))
		{
			return "RSA_SETOAEP_RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.11"))
		{
			return "RSA_SHA256RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.12"))
		{
			return "RSA_SHA384RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.13"))
		{
			return "RSA_SHA512RSA";
		}

		if (sOid.equals("1.2.840.113549.1.1.14"))
		{
			return "RSA_SHA224RSA";
		}

		if (sOid.equals("1.2.840.113549.1.3.1"))
		{
			return "RSA_DH";
		}

		if (sOid.equals("1.2.840.113549.1.7.1"))
		{
			return "RSA_data";
		}

		if (sOid.equals("1.2.840.113549.1.7.2"))
		{
			return "RSA_signedData";
		}

		if (sOid.equals("1.2.840.113549.1.7.3"))
		{
			return "RSA_envelopedData";
		}

		if (sOid.equals("1.2.840.113549.1.7.4"))
		{
			return "RSA_signEnvData";
		}

		if (sOid.equals("1.2.840.113549.1.7.5"))
		{
			return "RSA_digestedData";
		}

		if (sOid.equals("1.2.840.113549.1.7.5"))
		{
			return "RSA_hashedData";
		}

		if (sOid.equals("1.2.840.113549.1.7.6"))
		{
			return "RSA_encryptedData";
		}

		if (sOid.equals("1.2.840.113549.1.9.1"))
		{
			return "RSA_emailAddr";
		}

		if (sOid.equals("1.2.840.113549.1.9.2"))
		{
			return "RSA_unstructName";
		}

		if (sOid.equals("1.2.840.113549.1.9.3"))
		{
			return "RSA_contentType";
		}

		if (sOid.equals("1.2.840.113549.1.9.4"))
		{
			return "RSA_messageDigest";
		}

		if (sOid.equals("1.2.840.113549.1.9.5"))
		{
			return "RSA_signingTime";
		}

		if (sOid.equals("1.2.840.113549.1.9.6"))
		{
			return "RSA_counterSign";
		}

		if (sOid.equals("1.2.840.113549.1.9.7"))
		{
			return "RSA_challengePwd";
		}

		if (sOid.equals("1.2.840.113549.1.9.8"))
		{
			return "RSA_unstructAddr";
		}

		if (sOid.equals("1.2.840.113549.1.9.9"))
		{
			return "RSA_extCertAttrs";
		}

		if (sOid.equals("1.2.840.113549.1.9.15"))
		{
			return "RSA_SMIMECapabilities";
		}

		if (sOid.equals("1.2.840.113549.1.9.15.1"))
		{
			return "RSA_preferSignedData";
		}

		if (sOid.equals("1.2.840.113549.3.2"))
		{
			return "RSA_RC2CBC";
		}

		if (sOid.equals("1.2.840.113549.3.4"))
		{
			return "RSA_RC4";
		}

		if (sOid.equals("1.2.840.113549.3.7"))
		{
			return "RSA_DES_EDE3_CBC";
		}

		if (sOid.equals("1.2.840.113549.3.9"))
		{
			return "RSA_RC5_CBCPad";
		}

		if (sOid.equals("1.2.840.10046"))
		{
			return "ANSI_x942";
		}

		if (sOid.equals("1.2.840.10046.2.1"))
		{
			return "ANSI_x942_DH";
		}

		if (sOid.equals("1.2.840.10040"))
		{
			return "X957";
		}

		if (sOid.equals("1.2.840.10040.4.1"))
		{
			return "X957_DSA";
		}

		if (sOid.equals("1.2.840.10040.4.3"))
		{
			return "DATA_STRUCTURE";
		}

		if (sOid.equals("2.5"))
		{
			return "DS";
		}

		if (sOid.equals("2.5.8"))
		{
			return "DSALG";
		}

		if (sOid.equals("2.5.8.1"))
		{
			return "DSALG_CRPT";
		}

		if (sOid.equals("2.5.8.2"))
		{
			return "DSALG_HASH";
		}

		if (sOid.equals("2.5.8.3"))
		{
			return "DSALG_SIGN";
		}

		if (sOid.equals("2.5.8.1.1"))
		{
			return "DSALG_RSA";
		}

		if (sOid.equals("1.3.14"))
		{
			return "OIW";
		}

		if (sOid.equals("1.3.14.3.2"))
		{
			return "OIWSEC";
		}

		if (sOid.equals("1.3.14.3.2.2"))
		{
			return "OIWSEC_md4RSA";
		}

		if (sOid.equals("1.3.14.3.2.3"))
		{
			return "OIWSEC_md5RSA";
		}

		if (sOid.equals("1.3.14.3.2.4"))
		{
			return "OIWSEC_md4RSA2";
		}

		if (sOid.equals("1.3.14.3.2.6"))
		{
			return "OIWSEC_desECB";
		}

		if (sOid.equals("1.3.14.3.2.7"))
		{
			return "OIWSEC_desCBC";
		}

		if (sOid.equals("1.3.14.3.2.8"))
		{
			return "OIWSEC_desOFB";
		}

		if (sOid.equals("1.3.14.3.2.9"))
		{
			return "OIWSEC_desCFB";
		}

		if (sOid.equals("1.3.14.3.2.10"))
		{
			return "OIWSEC_desMAC";
		}

		if (sOid.equals("1.3.14.3.2.11"))
		{
			return "OIWSEC_rsaSign";
		}

		if (sOid.equals("1.3.14.3.2.12"))
		{
			return "OIWSEC_dsa";
		}

		if (sOid.equals("1.3.14.3.2.13"))
		{
			return "OIWSEC_shaDSA";
		}

		if (sOid.equals("1.3.14.3.2.14"))
		{
			return "OIWSEC_mdc2RSA";
		}

		if (sOid.equals("1.3.14.3.2.15"))
		{
			return "OIWSEC_shaRSA";
		}

		if (sOid.equals("1.3.14.3.2.16"))
		{
			return "OIWSEC_dhCommMod";
		}

		if (sOid.equals("1.3.14.3.2.17"))
		{
			return "OIWSEC_desEDE";
		}

		if (sOid.equals("1.3.14.3.2.18"))
		{
			return "OIWSEC_sha";
		}

		if (sOid.equals("1.3.14.3.2.19"))
		{
			return "OIWSEC_mdc2";
		}

		if (sOid.equals("1.3.14.3.2.20"))
		{
			return "OIWSEC_dsaComm";
		}

		if (sOid.equals("1.3.14.3.2.21"))
		{
			return "OIWSEC_dsaCommSHA";
		}

		if (sOid.equals("1.3.14.3.2.22"))
		{
			return "OIWSEC_rsaXchg";
		}

		if (sOid.equals("1.3.14.3.2.23"))
		{
			return "OIWSEC_keyHashSeal";
		}

		if (sOid.equals("1.3.14.3.2.24"))
		{
			return "OIWSEC_md2RSASign";
		}

		if (sOid.equals("1.3.14.3.2.25"))
		{
			return "OIWSEC_md5RSASign";
		}

		if (sOid.equals("1.3.14.3.2.26"))
		{
			return "OIWSEC_sha1";
		}

		if (sOid.equals("1.3.14.3.2.27"))
		{
			return "OIWSEC_dsaSHA1";
		}

		if (sOid.equals("1.3.14.3.2.28"))
		{
			return "OIWSEC_dsaCommSHA1";
		}

		if (sOid.equals("1.3.14.3.2.29"))
		{
			return "OIWSEC_sha1RSASign";
		}

		if (sOid.equals("1.3.14.7.2"))
		{
			return "OIWDIR";
		}

		if (sOid.equals("1.3.14.7.2.1"))
		{
			return "OIWDIR_CRPT";
		}

		if (sOid.equals("1.3.14.7.2.2"))
		{
			return "OIWDIR_HASH";
		}

		if (sOid.equals("1.3.14.7.2.3"))
		{
			return "OIWDIR_SIGN";
		}

		if (sOid.equals("1.3.14.7.2.2.1"))
		{
			return "OIWDIR_md2";
		}

		if (sOid.equals("1.3.14.7.2.3.1"))
		{
			return "OIWDIR_md2RSA";
		}

		if (sOid.equals("2.16.840.1.101.2.1"))
		{
			return "INFOSEC";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.1"))
		{
			return "INFOSEC_sdnsSignature";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.2"))
		{
			return "INFOSEC_mosaicSignature";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.3"))
		{
			return "INFOSEC_sdnsConfidentiality";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.4"))
		{
			return "INFOSEC_mosaicConfidentiality";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.5"))
		{
			return "INFOSEC_sdnsIntegrity";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.6"))
		{
			return "INFOSEC_mosaicIntegrity";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.7"))
		{
			return "INFOSEC_sdnsTokenProtection";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.8"))
		{
			return "INFOSEC_mosaicTokenProtection";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.9"))
		{
			return "INFOSEC_sdnsKeyManagement";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.10"))
		{
			return "INFOSEC_mosaicKeyManagement";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.11"))
		{
			return "INFOSEC_sdnsKMandSig";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.12"))
		{
			return "INFOSEC_mosaicKMandSig";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.13"))
		{
			return "INFOSEC_SuiteASignature";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.14"))
		{
			return "INFOSEC_SuiteAConfidentiality";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.15"))
		{
			return "INFOSEC_SuiteAIntegrity";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.16"))
		{
			return "INFOSEC_SuiteATokenProtection";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.17"))
		{
			return "INFOSEC_SuiteAKeyManagement";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.18"))
		{
			return "INFOSEC_SuiteAKMandSig";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.19"))
		{
			return "INFOSEC_mosaicUpdatedSig";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.20"))
		{
			return "INFOSEC_mosaicKMandUpdSig";
		}

		if (sOid.equals("2.16.840.1.101.2.1.1.21"))
		{
			return "INFOSEC_mosaicUpdatedInteg";
		}

		// Falling through every check returns the OID text itself, so callers can always display
		// the result.
		return sOid;
	}


}

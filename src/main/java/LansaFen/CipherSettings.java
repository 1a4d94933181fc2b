/*
 * Cipher settings fixed to one 128-bit key size and a 64-bit block and IV. Encryptors and
 * decryptors are built from a key, an IV and the stored mode and padding values.
 */
package LansaFen;

public class CipherSettings extends CipherSettingsBase {

	public CipherSettings() {
		super();
		keySizes = new KeySizeRange[]{new KeySizeRange(128, 128, 0)};
		ivSizes = new KeySizeRange[]{new KeySizeRange(64, 64, 0)};
		blockSizeBits = 64;
		ivSizeBits = 64;
		keySizeBits = 128;
		cipherMode = 1;
		paddingMode = 1;
	}
	
	@Override
	public CipherTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException {
		return new CipherEncryptor(key, iv, cipherMode, paddingMode);
	}
	
	@Override
	public CipherTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException {
		return new CipherDecryptor(key, iv, cipherMode, paddingMode);
	}
	
	/**
	 * Utility function to generate a random key of the proper size.
	 */
	@Override
	public void generateKey() throws CryptoException {
		// keySizeBits / 8 gives 16 random bytes here, and generateIv likewise takes ivSizeBits / 8
		// = 8 bytes.
		byte[] keyb = BigIntUtil.randomBytes(keySizeBits / 8);
		setKey(keyb);
	}

	/**
	 * Generates a random IV of the proper size.
	 */
	@Override
	public void generateIv() throws CryptoException {
		byte[] iv = BigIntUtil.randomBytes(ivSizeBits / 8);
		setIv(iv);
	}
	
	@Override
	public void setKey(byte[] key) throws CryptoException {
		super.setKey(key);
	}
	
	
}

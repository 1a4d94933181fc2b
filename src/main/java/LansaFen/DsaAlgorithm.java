/*
 * Makes and uses DSA keys with SHA-1 as the message hash. The domain values p, q and g, the key
 * pair and the seed are instance state. They are made lazily by generateParameters the first time
 * getParameters runs, or supplied through setParameters. signHash needs g and the private key set
 * first. sign and signRange hash the data and hand the digest to signHash, which returns r and s
 * joined as fixed-width byte strings.
 */
package LansaFen;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class DsaAlgorithm extends SignatureAlgorithm {
    private static BigInteger TWO = BigInteger.valueOf(2L);

    /**
     * The seed space is 2^160. Seed offsets are reduced mod this so they wrap within 20 bytes.
     */
    private static BigInteger Q_MODULUS = TWO.pow(160);

    /**
     * Holds the number of p candidates tried for the last accepted seed, from 0 up to 4095.
     */
    private int counter = 0;

    private HashAlgorithm hashFunction = new Sha1Digest();

    private BigInteger p = null, q = null, g = null, publicKey = null, privateKey = null;

    private BigInteger seed = null;

    /**
     * When true, setParameters checks the bit length of p against keySizeRanges.
     */
    private boolean validateSizes;

    public DsaAlgorithm(boolean validateSizes) {
        this.validateSizes = validateSizes;
        // Sizes run from 512 to 4096 bits in steps of 64; 1024 is used when generating.
        keySizeRanges = new KeySizeRange[] { new KeySizeRange(512, 4096, 64) };
        keySize = 1024;
    }

    public DsaAlgorithm() { this(false); }

    /**
     * Returns r followed by s, each exactly q.bitLength()/8 bytes, so a 160-bit q gives a 40-byte
     * signature. The whole digest is read as an unsigned integer h.
     */
    public byte[] signHash(byte[] hash) throws CryptoException {
        if (hash == null) { throw new NullArgumentException("rgbHash"); }
        if (g == null) { throw new CryptoException("DSA parameters not set."); }
        if (privateKey == null) { throw new CryptoException("Cannot sign without a private key."); }
        int i = q.bitLength() / 8;
        SecureRandom rnd = new SecureRandom();
        do {
            BigInteger k;
            // Pick the random value uniformly from [1, q - 1]
            do {
                k = new BigInteger(q.bitLength(), rnd);
            } while (k.signum() == 0 || k.compareTo(q) >= 0);
            // r = (g^k mod p) mod q and s = k^-1 * (h + x*r) mod q, where x is the private key.
            BigInteger h = new BigInteger(1, hash);
            BigInteger r = g.modPow(k, p).mod(q);
            BigInteger s = k.modInverse(q).multiply(h.add(privateKey.multiply(r))).mod(q);
            byte[] rBytes = BigIntUtil.toBytes(r);
            byte[] sBytes = BigIntUtil.toBytes(s);
            // A new k is drawn whenever BigIntUtil.toBytes gives r or s a length other than i, so
            // each half always fills its fixed width.
            if (rBytes.length == i && sBytes.length == i) {
                int j = rBytes.length;
                int n = sBytes.length;
                byte[] signature = new byte[j + n];
                System.arraycopy(rBytes, 0, signature, 0, j);
                System.arraycopy(sBytes, 0, signature, j, n);
                return signature;
            }
        } while (true);
    }

    /**
     * Builds q from a random 20-byte seed, then searches for p ≡ 1 mod 2q of keySize bits, then
     * derives g and a fresh key pair.
     */
    private void generateParameters() throws CryptoException {
        Random rnd = new SecureRandom();
        byte[] seedBytes = new byte[20];
        boolean found = false;
        while (!found) {
            do {
                rnd.nextBytes(seedBytes);
                seed = new BigInteger(1, seedBytes);
                BigInteger nextSeed = seed.add(BigInteger.ONE).mod(Q_MODULUS);
                byte[] seedHash = hashFunction.digest(seedBytes);
                byte[] nextSeedBytes = BigIntUtil.toBytes(nextSeed);
                byte[] nextSeedHash = hashFunction.digest(nextSeedBytes);
                byte[] qBytes = new byte[20];
                // q is SHA-1(seed) XOR SHA-1(seed+1 mod 2^160). Its top bit is then set to force
                // 160 bits, and its low bit is set to make it odd.
                for (int m = 0; m < 20; m++) { qBytes[m] = (byte)(seedHash[m] ^ nextSeedHash[m]); }
                qBytes[0] = (byte)(qBytes[0] | 0xFFFFFF80);
                qBytes[19] = (byte)(qBytes[19] | 0x1);
                q = new BigInteger(1, qBytes);
            } while (!q.isProbablePrime(20));
            // With keySize 1024, k = 6 and i = 63, so seven SHA-1 blocks are joined and the last
            // is cut to 63 bits, giving 1023 bits before the top bit is added.
            int k = (keySize - 1) / 160;
            int i = (keySize - 1) % 160;
            counter = 0;
            int offset = 2;
            BigInteger w = null;
            while (counter < 4096) {
                for (int n = 0; n <= k; n++) {
                    byte[] blockSeed = BigIntUtil.toBytes(seed.add(BigInteger.valueOf(offset)).add(BigInteger.valueOf(n)).mod(Q_MODULUS));
                    BigInteger v = new BigInteger(1, hashFunction.digest(blockSeed));
                    if (n == 0) { w = v; }
                    else if (n == k) { w = w.add(v.mod(TWO.pow(i)).multiply(TWO.pow(n * 160))); }
                    else {
                        w = w.add(v.multiply(TWO.pow(n * 160)));
                    }
                }
                w = w.add(TWO.pow(keySize - 1));
                // Subtracting (w mod 2q) - 1 makes p - 1 a multiple of 2q. Since this can drop p
                // below 2^(keySize-1), that case is rejected on the next line.
                p = w.subtract(w.mod(TWO.multiply(q)).subtract(BigInteger.ONE));
                if (p.compareTo(TWO.pow(keySize - 1)) >= 0 && p.isProbablePrime(10)) { found = true; break; }
                // Moves past the blocks just used, so each candidate hashes new seed offsets.
                // After 4096 failures the outer loop draws a new seed.
                offset = offset + k + 1;
                counter++;
            }
        }
        // Tries h = 2, 3, ... and keeps the first g = h^((p-1)/q) mod p above 1, so g has order q.
        BigInteger h = TWO;
        BigInteger divisor = p.subtract(BigInteger.ONE).divide(q);
        while (h.compareTo(p.subtract(BigInteger.ONE)) < 0
                && (g = h.modPow(divisor, p)).compareTo(BigInteger.ONE) <= 0) {
            h = h.add(BigInteger.ONE);
        }
        // Redraws until the private key lies in [1, q-1]. The public key is g^x mod p.
        privateKey = new BigInteger(160, rnd);
        while (privateKey.compareTo(BigInteger.ZERO) <= 0 || privateKey.compareTo(q) >= 0) { privateKey = new BigInteger(160, rnd); }
        publicKey = g.modPow(privateKey, p);
    }




    /**
     * Generates everything on first use when g is unset. The private key is exported only on
     * request.
     */
    public DsaParameters getParameters(boolean includePrivateKey) throws CryptoException {
        if (g == null) { generateParameters(); }
        DsaParameters dsaParameters = new DsaParameters();
        dsaParameters.p = BigIntUtil.toBytes(p);
        dsaParameters.q = BigIntUtil.toBytes(q);
        dsaParameters.g = BigIntUtil.toBytes(g);
        dsaParameters.publicKey = BigIntUtil.toBytes(publicKey);
        if (includePrivateKey) { dsaParameters.privateKey = BigIntUtil.toBytes(privateKey); }
        return dsaParameters;
    }

    /**
     * Needs nonzero p and q, a g, and at least one key. When no public key is given, the earlier
     * public key stays. When no private key is given, the private key is cleared, so signing then
     * fails.
     */
    public void setParameters(DsaParameters parameters) throws CryptoException {
        if (parameters.p == null || new BigInteger(1, parameters.p).intValue() == 0 || parameters.q == null || new BigInteger(1, parameters.q).intValue() == 0 || parameters.g == null || (parameters.publicKey == null && parameters.privateKey == null))
        {
            throw new CryptoException("Specified DSA parameters are invalid.");
        }
        BigInteger pValue = new BigInteger(1, parameters.p);
        BigInteger qValue = new BigInteger(1, parameters.q);
        if (validateSizes && !BigIntUtil.isInRange(keySizeRanges, pValue.bitLength())) { BigIntUtil.checkRange(keySizeRanges); }
        // keySize follows the supplied p, for example 1024 for a 1024-bit modulus.
        keySize = pValue.bitLength();
        p = pValue;
        q = qValue;
        g = new BigInteger(1, parameters.g);
        if (parameters.publicKey != null) { publicKey = new BigInteger(1, parameters.publicKey); }
        privateKey = (parameters.privateKey != null) ? new BigInteger(1, parameters.privateKey) : null;
    }



    public byte[] sign(byte[] data) throws CryptoException { return signRange(data, 0, data.length); }

    public byte[] signRange(byte[] data, int offset, int length) throws CryptoException { return signHash(hashFunction.digest(data, offset, length)); }
}

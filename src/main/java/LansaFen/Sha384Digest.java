/*
 * Gives the shared LongDigest engine a 48-byte output and its own eight starting state words.
 */
package LansaFen;

public class Sha384Digest extends LongDigest {
    public Sha384Digest() {
        digestLength = 48;
        // Any exception from the first reset is ignored, so the constructor never throws.
        try { reset(); } catch (Exception e) {}
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies the full running state into a new instance through copyTo, so the clone carries
        // on from the same point.
        Sha384Digest destination = new Sha384Digest();
        copyTo(destination);
        return destination;
    }

    @Override
    public void reset() throws CryptoException {
        // The base reset comes first, and then the state words are overwritten with this digest's
        // starting values.
        super.reset();
        state[0] = 0xcbbb9d5dc1059ed8L;
        state[1] = 0x629a292a367cd507L;
        state[2] = 0x9159015a3070dd17L;
        state[3] = 0x152fecd8f70e5939L;
        state[4] = 0x67332667ffc00b31L;
        state[5] = 0x8eb44a8768581511L;
        state[6] = 0xdb0c2e0d64f98fa7L;
        state[7] = 0x47b5481dbefa4fa4L;
    }
}

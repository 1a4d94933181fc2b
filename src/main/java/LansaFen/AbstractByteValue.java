/*
 * Keeps a byte value for hash subclasses, and setValue stores a clone of the caller's array.
 */
package LansaFen;

abstract class AbstractByteValue extends HashAlgorithm {
    protected byte[] value = new byte[0];

    public void setValue(byte[] newValue) throws CryptoException { value = (byte[])newValue.clone(); }
}

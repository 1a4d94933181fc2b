/*
 * MAC on the base Mac under the name "SHA384"; the no-argument constructor passes a null key.
 */
package LansaFen;

public class Sha384Mac extends Mac {
    public Sha384Mac() throws CryptoException { this(null); }

    public Sha384Mac(byte[] key) throws CryptoException { super("SHA384", key); }
}

/*
 * Reads four byte strings from the reader as unsigned prime, subprime, generator and public value.
 * Any read failure becomes error 280, and the key is then validated with the given string.
 */
package LansaFen;

import java.math.BigInteger;

class KeyDecoder extends DsaKeyHolder
{
    public KeyDecoder(final SshReader sshReader, final String s) {
        try {
            this.prime = new BigInteger(1, sshReader.readBytes());
            this.subprime = new BigInteger(1, sshReader.readBytes());
            this.generator = new BigInteger(1, sshReader.readBytes());
            this.publicValue = new BigInteger(1, sshReader.readBytes());
        }
        catch (Exception ex) {
            throw new DataFormatException(280, "Error decoding key: password was incorrect.");
        }
        this.validateKey(s);
    }
}

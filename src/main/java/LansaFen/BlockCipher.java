/*
 * Transforms one 8-byte block in place using three key arrays. The bytes are read as two
 * little-endian ints, passed through three BlowfishPermute steps, and written back in the same
 * byte order. decryptBlock undoes encryptBlock by running the mirror steps in reverse order, so
 * both methods must be given the three arrays in the same argument order.
 */
package LansaFen;

public class BlockCipher extends BlockCipherBase
{
    static void encryptBlock(final byte[] array, final int[] array2, final int[] array3, final int[] array4) {
        // Only the first 8 bytes are read and overwritten. A shorter array throws
        // ArrayIndexOutOfBoundsException while the ints are read, before anything is written back.
        final int[] array5 = new int[2];
        int i = 0;
        int n = 0;
        while (i < 2) {
            final int n2 = n + 1;
            final int n3 = array[n] & 0xFF;
            final int n4 = n2 + 1;
            final int n5 = n3 | (array[n2] << 8 & 0xFF00);
            final int n6 = n4 + 1;
            // The masks stop negative bytes from sign-extending into higher bits. For example,
            // bytes 01 02 03 04 give 0x04030201.
            array5[i] = (n5 | (array[n4] << 16 & 0xFF0000) | (array[n6] << 24 & 0xFF000000));
            ++i;
            n = n6 + 1;
        }
        BlowfishPermute.apply(array5, array2);
        BlowfishPermute.applyInverse(array5, array3);
        BlowfishPermute.apply(array5, array4);
        int n7 = 0;
        for (int j = 0; j < 2; ++j) {
            final int n8 = n7 + 1;
            final int n9 = array5[j];
            array[n7] = (byte)n9;
            final int n10 = n8 + 1;
            array[n8] = (byte)(n9 >>> 8);
            final int n11 = n10 + 1;
            array[n10] = (byte)(n9 >>> 16);
            n7 = n11 + 1;
            array[n11] = (byte)(n9 >>> 24);
        }
    }
    
    static void decryptBlock(final byte[] array, final int[] array2, final int[] array3, final int[] array4) {
        final int[] array5 = new int[2];
        int i = 0;
        int n = 0;
        while (i < 2) {
            final int n2 = n + 1;
            final int n3 = array[n] & 0xFF;
            final int n4 = n2 + 1;
            final int n5 = n3 | (array[n2] << 8 & 0xFF00);
            final int n6 = n4 + 1;
            array5[i] = (n5 | (array[n4] << 16 & 0xFF0000) | (array[n6] << 24 & 0xFF000000));
            ++i;
            n = n6 + 1;
        }
        // Each step here is the opposite kind of its counterpart in encryptBlock: array4 is undone
        // first and array2 last.
        BlowfishPermute.applyInverse(array5, array4);
        BlowfishPermute.apply(array5, array3);
        BlowfishPermute.applyInverse(array5, array2);
        int n7 = 0;
        for (int j = 0; j < 2; ++j) {
            final int n8 = n7 + 1;
            final int n9 = array5[j];
            array[n7] = (byte)n9;
            final int n10 = n8 + 1;
            array[n8] = (byte)(n9 >>> 8);
            final int n11 = n10 + 1;
            array[n10] = (byte)(n9 >>> 16);
            n7 = n11 + 1;
            array[n11] = (byte)(n9 >>> 24);
        }
    }
}

/*
 * Cipher mode working on 8-byte blocks, set at construction to encrypt with chaining enabled.
 * TableCipher.setup expands the key in the first argument once into an 18-word array and four
 * 256-entry tables. process then hands those same arrays to TableCipher.run for each buffer.
 */
package LansaFen;

class CbcCipher extends CipherMode
{
    private int[] keyWords;
    private int[] table0;
    private int[] table1;
    private int[] table2;
    private int[] table3;
    
    CbcCipher(final byte[] array, final byte[] array2, final int n, final int n2) {
        super(array2, 8, 8, n, n2);
        this.keyWords = new int[18];
        this.table0 = new int[256];
        this.table1 = new int[256];
        this.table2 = new int[256];
        this.table3 = new int[256];
        TableCipher.setup(array, this.keyWords, this.table0, this.table1, this.table2, this.table3);
        this.encryptMode = true;
        this.cbcEnabled = true;
    }
    
    @Override
    protected void process() throws Exception {
        TableCipher.run(this.buffer, this.keyWords, this.table0, this.table1, this.table2, this.table3);
    }
}

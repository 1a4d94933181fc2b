/*
 * Holds an ASN.1 OBJECT IDENTIFIER (tag 6) as dotted text. Encoding hands the string to the
 * writer; parsing decodes the value bytes into arcs and formats them back into text.
 */
package LansaFen;

class ObjectIdentifier extends Asn1Object
{
    String oid;
    
    public ObjectIdentifier() {
        this.tag = 6;
    }
    
    @Override
    public void encodeInto(final DerWriter derWriter) throws DataFormatException {
        derWriter.writeOid(this.oid, this.tag);
    }
    
    @Override
    protected void parseValue() {
        this.oid = formatOid(this.decodeSubIds());
    }
    
    private int[] decodeSubIds() throws DataFormatException {
        // Slot 0 is kept for the first arc, so at most 254 subidentifiers fit before the limit
        // check throws.
        final int[] array = new int[255];
        if (this.length == 0) {
            throw new DataFormatException(446, "Error decoding.");
        }
        int n = 0;
        int n2 = this.length;
        int n3 = 1;
        while (n2 > 0) {
            int n4 = 0;
            // base-128 digits, the high bit marks a following digit
            while (true) {
                final byte[] data = this.data;
                final int n5 = n++;
                final int n6 = data[n5] & 0xFF;
                // If any of the top 7 bits is already set, the next 7-bit shift would lose bits,
                // so the value is rejected.
                if ((0xFE000000 & n4) != 0x0) {
                    throw new DataFormatException(446, "Error decoding: subidentifier too loong.");
                }
                n4 = (n4 << 7) + (n6 & 0xFFFFFF7F);
                --n2;
                if ((n6 & 0x80) == 0x0) {
                    break;
                }
            }
            if (n3 == 255) {
                throw new DataFormatException(446, "Error decoding: MaxObjID value (" + 255 + ") has been reached.");
            }
            array[n3] = n4;
            ++n3;
        }
        final int[] array2 = new int[n3];
        System.arraycopy(array, 0, array2, 0, n3);
        // the first subidentifier holds the first two arcs
        final int n7 = array2[1];
        // For example, 42 gives 1.2. Bytes 0x88 0x37 give 1079, which is 80 or more, so the result
        // is 2.999.
        final int n8 = (n7 < 0 || n7 >= 80) ? 2 : n7 / 40;
        array2[0] = n8;
        array2[1] = n7 - 40 * n8;
        return array2;
    }
    
    private static String formatOid(final int[] array) {
        final StringBuffer sb = new StringBuffer();
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            // Masking to a long prints values with bit 31 set as unsigned numbers.
            sb.append(array[i] & 0xFFFFFFFFL);
            if (i < length - 1) {
                sb.append('.');
            }
        }
        return sb.toString();
    }
}

/*
 * Reads and writes a DER SEQUENCE (tag 48) of a CertVersion, a DataField, a ContentField and an
 * optional padding element with tag 160. Decoding stops at the first part that fails to decode and
 * returns its offset. When the ContentField ends right at the sequence's limit, there is no
 * padding. Otherwise the tag at that offset is checked once to decide whether padding is there,
 * and that choice holds for later decodes and for encode.
 */
package LansaFen;

class EncryptedDataBlock extends Asn1Object {
    CertVersion algorithmId = new CertVersion();

    DataField contentInfo = new DataField();

    ContentField optionalField = new ContentField();

    PaddingField padding = new PaddingField();

    private boolean detected = false;

    public EncryptedDataBlock() {
        tag = 48;
        // Padding starts absent, so encode leaves it out until a decode finds it.
        padding.setPresent(false);
        padding.tag = 160;
    }

    @Override
    public void encode(DerWriter writer) throws DataFormatException {
        DerWriter derWriter = new DerWriter();
        algorithmId.encode(derWriter);
        contentInfo.encode(derWriter);
        optionalField.encode(derWriter);
        if (padding.isPresent()) {
            padding.setTag(160);
            padding.encode(derWriter);
        }
        derWriter.writeTag(tag);
        writer.write(derWriter.toBytes());
    }

    @Override
    protected int decodeContent(byte[] data, int offset) {
        // i is the end of this sequence's content, computed from the start offset and the limit.
        int i = offset + limit;
        int j = algorithmId.decode(data, offset);
        if (algorithmId.valid) {
            int k = contentInfo.decode(data, j);
            if (contentInfo.valid) {
                j = optionalField.decode(data, k);
                if (optionalField.valid) {
                    if (j == i) { return decodeRest(data, j); }
                    if (!detected) {
                        // At the end of the data the presence check is skipped, and detected stays
                        // false so a later decode checks again.
                        if (j >= data.length) { return j; }
                        detectFlag(data, j);
                    }
                    return decodeRest(data, padding.isPresent() ? padding.decode(data, j) : j);
                }
                return j;
            }
            return k;
        }
        return j;
    }

    /**
     * Only a tag-160 element sets padding present. Any other tag leaves the flag unchanged but
     * still ends detection.
     */
    private void detectFlag(byte[] data, int offset) {
        if (peekTag(data, offset) == 160) { padding.setPresent(true); }
        detected = true;
    }
}

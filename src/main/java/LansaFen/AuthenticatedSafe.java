/*
 * Reads and writes a DER SEQUENCE (tag 48) made of an algorithm identifier, a context-tagged
 * content (tag 160) and an optional SET of attributes (tag 49). On decode, the identifier's OID
 * picks the bag type that ContentInfo decodes into: ShroudedKeyBag or CertBag. Any other OID
 * raises error 224. Whether the attribute set is there is worked out once, on the first decode
 * that has bytes left after the content. That choice then holds for later decodes and for encode.
 */
package LansaFen;

class AuthenticatedSafe extends Asn1Object {
    AlgorithmId algorithmId = new AlgorithmId();

    ContentInfo contentInfo = new ContentInfo(160);

    Pkcs12AttributeSet optionalField = new Pkcs12AttributeSet();

    /**
     * Set after the first presence check, so detectLegacyFlag never runs again and the optional
     * field's present flag stays as first found.
     */
    private boolean detected = false;

    public AuthenticatedSafe() { tag = 48; }

    @Override
    public void encode(DerWriter writer) throws DataFormatException {
        DerWriter derWriter = new DerWriter();
        algorithmId.encode(derWriter);
        contentInfo.encode(derWriter);
        // The attribute set is written only when flagged present, and its tag is forced to 49
        // before encoding.
        if (optionalField.isPresent()) {
            optionalField.setTag(49);
            optionalField.encode(derWriter);
        }
        derWriter.writeTag(tag);
        writer.write(derWriter.toBytes());
    }

    @Override
    protected int decodeContent(byte[] data, int offset) {
        int i = algorithmId.decode(data, offset);
        if (algorithmId.valid) {
            if (algorithmId.oid.equals("1.2.840.113549.1.12.10.1.2")) {
                i = contentInfo.decode(data, i, new ShroudedKeyBag());
                if (!contentInfo.valid) { return i; }
            } else if (algorithmId.oid.equals("1.2.840.113549.1.12.10.1.3")) {
                i = contentInfo.decode(data, i, new CertBag());
                if (!contentInfo.valid) { return i; }
            } else {
                throw new DataFormatException(224, "Unrecognized Content-Type object identifier " + algorithmId.oid);
            }
            // When the content ends the data, no check is made and the optional field keeps
            // whatever present flag it already had.
            if (i < data.length) {
                if (!detected) { detectLegacyFlag(data, i); }
                if (optionalField.isPresent()) { i = optionalField.decode(data, i); }
            }
            return decodeRest(data, i);
        }
        return i;
    }

    /**
     * Marks the attribute set present only if the next tag is a SET (49). Any other tag marks it
     * absent, so the following bytes are left to decodeRest.
     */
    private void detectLegacyFlag(byte[] data, int offset) {
        if (peekTag(data, offset) == 49) { optionalField.setPresent(true); }
        else { optionalField.setPresent(false); }
        detected = true;
    }
}

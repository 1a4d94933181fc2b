/*
 * Encodes a DER SEQUENCE (tag 48) whose elements must all be Extension objects, and supplies
 * Extension as the element type for decoding.
 */
package LansaFen;

class ExtensionsSequence extends DerSequenceBase {
    public ExtensionsSequence() { tag = 48; }

    @Override
    public void encode(DerWriter writer) throws DataFormatException {
        DerWriter temp = new DerWriter();
        for (int i = 0; i < elements.size(); i++) {
            // Any element that is not an Extension fails the whole encode with error 222 before
            // anything is written to the outer writer.
            if (elements.get(i) instanceof Extension == false) {
                throw new DataFormatException(222, "Type validation error in Extensions.");
            }
            ((Extension)elements.get(i)).encode(temp);
        }
        temp.writeTag(tag);
        writer.write(temp.toBytes());
    }

    @Override
    protected Asn1Object createElement() { return new Extension(); }
}

/*
 * Encodes and decodes a DER SEQUENCE (tag 48) holding, in order, a version, a serial, a name,
 * optional context-tagged elements [0] and [1], and extensions. encodeInto writes the present
 * fields into a scratch writer, wraps them with the sequence tag and copies the result out.
 * parseFrame walks the same fields left to right, each parse returning the next offset, and stops
 * at the first field not yet decoded. The two checked flags ensure the presence of each optional
 * element is decided only once, even across repeated calls.
 */
package LansaFen;

class FrameCodec extends Asn1Object {
    CertVersion versionField;
    SerialField serialField;
    NameField nameField;
    TaggedFlag frameFlagA;
    ContextFlag frameFlagB;
    Extensions extensionsField;
    private boolean firstChecked;
    private boolean secondChecked;

    public FrameCodec() {
        versionField = new CertVersion();
        serialField = new SerialField();
        nameField = new NameField();
        frameFlagA = new TaggedFlag();
        frameFlagB = new ContextFlag();
        extensionsField = new Extensions();
        firstChecked = false;
        secondChecked = false;
        // Element [1] starts absent and becomes present only when a parse peeks its tag.
        tag = 48;
        frameFlagA.tag = 160;
        frameFlagB.setPresent(false);
    }

    public FrameCodec(final CertInfo info) {
        versionField = new CertVersion();
        serialField = new SerialField();
        nameField = new NameField();
        frameFlagA = new TaggedFlag();
        frameFlagB = new ContextFlag();
        extensionsField = new Extensions();
        firstChecked = false;
        secondChecked = false;
        // The name built from info replaces the default one created just above. Every other field
        // starts as in the empty constructor.
        nameField = new NameField(info);
        tag = 48;
        frameFlagA.tag = 160;
        frameFlagB.setPresent(false);
    }

    @Override
    public void encodeInto(final DerWriter writer) throws DataFormatException {
        final DerWriter inner = new DerWriter();
        versionField.encodeInto(inner);
        serialField.encodeInto(inner);
        nameField.encodeInto(inner);
        // Optional elements are written only when present, with tag 160 for [0] and 161 for [1]
        // reapplied before each write.
        if (frameFlagA.isPresent()) {
            frameFlagA.setContextTag(160);
            frameFlagA.encodeInto(inner);
        }
        if (frameFlagB.isPresent()) {
            frameFlagB.setContextTag(161);
            frameFlagB.encodeInto(inner);
        }
        extensionsField.encodeInto(inner);
        inner.writeTag(tag);
        writer.writeBytes(inner.toBytes());
    }

    @Override
    protected int parseFrame(final byte[] array, final int n) {
        int parse = versionField.parse(array, n);
        if (!versionField.decoded) {
            return parse;
        }
        final int parse2 = serialField.parse(array, parse);
        if (!serialField.decoded) {
            return parse2;
        }
        parse = nameField.parse(array, parse2);
        if (!nameField.decoded) {
            return parse;
        }
        // the optional [0] and [1] elements are detected by peeking at the next tag
        if (!firstChecked) {
            // If the input ends right after the name, the offset is returned without deciding
            // presence, so a later call with more data can still peek.
            if (parse >= array.length) {
                return parse;
            }
            this.checkFirstFlag(array, parse);
        }
        int parse3 = parse;
        if (frameFlagA.isPresent()) {
            parse3 = frameFlagA.parse(array, parse);
        }
        if (!secondChecked) {
            if (parse3 >= array.length) {
                return parse3;
            }
            this.checkSecondFlag(array, parse3);
        }
        int parse4 = parse3;
        if (frameFlagB.isPresent()) {
            parse4 = frameFlagB.parse(array, parse3);
        }
        // Extensions are parsed from wherever the optional elements left off. finishParse runs
        // only after every required field has decoded.
        final int parse5 = extensionsField.parse(array, parse4);
        if (!extensionsField.decoded) {
            return parse5;
        }
        return this.finishParse(array, parse5);
    }

    private void checkFirstFlag(final byte[] array, final int n) {
        if (this.peekTag(array, n) == 160) {
            frameFlagA.setPresent(true);
        }
        else {
            frameFlagA.setPresent(false);
        }
        firstChecked = true;
    }

    private void checkSecondFlag(final byte[] array, final int n) {
        if (this.peekTag(array, n) == 161) {
            frameFlagB.setPresent(true);
        }
        else {
            frameFlagB.setPresent(false);
        }
        secondChecked = true;
    }
}

/*
 * Decodes Huffman codes from a BitInputStream using a lookup table built from per-symbol code
 * lengths. The first 512 entries are indexed by the next 9 input bits. Each entry holds symbol<<4
 * | codeLength, or, for codes longer than 9 bits, a negative pointer to a second-level subtable
 * together with that subtable's bit width. The two static factories build the fixed literal/length
 * tree (288 symbols) and the fixed distance tree (32 symbols) with DEFLATE's fixed code lengths.
 * decodeSymbol returns the symbol and consumes its bits, or returns -1 when too few bits remain.
 */
package LansaFen;

class HuffmanTree {
    private short[] table;

    static HuffmanTree fixedLiteralTree() {
        try {
            byte lengths[] = new byte[288];
            for (int i = 0; i < 144; i++) { lengths[i] = 8; }
            for (int i = 144; i < 256; i++) { lengths[i] = 9; }
            for (int i = 256; i < 280; i++) { lengths[i] = 7; }
            for (int i = 280; i < 288; i++) { lengths[i] = 8; }
            return new HuffmanTree(lengths);
        } catch (DataFormatException ex) {
            // Error 101 means the lengths do not form a complete code; the factories then return
            // null instead of throwing.
            if (ex.getErrorCode() == 101) {
                return null;
            }
            throw ex;
        }
    }

    static HuffmanTree fixedDistanceTree() {
        try {
            byte lengths[] = new byte[32];
            for (int i = 0; i < 32; i++) { lengths[i] = 5; }
            return new HuffmanTree(lengths);
        } catch (DataFormatException ex) {
            if (ex.getErrorCode() == 101) {
                return null;
            }
            throw ex;
        }
    }

    HuffmanTree(byte lengths[]) throws DataFormatException {
        buildTable(lengths);
    }

    /**
     * Codes are kept left-aligned in 16 bits, so a code of n bits takes up 1<<(16-n) of the 65536
     * code space. For the fixed literal tree: 24*512 + 152*256 + 112*128 = 65536, a complete code.
     */
    private void buildTable(byte lengths[]) throws DataFormatException {
        int[] blCount = new int[16];
        for (int i = 0; i < 16; i++) { blCount[i] = 0; }
        int[] nextCode = new int[16];
        for (int i = 0; i < 16; i++) { nextCode[i] = 0; }
        for (int i = 0; i < lengths.length; i++) {
            byte len = lengths[i];
            if (len > 0) { blCount[len]++; }
        }
        int code = 0;
        int tableSize = 512;
        for (int bits = 1; bits <= 15; bits++) {
            nextCode[bits] = code;
            int end = (blCount[bits] << (16 - bits)) + code;
            if (bits >= 10) {
                // For lengths of 10 bits or more, adds subtable space for each new 9-bit prefix in
                // this length's range.
                tableSize += ((end & 0x1ff80) - (code & 0x1ff80)) >> (16 - bits);
            }
            code = end;
        }
        // code now holds the total code space used. It must be a multiple of 0x8000, otherwise
        // error 101 is thrown.
        if ((code & 0x7fff) != 0) {
            throw new DataFormatException(101, "Code lengths don't add up ");
        }
        this.table = new short[tableSize];
        // Entries of the first 512 slots point to second-level tables for codes longer than 9 bits
        int pointer = 512;
        // Walking from 15 bits down, each 9-bit prefix gets one subtable, sized for the longest
        // code that begins with it.
        for (int bits = 15; bits >= 10; bits--) {
            int end = code & 0x1ff80;
            code -= blCount[bits] << (16 - bits);
            for (int start = code & 0x1ff80; start < end; start += 128) {
                this.table[BitReverse.reverse(start)] = (short)(-pointer << 4 | bits);
                pointer += 1 << (bits - 9);
            }
        }
        for (int i = 0; i < lengths.length; i++) {
            byte bits = lengths[i];
            if (bits == 0) { continue; }
            int ws = nextCode[bits];
            // The table index is the bit-reversed code, so bits read first from the stream are the
            // low bits of the index.
            int rev = BitReverse.reverse(ws);
            if (bits <= 9) {
                // A code shorter than 9 bits fills every slot whose low bits match it, stepping by
                // 1<<bits, so any trailing bits decode the same symbol.
                do {
                    this.table[rev] = (short)(i << 4 | bits);
                    rev += 1 << bits;
                } while (rev < 512);
            } else {
                // Finds the subtable through the low 9 bits, then fills it using the code's
                // remaining high bits.
                int j = this.table[rev & 0x1ff];
                int sublen = 1 << (j & 0xf);
                j = -(j >> 4);
                do {
                    this.table[j | (rev >> 9)] = (short)(i << 4 | bits);
                    rev += 1 << bits;
                } while (rev < sublen);
            }
            // Moves to the next code of this length in left-aligned form.
            nextCode[bits] += 1 << (16 - bits);
        }
    }

    public int decodeSymbol(BitInputStream input) {
        short lookahead, symbol;
        int bits = 9;
        // peekBits gives a negative value when fewer bits are available than asked for; the else
        // branch then works with the bits that remain.
        if ((lookahead = (short)input.peekBits(bits)) >= 0) {
            if ((symbol = table[lookahead]) >= 0) {
                input.skipBits(symbol & 0xf);
                return symbol >> 4;
            }
            // For a pointer entry, the low 4 bits give how many bits to peek for the subtable
            // lookup.
            int secondLevelStart = -(symbol >> 4);
            bits = symbol & 0xf;
            if ((lookahead = (short)input.peekBits(bits)) >= 0) {
                symbol = table[secondLevelStart | (lookahead >> 9)];
                input.skipBits(symbol & 0xf);
                return symbol >> 4;
            } else {
                bits = input.getBitCount();
                lookahead = (short)input.peekBits(bits);
                symbol = table[secondLevelStart | (lookahead >> 9)];
                // The symbol is accepted only if its full code length fits in the remaining bits.
                // Otherwise -1 means more input is needed.
                if ((symbol & 0xf) <= bits) {
                    input.skipBits(symbol & 0xf);
                    return symbol >> 4;
                } else { return -1; }
            }
        } else {
            bits = input.getBitCount();
            lookahead = (short)input.peekBits(bits);
            symbol = table[lookahead];
            if (symbol >= 0 && (symbol & 0xf) <= bits) {
                input.skipBits(symbol & 0xf);
                return symbol >> 4;
            } else { return -1; }
        }
    }
}

/*
 * Circular output window for a decompressor, which keeps bytes written but not yet read out. The
 * mask wrapping assumes a power-of-two size. writeByte, copyMatch and fillFromInput add bytes at
 * writeIndex and grow filled. readInto returns the oldest unread bytes and shrinks filled.
 */
package LansaFen;

public class SlidingWindow {
    private int size, mask;

    private byte[] buffer = null;
    private int filled = 0, writeIndex = 0;

    public SlidingWindow(int windowSize) {
        size = windowSize;
        mask = windowSize - 1;
        buffer = new byte[windowSize];
    }

    public void writeByte(int value) {
        // filled is not checked against the size here; readInto throws error 199 if filled goes
        // negative.
        filled++;
        buffer[writeIndex] = (byte)value;
        writeIndex = (writeIndex + 1 & mask);
    }

    // Byte-by-byte copy that wraps both the source and the destination index
    private void copyBytesSlow(int from, int length, int distance) {
        for (int k = 0; k < length; k++) {
            buffer[writeIndex] = buffer[from];
            writeIndex = (writeIndex + 1 & mask);
            from = mask & from + 1;
        }
    }

    /**
     * Copies length bytes starting distance bytes back from the write position, so a match may
     * repeat bytes it has just written.
     */
    public void copyMatch(int length, int distance) {
        filled += length;
        int i = writeIndex - distance & mask;
        int j = size - length;
        // Fast path, used only when neither the source run nor the destination run crosses the end
        // of the buffer.
        if (i <= j && writeIndex < j) {
            if (length <= distance) {
                System.arraycopy(buffer, i, buffer, writeIndex, length);
                writeIndex += length;
            } else {
                // Overlapping copy done one byte at a time going forward, so distance 1 and length
                // 5 repeats the last byte five times. arraycopy would copy the original bytes
                // instead of the repeated ones.
                int k = length;
                while (k-- > 0) {
                    buffer[writeIndex++] = buffer[i++];
                }
            }
        } else {
            copyBytesSlow(i, length, distance);
        }
    }

    /**
     * Reads no more than the free space and the bytes the input has available. Returns the number
     * of bytes actually stored.
     */
    public int fillFromInput(BitInputStream input, int length) throws DataFormatException {
        if (size - filled < length) { length = size - filled; }
        if (input.getAvailable() < length) { length = input.getAvailable(); }
        int i = writeIndex;
        int j = 0;
        int k = size - i;
        // When the read would pass the buffer end, it is split. The wrapped part is read only if
        // the first part was read in full.
        if (length > k) {
            j = input.readBytes(buffer, i, k);
            if (j == k) {
                j += input.readBytes(buffer, 0, length - k);
            }
        } else {
            j = input.readBytes(buffer, i, length);
        }
        writeIndex = writeIndex + j & mask;
        filled += j;
        return j;
    }

    public int available() { return size - filled; }

    public int filledCount() { return filled; }

    public int readInto(byte[] output, int offset, int length) throws DataFormatException {
        // i ends up at the end position of the requested bytes. When more is asked than is held,
        // every held byte is returned, ending at writeIndex.
        int i = writeIndex;
        if (length > filled) {
            length = filled;
        } else {
            i = (i - filled + length & mask);
        }
        // Part of the requested bytes that wraps around the end of the buffer
        int k = length - i;
        // For example, with size 32768, i = 100 and length 300, 200 bytes come from offset 32568
        // and then 100 bytes from offset 0.
        int m = length;
        if (k > 0) {
            System.arraycopy(buffer, size - k, output, offset, k);
            offset += k;
            m = i;
        }
        System.arraycopy(buffer, i - m, output, offset, m);
        filled -= length;
        if (filled < 0) {
            throw new DataFormatException(199, "window not filled");
        }
        return length;
    }
}

package LansaFen;

/**
 * Reads bits least-significant first. Bytes enter bitBuffer above the bits already held, up to two
 * bytes per refill.
 */
public class BitInputStream
{
	private byte[] buffer;
	private int position = 0;
	private int limit = 0;
	private int bitBuffer = 0;
	private int bitCount = 0;
	
	/**
	 * Get current bits without modifying the stream.
	 * @param n - bit count
	 * @return the requested bits, or -1 if not enough input is available.
	 */
	public int peekBits(int n)
	{
		// Refills 16 bits when at least two bytes remain, otherwise 8. It returns -1 if even that
		// cannot reach n.
		if(bitCount < n)
		{
			if(position == limit)
			{
				return -1;
			}
			else
			{
				if(position == limit - 1)
				{
					if(bitCount + 8 < n)
						return -1;
					bitBuffer |= ((int) buffer[position++] & 0xFF) << bitCount;
					bitCount += 8;
				}
				else
				{
					bitBuffer |= (((int) buffer[position++] & 0xFF) | (((int) buffer[position++] & 0xFF) << 8)) << bitCount;
					bitCount += 16;
				}
			}
		}
		// Example: n = 3 with bitBuffer 0b10110 returns 0b110.
		return bitBuffer & ((1 << n) - 1);
	}

	/**
	 * Drops the given number of bits from the bit buffer.
	 * @param bits 
	 */
	public void skipBits(int bits)
	{
		// The bits are not checked. Callers skip only what peekBits reported as available.
		bitBuffer >>= bits;
		bitCount -= bits;
	}

	/**
	 * Reads a number of bits from the stream.
	 * @return an int containing the value of the bits read,
	 * or -1 if not enough bits are available.
	 */
	public int readBits(int bits) throws DataFormatException
	{
		int value = peekBits(bits);
		if(value != -1)
			skipBits(bits);
		return value;
	}

	/**
	 * Tries to read a number of bits from the stream.
	 * @return an int containing the value of the bits read,
	 * or -1 if not enough bits are available.
	 */
	public int tryReadBits(int bits)
	{
		int value = peekBits(bits);
		if(value != -1)
			skipBits(bits);
		return value;
	}

	/**
	 * Gets the number of bits available in the bit buffer.
	 * @return number of bits currently available in bit buffer.
	 */
	public int getBitCount()
	{
		return bitCount;
	}

	/**
	 * Gets the number of bytes that can be read. Bits that do not make up an entire
	 * byte are not included in this number.
	 * @return the number of bytes that can be read from the bit buffer. 
	 */
	public int getAvailable()
	{
		// Example: 4 unread bytes plus 13 buffered bits gives 4 + 1 = 5 bytes.
		return limit - position + (bitCount >> 3);
	}

	/**
	 * Realigns the bit buffer at the next byte boundary.
	 */
	public void alignToByte()
	{
		// Drops bits up to the next byte boundary, for example 13 buffered bits leave 8.
		bitBuffer >>= (bitCount & 7);
		bitCount &= 0xfff8;
	}

	/**
	 * Indicates if all of the bytes available in the input buffer have been read.
	 * @return true if all of the bytes available in the input buffer have been read.
	 */
	public boolean isExhausted()
	{
		return position == limit;
	}

	/**
	 * Copies at most count bytes from the input buffer (plus any contiguous bytes in
	 * the bit buffer) to the output buffer. If fewer bytes than count are available,
	 * this method will copy the remaining bytes and return that number.
	 * @return number of bytes copied.
	 */
	public int readBytes(byte[] output, int offset, int count)
	{
		int extra = 0;
		// Expects a byte-aligned bit buffer. Whole buffered bytes are copied before any bytes from
		// the array.
		while(bitCount > 0 && count > 0)
		{
			output[offset] = (byte) bitBuffer;
			bitBuffer >>= 8;
			bitCount -= 8;
			count--;
			offset++;
			extra++;
		}
		if(count == 0)
			return extra;
		int avail = limit - position;
		if(count > avail)
			count = avail;
		System.arraycopy(buffer, position, output, offset, count);
		position += count;
		if(((position - limit) & 1) != 0)
		{
			bitBuffer = ((int) buffer[position++]) & 0xFF;
			bitCount = 8;
		}
		return count + extra;
	}

	/**
	 * Adds more input for the bit reader to process.
	 * @param input - data to add
	 * @param offset - offset in data where new input begins
	 * @param len - length of additional input
	 * @throws DataFormatException if the offset and length are out of range.
	 */
	public void setInput(byte[] input, int offset, int len) throws DataFormatException
	{
		// Unread bytes are copied ahead of the new input so no data is lost between calls.
		if(position < limit)
		{
			byte[] newBuffer = new byte[len + limit - position];
			System.arraycopy(this.buffer, position, newBuffer, 0, limit - position);
			System.arraycopy(input, offset, newBuffer, limit - position, len);
			input = newBuffer;
			len = newBuffer.length;
			offset = 0;
		}
		int end = offset + len;
		if((offset < 0) || (end > input.length) || (offset > end))
		{
			throw new DataFormatException(199, "Argument out of range");
		}
		// With an odd length, one byte goes straight into the bit buffer so that an even number of
		// bytes remains.
		if((len & 1) != 0)
		{
			bitBuffer |= ((int) input[offset++] & 0xFF) << bitCount;
			bitCount += 8;
		}
		this.buffer = input;
		position = offset;
		limit = end;
	}

}

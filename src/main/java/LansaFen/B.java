/*
 * Runs byte ranges through the subclass's abstract a(), which works on the buffer e in place, c
 * bytes at a time. Method a handles each chunk on its own. Method b XORs every input chunk into
 * the previous output before calling a(). Methods c and d call a() on the carried value and XOR
 * that result with the input. The buffer f keeps the carried value between calls, and a_ pads the
 * input according to g and h before passing it to g(...).
 */
package LansaFen;

abstract class B extends eb {
	protected B(byte [] arg0, int arg1, int arg2, int arg3, int arg4) {
		super(arg0, arg1, arg2, arg3, arg4);
	}
	protected abstract void a() throws Exception;
	
	/**
	 * The loop always moves whole groups of c bytes, so len should be a multiple of c; with c 8
	 * and len 16 it runs two passes.
	 */
	protected void a(byte[] in, int i0, int len, byte[] out, int i1) throws Exception {
		while (len > 0) {
			System.arraycopy(in, i0, e, 0, c);
			i0 += c;
			a();
			System.arraycopy(e, 0, out, i1, c);
			i1 += c;
			len -= c;
		}
	}

	protected void b(byte[] in, int i0, int len, byte[] out, int i1) throws Exception {
		// Starting from f lets one call continue the chain left by the previous call.
		System.arraycopy(f, 0, e, 0, c);
		while (len > 0) {
			for (int i = 0; i < c; i++) {
				e[i] ^= in[i0++];
			}
			a();
			System.arraycopy(e, 0, out, i1, c);
			i1 += c;
			len -= c;
		}
		// Stores the last output chunk in f so the next call chains on from it.
		System.arraycopy(e, 0, f, 0, c);
	}

	protected void c(byte[] in, int i0, int len, byte[] out, int i1) throws Exception {
		System.arraycopy(f, 0, e, 0, c);
		while (len > 0) {
			// a() runs before any input is used, and only min(len, c) bytes are XORed, so a short
			// final chunk works: with len 10 and c 8 it handles 8 bytes, then 2.
			a();
			int max = Math.min(len, c);
			for (int i = 0; i < max; i++) {
				out[i1++] = (byte)(e[i] ^ in[i0]);
				len--;
				i0++;
			}
		}
		System.arraycopy(e, 0, f, 0, c);
	}

	protected void d(byte[] in, int i0, int len, byte[] out, int i1) throws Exception {
		System.arraycopy(f, 0, e, 0, c);
		while (len > 0) {
			a();
			int max = Math.min(len, c);
			byte b;
			for (int i = 0; i < max; i++) {
				// Unlike c, the XOR result is written back into e, so the next a() runs on the
				// produced bytes rather than on its own previous output.
				e[i] = b = (byte)(e[i] ^ in[i0]);
				out[i1++] = b;
				len--;
				i0++;
			}
		}
		System.arraycopy(e, 0, f, 0, c);
	}

	protected void e(byte [] in, int i0, int len, byte [] out, int i1) throws Exception {
		// e is resized to exactly len, so any length goes through a() in one piece with no
		// padding.
		if (e == null || e.length != len) e = new byte[len];
		System.arraycopy(in, i0, e, 0, len);
		a();
		System.arraycopy(e, 0, out, i1, len);
	}

	public byte [] a_(byte [] in, int i0, int len) throws Exception {
		// Checks the upper bound, e.g. in.length 10, i0 4 and len 8 give 12 > 10 and throw.
		if (i0 + len > in.length) {
			throw new Exception("Offset and length combination goes beyond bounds of array.");
		}
		// When i is set, the whole range takes the single-piece path through e(), and padding
		// modes are ignored.
		if (i) {
			byte [] temp = new byte[len];
			this.e(in, i0, len, temp, 0);
			return temp;
		} else {
			byte [] userData = null;
			byte [] temp;
			int userDataLen = 0;
			// Bytes past the last full group, e.g. len 13 with c 8 gives 5.
			int overflow = len % c;

			// Adjust input buffer size according to padding mode.
			if((g == 4) || (g == 3)) {		// modes 3 and 4 leave the data size unchanged.
				userDataLen = len;
				userData = in;
			} else
			if((overflow > 0) && (h == 1)) {	// if the overflow is > 0 and no padding is requested, something is wrong.
				throw new Exception("Length is not a multiple of InputBlockSize and Padding is set to None.");
			} else
			if(h == 1) {	// if none is set, just use the input data.
				userDataLen = len;
				userData = in;
			} else {
				// With len 13 and c 8, adjust is 3 and userDataLen is 16, and under h 2 each pad
				// byte is 3. When overflow is 0, adjust equals c, so a whole extra group of c
				// bytes is appended.
				int adjust = c - overflow;

				if(adjust > 0) {
					userDataLen = len + adjust;
					userData = new byte [userDataLen];
					System.arraycopy(in, i0, userData, 0, len);
					byte pad = (byte)((h != 2) ? 0 : adjust); // padding 2 uses the pad length, others zeros.
					i0 = 0; // we copied the data out of in.

					for(int loi = len; loi < userDataLen; ++loi) {
						userData[loi] = pad;
					}

					len = userDataLen;
				} else {
					userDataLen = len;
					userData = in;
				}
			}

			// The output is sized to the padded length, so it can be longer than the len the
			// caller passed.
			temp = new byte[userDataLen];
			g(userData, i0, userDataLen, temp, 0);
			return temp;
		}
	}
}

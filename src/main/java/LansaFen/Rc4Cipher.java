/*
 * RC4 stream cipher. initState builds the 256-entry permutation from the key, and transform XORs
 * the data in place with the keystream. transform saves its two indices in xy, so a later call
 * continues the same stream; decrypt is the same operation.
 */
package LansaFen;

public class Rc4Cipher extends StreamCipherBase {
	
	/**
	 * An empty key throws ArithmeticException, from i % 0.
	 */
	static int [] initState(byte[] key) {
		int[] state = new int[256];
		for(int i = 0; i < state.length; i++)
			state[i] = i;
		int x = 0;
		for(int i = 0; i < 256; i++) {
			x = (x + state[i] + key[i % key.length]) & 0xff;
			int tmp = state[i];
			state[i] = state[x];
			state[x] = tmp;
		}
		return state;
	}
	
	static void transform(byte[] data, int[] state, int[] xy) {
		int i = xy[0];
		int j = xy[1];
		for(int k = 0; k < data.length; k++) {
			i = (i + 1) & 0xff;
			int sx = state[i];
			j = (j + sx) & 0xff;
			state[i] = state[j];
			state[j] = sx;
			byte keyData = (byte)state[(state[i] + sx) & 0xff];
			byte nextVal = data[k];
			data[k] = (byte)((nextVal ^ keyData) & 0xff);
		}
		xy[0] = i;
		xy[1] = j;
	}
	
	static void decrypt(byte[] data, int[] state, int[] xy) {
		transform(data, state, xy);
	}
	
}

/*
 * Builds an anonymous M that relays its callbacks back to the given J connection. Both byte-array
 * callbacks call the same in_connection.a, so J cannot tell which one fired. If any Throwable is
 * raised while building it, the result is null.
 */
package LansaFen;

class A {
	public static bv a(final J in_connection, Object in_eventObject) {
		return b(in_connection, in_eventObject);
	}

	private static bv b(final J in_connection, Object in_eventObject) {
		try {
			return new M(in_connection, in_eventObject) {
				public void a(byte[] b, String s, String s1, String s2, boolean[] b1) {
					in_connection.a(b, s, s1, s2, b1);
				}
				public void b(byte[] b, String s, String s1, String s2, boolean[] b1) {
					in_connection.a(b, s, s1, s2, b1);
				}
				public void d(String s) {
					in_connection.x(s);
				}
				public void a(bj exception, Object object, Object object1) {
					in_connection.a(exception, object, object1);
				}
			};
		} catch (Throwable throwable) {
			// no adapter could be created
		}
		// Reached only when constructing the adapter threw.
		return null;
	}
}

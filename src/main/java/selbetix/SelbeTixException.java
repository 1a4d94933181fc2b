package selbetix;

import LansaFen.DataFormatException;

/**
 * Signals an error reported by the component.
 */
public class SelbeTixException extends Exception {

	/* MEMBER VARIABLES */
	private int code;

	/* INTERNAL CONSTRUCTORS */
	private static Throwable findRootCause(Throwable ex) {
		while (ex != null && ex instanceof DataFormatException) {
			ex = ex.getCause();
		}
		return ex;
	}
	public SelbeTixException(DataFormatException ex) {
		super(ex.getMessage(), findRootCause(ex));
		this.code = ex.getCode();
	}

	/**
	 * The numeric error code.
	 */
	public int getCode() { return this.code; }

}

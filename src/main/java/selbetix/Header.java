package selbetix;

import LansaFen.DataFormatException;
import LansaFen.NamedValue;

/**
 * A header given as a field/value pair.
 */
public class Header implements Cloneable {

	/* MEMBER VARIABLES */
	private NamedValue delegate = null;

	/* NO-ARG CONSTRUCTOR */
	public Header() {
		this.delegate = new NamedValue();
	}

	/* PARAMETERIZED CONSTRUCTOR */
	public Header(String Field, String Value) {
		this.delegate = new NamedValue(Field, Value);
	}

	/* INTERNAL CONSTRUCTOR */
	Header(NamedValue delegate) {
		this.delegate = delegate;
	}

	/* INTERNAL ACCESS */
	NamedValue getDelegate() {
		return this.delegate;
	}
	
	/* MEMBER ACCESSORS */
	
	/** The name portion of the name/value pair. **/
	public String getField() {
		return this.delegate.getField();
	}

	/** The name portion of the name/value pair. **/
	public void setField(String field) throws SelbeTixException {
		try {
			this.delegate.setField(field);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/** The value portion of the name/value pair. **/
	public String getValue() {
		return this.delegate.getValue();
	}

	/** The value portion of the name/value pair. **/
	public void setValue(String value) throws SelbeTixException {
		try {
			this.delegate.setValue(value);
		} catch (DataFormatException ex) {
			throw new SelbeTixException(ex);
		}
	}

	/* CLONE */
	public Object clone() throws CloneNotSupportedException {
		return new Header((NamedValue)this.delegate.clone());
	}

}

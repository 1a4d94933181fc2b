/*
 * Holds Header items backed by a list of NamedValue delegates, converting between the two through
 * wrap and unwrap. addAll inserts clones of the given Headers, and clone copies every delegate
 * into a new Vector with the same read-only flag, so neither method shares delegates with its
 * source.
 */
package selbetix;

import LansaFen.ListBase;
import LansaFen.NamedValue;

/**
 * A collection of Header elements.
 */
public final class HeaderList extends ListBase<Header, NamedValue> implements Cloneable {
	
	/* INTERNAL CONSTRUCTOR */
	HeaderList(java.util.List list, boolean readonly) {
		super(list, readonly);
	}
	
	/* INTERNAL CONVERSION */
	@Override
	protected Header wrap(NamedValue delegate) {
		return new Header(delegate);
	}
	@Override
	protected NamedValue unwrap(Header item) {
		return item.getDelegate();
	}
	
	/**
	 * Provides access to the nth item of the collection.
	 */
	public Header item(int i) {
		return get(i);
	}

	/* STANDARD OVERRIDES */
	public boolean addAll(java.util.Collection<? extends Header> c) {
		return addAll(size(), c);
	}
	public boolean addAll(int i, java.util.Collection<? extends Header> c) {
		if (this.readOnly) {
			throw new UnsupportedOperationException("Operation prohibited: list is read-only.");
		}
		java.util.Iterator<? extends Header> iter = c.iterator();
		// Any non-empty collection yields true; an empty one inserts nothing and yields false.
		boolean result = iter.hasNext();
		int insertAt = i;
		while (iter.hasNext()) {
			try {
				// Cloning keeps the caller's Headers separate from this list. insertAt advances
				// after each insert to keep the input order: adding A and B at index 2 puts A at 2
				// and B at 3.
				add(insertAt, (Header)iter.next().clone());
				insertAt++;
			} catch (CloneNotSupportedException ex) {
				/* an element that cannot be cloned cannot be added */
				throw new IllegalArgumentException("Element cannot be cloned.", ex);
			}
		}
		return result;
	}
	public int size() {
		return super.size();
	}
	
	/* CLONE */
	public Object clone() throws CloneNotSupportedException {
		java.util.List clonedListDelegate = new java.util.Vector();
		for (int i = 0; i < size(); i++) {
			// Cloning each delegate gives the copy its own NamedValue objects.
			clonedListDelegate.add(unwrap(get(i)).clone());
		}
		return new HeaderList(clonedListDelegate, this.readOnly);
	}

}

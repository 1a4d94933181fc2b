/*
 * Iterator adapter that walks an underlying raw iterator and turns each element into the output
 * type through the subclass's convert method.
 */
package LansaFen;

import java.util.Iterator;

abstract class ConvertingIterator<OUT_T, IN_T> implements Iterator<OUT_T>
{
    private Iterator iterator;
    protected boolean readOnly;
    
    public ConvertingIterator(final Iterator iterator, final boolean readOnly) {
        this.iterator = iterator;
        this.readOnly = readOnly;
    }
    
    protected abstract OUT_T convert(final IN_T p0);
    
    protected final OUT_T convertNonNull(final IN_T value) {
        // Null elements pass through as null, so convert never sees null.
        return (value == null) ? null : this.convert(value);
    }
    
    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }
    
    @Override
    public OUT_T next() {
        return this.convertNonNull((IN_T) this.iterator.next());
    }
    
    @Override
    public void remove() {
        // When read-only, removal is refused before the underlying iterator is touched, so the
        // source collection stays unchanged.
        if (this.readOnly) {
            throw new UnsupportedOperationException("Operation prohibited: collection is read-only.");
        }
        this.iterator.remove();
    }
}

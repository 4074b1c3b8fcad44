/*
 * Iterator base whose remove always throws UnsupportedOperationException, so subclasses only
 * supply hasNext and next.
 */
package app.core2;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

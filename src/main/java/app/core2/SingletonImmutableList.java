/*
 * Immutable set holding exactly one element. Membership, hash code and toString all delegate to
 * that element, and both iterators yield it once.
 */
package app.core2;

import java.util.Iterator;

public final class SingletonImmutableList extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableList(Object obj) {
        this.element = obj;
    }

    @Override
    public final int copyInto(Object[] dest, int i) {
        // Writes the single element at index i and returns i+1 as the next free index.
        dest[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object o) {
        // Calls equals on the stored element, so the element must be non-null.
        return this.element.equals(o);
    }

    @Override
    public final UnmodifiableIterator listIterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return android.supportv1.v7.widget.w0_2.c("[", this.element.toString(), "]");
    }
}

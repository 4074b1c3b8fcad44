/*
 * Immutable set that stores its elements in one array for ordered iteration and also in an
 * open-addressed hash table for membership tests. The hash code is precomputed and passed in.
 * Iteration goes through an array-backed list that is built on first use and cached in cachedList.
 */
package app.core2;

import ads.FragmentUtils;

import java.util.Iterator;

public final class RegularImmutableList extends ImmutableSetBase {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final RegularImmutableList EMPTY = new RegularImmutableList(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    /**
     * contains masks each probe index with this value, so the hash table's length must be a power
     * of two and this mask its length minus one.
     */
    public final transient int hashMask;
    /**
     * Only the first size entries of elements belong to the set.
     */
    public final transient int size;

    public RegularImmutableList(Object[] objArr, int i, Object[] objArr2, int i2, int i3) {
        this.elements = objArr;
        this.hashCodeValue = i;
        this.hashTable = objArr2;
        this.hashMask = i2;
        this.size = i3;
    }

    @Override
    public final int copyInto(Object[] os, int i) {
        // Appends the elements to os starting at i and returns the next free index; for example,
        // size 3 and i 2 returns 5.
        System.arraycopy(this.elements, 0, os, i, this.size);
        return i + this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int sizeOf() {
        return this.size;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] objArr = this.hashTable;
        // Null is never a member, and the EMPTY instance's zero-length table answers false without
        // probing.
        if (obj == null || objArr.length == 0) {
            return false;
        }
        // Open addressing: probe the slots that follow the hashed one.
        int index = FragmentUtils.smearHash(obj.hashCode());
        while (true) {
            int slot = index & this.hashMask;
            Object candidate = objArr[slot];
            // An empty slot ends the search. This requires the table to keep at least one null
            // slot, or probing for an absent object would never stop.
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            // The next pass masks this index again, so probing wraps from the end of the table to
            // the start.
            index = slot + 1;
        }
    }

    @Override
    public final Iterator iterator() {
        MultiImageBinding list = this.cachedList;
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final UnmodifiableIterator listIterator() {
        MultiImageBinding list = this.cachedList;
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public final MultiImageBinding createAsList() {
        Object[] elements = this.elements;
        int size = this.size;
        // Reading the field makes sure the list class is initialised.
        IndexedIterator emptyIterator = MultiImageBinding.EMPTY_ITERATOR;
        // An empty set shares ArrayBackedList.EMPTY instead of allocating a new list.
        return size == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(elements, size);
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final int size() {
        return this.size;
    }
}

/*
 * Raw comparator that orders SortableEntry objects by their value field, using d1.value minus
 * d2.value cast to int.
 */
package app.comment;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public int compare(Object e1, Object e2) {
        SortableEntry d1 = (SortableEntry) e1;
        SortableEntry d2 = (SortableEntry) e2;
        return (int) (d1.value - d2.value);
    }
}

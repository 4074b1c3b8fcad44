/*
 * Orders int arrays in ascending order of their first element; the constructor argument is
 * ignored.
 */
package app.sort;

import java.util.Comparator;

public class FirstElementComparator implements Comparator<int[]> {
    public FirstElementComparator(Object sorter) {
    }

    @Override
    public int compare(int[] a, int[] b) {
        // A negative result means a sorts first; for example, first elements 3 and 5 give -2.
        return a[0] - b[0];
    }
}

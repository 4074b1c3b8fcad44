/*
 * Mutable window of wheel items: count items starting at index start, so the last index is start +
 * count - 1.
 */
package picker;

public class ItemRange {
    public int start;
    public int count;
    public ItemRange() {
        start = 0;
        this.count = 0;
    }

    public ItemRange(int start, int count) {
        this.start = start;
        this.count = count;
    }
}

/*
 * Groups values under equal keys and tracks key order in a circular doubly linked list around a
 * sentinel head, with a HashMap for lookup. get moves its key to the front and pops that key's
 * newest value, put adds new keys at the back, and removeLast evicts from the back. For example,
 * put(A,x) then put(B,y) gives the order A,B; get(B) moves B ahead of A, so removeLast returns x.
 */
package app.pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Recyclable, V> {
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            // An equal key is already stored, so the caller's key is recycled and the stored one
            // kept.
            key.recycle();
        }

        // Move entry to head
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        V result = entry.pop();
        return result;
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // A new entry links to itself, so these two unlink steps change nothing; the next four
            // splice it in just before head, at the back.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            entry.prev = head.prev;
            entry.next = head;
            entry.prev.next = entry;
            entry.next.prev = entry;
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;

        // Walks from the back. An entry with no values left is unlinked, dropped from the map and
        // has its key recycled, then the walk moves to the previous entry.
        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            // Remove empty entry.
            last.prev.next = last.next;
            last.next.prev = last.prev;
            keyToEntry.remove(last.key);
            last.key.recycle();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry<K, V> current = head.next;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{')
                    .append(current.key)
                    .append(':')
                    .append(current.values != null ? current.values.size() : 0)
                    .append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Drops the trailing comma and space after the last group.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            prev = next = this;
            this.key = key;
        }

        /**
         * Takes the most recently added value, so the values of one key come back last in, first
         * out; returns null when none remain.
         */
        public V pop() {
            int size = values != null ? values.size() : 0;
            return size > 0 ? values.remove(size - 1) : null;
        }
    }
}

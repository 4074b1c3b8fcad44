/*
 * Static array helpers plus two interface roles: binary searches over a sorted prefix that encode
 * a miss as a negative insertion point, capacity rounding to 2^i minus 12, a supplier of the
 * current flag set, and a parser that builds a TypedItem from a JSON map's type member.
 */
package app.support.core;

import app.json.JsonMap;
import app.json.JsonNode;
import app.json.JsonValue;
import app.model.GenericItem;
import app.model.TypedItem;
import app.platform.FlagRegistry;

import com.karumi.dexter.R;

import java.util.Objects;

public class ArrayUtils implements ads.ValueSupplier, TypedItem.Parser {
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight,
            R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
            R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop};
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final ArrayUtils INSTANCE = new ArrayUtils();

    public ArrayUtils() {}

    public ArrayUtils(int number, String text, long value) {}

    public static int binarySearchInts(int[] array, int size, int value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            // Addition binds tighter than >>>, so this is (lo+hi) shifted unsigned, which stays
            // non-negative even if the sum overflows int.
            int mid = lo + hi >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            hi = mid - 1;
        }
        // Only indexes 0 to size-1 are searched, and they must be ascending. A miss returns
        // -(insertion point)-1: searching 4 in {1,3,5} ends with lo=2 and returns -3, so ~result
        // gives back the slot.
        return lo ^ -1;
    }

    public static int binarySearchLongs(long[] array, int size, long value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
                continue;
            }
            if (midValue > value) {
                hi = mid - 1;
                continue;
            }
            return mid;
        }
        return lo ^ -1;
    }

    public static boolean equalObjects(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns the first of 4, 20, 52, 116, ... (2^i-12) that is at least need, so need 10 gives
     * 20; a need past the loop's largest value comes back unchanged.
     */
    public static int idealIntArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            int size = (1 << i) - 12;
            if (need <= size) {
                return size;
            }
        }
        return need;
    }

    @Override
    public Object supply() {
        ads.FlagKey flagKey = ads.FlagKeys.DEFAULT;
        return FlagRegistry.INSTANCE.flags().current();
    }

    /**
     * Scales to 4 bytes per slot and back: n=3 asks for 12, gets 20 and returns 5.
     * idealLongArraySize does the same with 8 bytes.
     */
    public static int idealObjectArraySize(int n) {
        return ArrayUtils.idealIntArraySize(n * 4) / 4;
    }

    public static int idealLongArraySize(int n) {
        return ArrayUtils.idealIntArraySize(n * 8) / 8;
    }

    /**
     * A missing type member throws NullPointerException. A type that is not a JsonValue yields
     * null, and an unregistered type name falls back to a plain GenericItem; either way the item
     * then reads the whole map.
     */
    public TypedItem parse(JsonMap json) {
        JsonNode type = json.getMember("type");
        Objects.requireNonNull(type);
        TypedItem item;
        if (!(type instanceof JsonValue)) {
            item = null;
        } else {
            String typeName = type.asString();
            GenericItem.Factory factory = GenericItem.FACTORIES.get(typeName);
            if (factory == null) {
                item = new GenericItem();
            } else {
                item = factory.create();
            }
            item.readFrom(json);
        }
        return item;
    }
}

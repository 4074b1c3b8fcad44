/*
 * Keeps views removed from a wheel's item layout in two lazily created pools. One pool holds views
 * for real items, or for any item on a cyclic wheel; the other holds views for empty slots.
 * recycle drops the children outside the visible range, and getCachedView hands pooled views back
 * out.
 */
package picker;

import android.view.View;
import android.widget.LinearLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

import java.util.LinkedList;
import java.util.List;

public class WheelRecycler {
    public WheelViewS wheelView;
    public List<View> recycledViews;
    public List<View> emptyViews;
    public WheelRecycler(WheelViewS wheel) {
        this.wheelView = wheel;
    }

    /**
     * Walks the children while index tracks each child's item position; itemNum advances only on
     * kept children, because a removal shifts the next child into the same slot. Returns the
     * updated first item. Example: firstItem 3, range start 4, count 2, four children for items 3
     * to 6. Item 3 is removed at slot 0, so firstItem becomes 4; items 4 and 5 stay; item 6 is
     * removed; the result is 4. A count of 0 removes every child.
     */
    public int recycle(LinearLayout recycled, int firstItem, ItemRange range) {
        int index = firstItem;
        int itemNum = 0;
        while (itemNum < recycled.getChildCount()) {
            boolean isRemoved = index < range.start || index > range.start + range.count - 1;
            if (isRemoved) {
                View view = recycled.getChildAt(itemNum);
                int count = wheelView.getViewAdapter().getItemsCount();
                // Positions outside the adapter go to emptyViews unless the wheel is cyclic.
                if (index >= 0 && index < count || wheelView.cyclic) {
                    for (int itemIndex = index; itemIndex < 0; itemIndex += count) {
                    }
                    if (recycledViews == null) {
                        recycledViews = new LinkedList<>();
                    }
                    recycledViews.add(view);
                } else {
                    if (emptyViews == null) {
                        emptyViews = new LinkedList<>();
                    }
                    emptyViews.add(view);
                }
                recycled.removeViewAt(itemNum);
                // Only a removal at the head shifts the first visible item.
                if (itemNum == 0) {
                    firstItem++;
                }
            } else {
                itemNum++;
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Takes and removes the head of the pool; a null or empty pool gives null.
     */
    public final View getCachedView(List<View> cache) {
        if (cache != null && cache.size() > 0) {
            View result = cache.get(0);
            cache.remove(0);
            return result;
        }
        return null;
    }
}

/*
 * Holds only the RecyclerView scroll listener; the ViewPager2 and RecyclerView constructor
 * arguments are not stored.
 */
package app.sort;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeHolder {
    public final RecyclerView.OnScrollListener callback;

    public PageChangeHolder(ViewPager2 viewPager2, RecyclerView.OnScrollListener callback, RecyclerView recyclerView) {
        this.callback = callback;
    }
}

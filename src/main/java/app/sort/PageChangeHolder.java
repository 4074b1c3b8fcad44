package app.sort;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeHolder {
    public final androidx.viewpager2.widget.c_2 callback;

    /**
     * Holds only the callback passed in; the pager and recycler view are not kept.
     */
    public PageChangeHolder(ViewPager2 viewPager2, androidx.viewpager2.widget.c_2 callback, RecyclerView recyclerView) {
        this.callback = callback;
    }
}

/*
 * ViewPager2 adapter for the walkthrough that builds three WalkThoughtDetailFragment pages, each
 * with its own background drawable, hosted by the activity's fragment manager and lifecycle.
 */
package app.walkthrough;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

public final class WalkThoughtPagerAdapter extends FragmentStateAdapter {
    public WalkThoughtPagerAdapter(FragmentActivity fragment) {
        super(fragment.getSupportFragmentManager(), fragment.getLifecycle());
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 1 and 2 get the second and third backgrounds; position 0 and any other value
        // fall through to the first.
        switch (position) {
            case 1: {
                return WalkThoughtDetailFragment.newInstance(R.drawable.bg_wt_2);
            }
            case 2: {
                return WalkThoughtDetailFragment.newInstance(R.drawable.bg_wt_3);
            }
        }
        return WalkThoughtDetailFragment.newInstance(R.drawable.bg_wt_1);
    }

    @Override
    public int getItemCount() {
        // The fixed count of three must match the three cases handled by
        // WalkThoughtPageChangeListener.
        return 3;
    }
}

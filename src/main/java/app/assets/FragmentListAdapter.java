/*
 * Serves a fixed list of already built fragments to a ViewPager2: the page at position i is
 * fragments.get(i), and the page count is the list size.
 */
package app.assets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.docs.ui.BaseFragment;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * Kept as passed, not copied, so later changes to this list change the pages the adapter
     * reports.
     */
    public final ArrayList<BaseFragment<?, ?>> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<BaseFragment<?, ?>> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the existing instance rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}

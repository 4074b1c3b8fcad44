/*
 * Supplies ViewPager2 pages from a list of fragments given by the caller.
 */
package app.doclist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.docs.ui.BaseFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentAdapter extends FragmentStateAdapter {

    public final ArrayList<BaseFragment<?, ?>> fragments;

    public TabFragmentAdapter(FragmentActivity activity, ArrayList<BaseFragment<?, ?>> fragments) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        // The list reference is kept as given, so the page count follows later changes to that
        // list.
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the existing fragment at that position rather than building a new one.
        Object obj = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "fragments[position]");
        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}

/*
 * Reacts to ViewPager2 page selection on the walkthrough screen by updating the owning activity.
 * It records a 1-based page number, moves the page indicator, switches which buttons are visible
 * and sets the title and description text for the page. Scroll and scroll-state callbacks are
 * ignored. Pages 1 and 2 have their own cases, and every other position, including the first page
 * at 0, falls into the default branch. The activity's binding must already exist when a page is
 * selected, because each step reads views from it.
 */
package app.walkthrough;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import kotlin.jvm.internal.Intrinsics;

public final class WalkThoughtPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final WalkThoughtActivity activity;

    public WalkThoughtPageChangeListener(WalkThoughtActivity walkThoughtActivity) {
        super();
        activity = walkThoughtActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores a 1-based page number, so position 0 becomes 1 and position 2 becomes 3.
        activity.currentPage = position + 1;

        // The indicator takes the 0-based position unchanged.
        activity.getBinding().pageIndicator.setSelection(position);
        switch (position) {
            // The default branch handles position 0 and any unexpected position: Skip and Next are
            // shown, Get Started is hidden with INVISIBLE so the layout keeps its space, and the
            // first page text is used.
            default: {
                View view = activity.getBinding().btnSkip;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnSkip");
                view.setVisibility(View.VISIBLE);
                view = activity.getBinding().btnGetStarted;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnGetStarted");
                view.setVisibility(View.INVISIBLE);
                view = activity.getBinding().btnNextStep;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnNextStep");
                view.setVisibility(View.VISIBLE);
                activity.getBinding().tvTitle.setText(activity.getString(R.string.walkthought_title_0_new));
                activity.getBinding().tvDescription.setText(activity.getString(R.string.walkthought_des_0_new));
                break;
            }

            // On the middle page Skip is hidden but Next stays, so the user cannot skip from here.
            case 1: {
                View view = activity.getBinding().btnSkip;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnSkip");
                view.setVisibility(View.INVISIBLE);
                view = activity.getBinding().btnGetStarted;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnGetStarted");
                view.setVisibility(View.INVISIBLE);
                view = activity.getBinding().btnNextStep;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnNextStep");
                view.setVisibility(View.VISIBLE);

                activity.getBinding().tvTitle.setText(activity.getString(R.string.walkthought_title_1));
                activity.getBinding().tvDescription.setText(activity.getString(R.string.walkthought_des_1));
                break;
            }
            // On the last page only Get Started is visible; Skip and Next are both hidden.
            case 2: {
                View view = activity.getBinding().btnSkip;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnSkip");
                view.setVisibility(View.INVISIBLE);
                view = activity.getBinding().btnGetStarted;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnGetStarted");
                view.setVisibility(View.VISIBLE);
                view = activity.getBinding().btnNextStep;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnNextStep");
                view.setVisibility(View.INVISIBLE);

                activity.getBinding().tvTitle.setText(activity.getString(R.string.walkthought_title_2));
                activity.getBinding().tvDescription.setText(activity.getString(R.string.walkthought_des_2));
                break;
            }
        }

    }
}

package app.walkthrough;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class WalkThoughtPageTransformer implements ViewPager.PageTransformer, ViewPager2.PageTransformer {

    /**
     * Smallest scale a page reaches, when it is a full page width to the right.
     */
    final float MIN_SCALE_3 = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) {//[-Infinity,-1)
            //This page is way off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 0) { //[-1,0]
            //Use the default slide transition when moving to the left page
            page.setAlpha(1f);
            // Reset what the (0,1] branch changed, since the same page view moves between both
            // ranges while swiping.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) { //(0,1]
            //Phase the page out according to its position offset, 0 < |offset| <= 1
            page.setAlpha(1 - position);
            // Shifting left by the same fraction of the width cancels the pager's slide, so the
            // page fades and grows in place.
            page.setTranslationX(pageWidth * -position);
            // At position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875; at position 1 it is 0.75.
            float scaleFactor = MIN_SCALE_3 + (1 - MIN_SCALE_3) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else { //(1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }

    }
}

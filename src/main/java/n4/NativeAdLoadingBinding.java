/*
 * Holds the views of a native ad layout that shows a loading state: the root, two frames, a
 * progress bar, an empty-state layout, a shimmer layout and a RecyclerView. The constructor takes
 * the ad text views, MediaView, rating bar, icon and loading rows as well, in a fixed positional
 * order, and assigns the seven listed views to fields. getRoot returns the root.
 */
package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout frameC;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Several parameters share types, e.g. frameB and frameC are both FrameLayout and most text
     * views are TextView, so argument order is checked only by position, not by the compiler.
     */
    public NativeAdLoadingBinding(@NonNull FrameLayout rootView,
                                   @NonNull TextView callToActionText, @NonNull AppCompatTextView bodyText,
                                   @NonNull TextView advertiserText,
                                   @NonNull TextView callToActionText2,
                                   @NonNull MediaView mediaView, @NonNull TextView storeText,
                                   @NonNull RatingBar ratingBar, @NonNull TextView priceText,
                                   @NonNull AppCompatImageView iconView, @NonNull FrameLayout frameB,
                                   @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
                                   @NonNull FrameLayout frameC, @NonNull ProgressBar progressBar,
                                   @NonNull ConstraintLayout emptyLayout,
                                   @NonNull ShimmerFrameLayout shimmerLayout,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull TextView captionText) {
        this.rootView = rootView;
        // frameB comes from the eleventh argument and frameC from the fourteenth, matching the
        // parameter names.
        this.frameB = frameB;
        this.frameC = frameC;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Holds the views of a native ad area with loading and empty states: a FrameLayout root, two
 * placeholder frames, a progress bar, an empty layout, a shimmer layout and a RecyclerView. The
 * constructor receives the full set of ad views, including a Google Mobile Ads MediaView, rating
 * bar and icon, of which it stores the root and these six.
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

public final class NativeAdBinding2 implements ViewBinding {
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

  public NativeAdBinding2(@NonNull FrameLayout rootView, @NonNull TextView ad,
      @NonNull AppCompatTextView adDes, @NonNull TextView adOptionName, @NonNull TextView btAd,
      @NonNull MediaView mediaView, @NonNull TextView mediaText,
      @NonNull RatingBar ratingBar, @NonNull TextView textView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout layoutAdLoading, @NonNull LinearLayout layoutAdLoading2,
      @NonNull FrameLayout fullAdplaceholder, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout emptyLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    // frameB is the flAdplaceholder argument and frameC the fullAdplaceholder argument, so callers
    // must not swap these two FrameLayout parameters.
    this.frameB = flAdplaceholder;
    this.frameC = fullAdplaceholder;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout root passed first to the constructor.
    return rootView;
  }

}

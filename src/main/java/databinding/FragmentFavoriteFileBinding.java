/*
 * Gives typed access to six views of the fragment_favorite_file layout, so callers do not have to
 * look them up again. Callers get an instance from inflate or bind. inflate builds the view tree
 * and hands it to bind. bind resolves each ID in a fixed order and either returns a fully filled
 * binding or throws. The private constructor sets every field exactly once, so a binding stays
 * tied to the one view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of fragment_favorite_file (the Last-30-days tab): file list, loading bar, empty state and its native ad.
 */
public final class FragmentFavoriteFileBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts the view it receives to FrameLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAdsEmpty;

  @NonNull
  public final FrameLayout layoutEmptyAd;

  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final LinearLayout layoutNoFile;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final RecyclerView recFile;

  /**
   * The constructor is private, so every instance comes from bind after all six lookups have
   * succeeded, and no field can be null.
   */
  private FragmentFavoriteFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutAdsEmpty, @NonNull FrameLayout layoutEmptyAd, @NonNull ProgressBar layoutLoading, @NonNull LinearLayout layoutNoFile, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull RecyclerView recFile) {
    this.rootView = rootView;
    this.layoutAdsEmpty = layoutAdsEmpty;
    this.layoutEmptyAd = layoutEmptyAd;
    this.layoutLoading = layoutLoading;
    this.layoutNoFile = layoutNoFile;
    this.layoutShimmer = layoutShimmer;
    this.recFile = recFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout rather than View, so callers can use FrameLayout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so parent only supplies layout params. Attaching
    // is done by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteFileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. For example, if layout_empty_ad is absent, the remaining lookups are skipped and the
    // exception names layout_empty_ad, not layout_ads_empty.
    missingId: {
      id = R.id.layout_ads_empty;
      FrameLayout layoutAdsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty_ad;
      FrameLayout layoutEmptyAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAd == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_file;
      LinearLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFile == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.rec_file;
      RecyclerView recFile = ViewBindings.findChildViewById(rootView, id);
      if (recFile == null) {
        break missingId;
      }

      return new FragmentFavoriteFileBinding((FrameLayout) rootView, layoutAdsEmpty, layoutEmptyAd, layoutLoading, layoutNoFile, layoutShimmer, recFile);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

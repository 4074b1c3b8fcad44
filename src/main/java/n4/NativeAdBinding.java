/*
 * Binds one item_native_ad row so list adapters can reach its ad fields and shimmer through typed
 * final fields. inflate creates the row and delegates to bind. bind finds twelve required children
 * in a fixed order and throws at the first missing one, naming its resource. The root is a plain
 * FrameLayout that holds a NativeAdView under ads_view, which the caller registers the ad views
 * with. The binding keeps only these references and never changes them after construction.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of item_native_ad: a native-ad row of the document lists, with a shimmer until the ad loads.
 */
public final class NativeAdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so the row's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * The NativeAdView is a child here, not the root as in NativeAdsBinding, so ad content and
   * clicks are wired through this field.
   */
  @NonNull
  public final NativeAdView adsView;

  @NonNull
  public final LinearLayout layoutApp;

  @NonNull
  public final LinearLayout layoutBody;

  /**
   * A ShimmerFrameLayout separate from adsView, so the caller can show one and hide the other
   * while the ad loads.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private NativeAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull NativeAdView adsView, @NonNull LinearLayout layoutApp, @NonNull LinearLayout layoutBody, @NonNull ShimmerFrameLayout layoutShimmer) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adsView = adsView;
    this.layoutApp = layoutApp;
    this.layoutBody = layoutBody;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row has no container LayoutParams until an adapter or caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned View is the row itself and not the parent. A
    // parent, when given, only supplies LayoutParams, as a RecyclerView item needs.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that could not be found.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id. A descendant of another type fails with ClassCastException on assignment.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ads_view;
      NativeAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.layout_app;
      LinearLayout layoutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutApp == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast then requires the row root to be
      // a FrameLayout.
      return new NativeAdBinding((FrameLayout) rootView, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adPrice, adStars, adStore, adsView, layoutApp, layoutBody, layoutShimmer);
    }
    // Turns the failing int id into its package:type/entry name, so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

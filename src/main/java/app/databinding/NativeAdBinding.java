/*
 * Gives typed access to eighteen required children of the inflated layout, from the ad asset views
 * to the RecyclerView. inflate builds the tree and passes its root to bind, which looks up each
 * child by id and builds the binding only if all are present. Otherwise bind throws
 * NullPointerException naming the first absent id. Unlike the child fields, the root is private,
 * so getRoot is the only way to reach it, and the binding keeps nothing but these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Binding of fragment_recent_file (the Recent tab): file list, loading bar, empty state and its native ad.
 */
public final class NativeAdBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach the root only through getRoot, which returns
   * it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  /**
   * Typed AppCompatTextView, unlike the other text fields. bind infers this type for the lookup,
   * so the view under ad_body must be an AppCompatTextView or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final FrameLayout layoutAdsEmpty;

  @NonNull
  public final LinearLayout layoutApp;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final FrameLayout layoutEmptyAd;

  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoFile;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final RecyclerView recFile;

  @NonNull
  public final TextView tevAds;

  public NativeAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adAdvertiser, @NonNull AppCompatTextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore, @NonNull AppCompatImageView imgEmpty, @NonNull FrameLayout layoutAdsEmpty, @NonNull LinearLayout layoutApp, @NonNull LinearLayout layoutBody, @NonNull FrameLayout layoutEmptyAd, @NonNull ProgressBar layoutLoading, @NonNull ConstraintLayout layoutNoFile, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull RecyclerView recFile, @NonNull TextView tevAds) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.imgEmpty = imgEmpty;
    this.layoutAdsEmpty = layoutAdsEmpty;
    this.layoutApp = layoutApp;
    this.layoutBody = layoutBody;
    this.layoutEmptyAd = layoutEmptyAd;
    this.layoutLoading = layoutLoading;
    this.layoutNoFile = layoutNoFile;
    this.layoutShimmer = layoutShimmer;
    this.recFile = recFile;
    this.tevAds = tevAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container LayoutParams, and the caller adds
    // getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would return the parent instead of the layout root
    // that bind needs. The parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recent_file, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Declared before the block so the id of the failing lookup is still set after the break.
    int id;
    // Each step sets id and then looks it up, so the first absent view wins. If all eight ad views
    // are found but img_empty is not, the exception names img_empty, even when later views such as
    // rec_file are missing too.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ad_media;
      // MediaView is the Mobile Ads SDK class. The view under ad_media must be that class or a
      // subclass, otherwise the inferred cast throws ClassCastException.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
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

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_ads_empty;
      FrameLayout layoutAdsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsEmpty == null) {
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
      ConstraintLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tev_ads;
      TextView tevAds = ViewBindings.findChildViewById(rootView, id);
      if (tevAds == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new NativeAdBinding((FrameLayout) rootView, adAdvertiser, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, imgEmpty, layoutAdsEmpty, layoutApp, layoutBody, layoutEmptyAd, layoutLoading, layoutNoFile, layoutShimmer, recFile, tevAds);
    }
    // Converts the failing id into its package:id/entry resource name so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

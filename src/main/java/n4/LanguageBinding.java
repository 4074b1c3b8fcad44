/*
 * Gives the language screen typed access to the views of activity_language: the title bar with its
 * back and done buttons, the list, the text views of a native ad, and a shimmer container. inflate
 * creates the tree and passes it to bind. bind finds seventeen children by id, in the order the
 * fields are declared, then builds the binding or throws, naming the first id it could not find.
 * Every field is a final reference set once by the constructor, and the binding holds no other
 * state. Which ad fields get filled, and when the shimmer or ad is shown, is left to the caller.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of activity_language: title bar with back and done, the language list and the native ad slot.
 */
public final class LanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * Looked up under the id adsView, not ads_view as in the two native-ad item bindings, and typed
   * NativeAdView, which the caller fills with the ad.
   */
  @NonNull
  public final NativeAdView adsView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final FrameLayout layoutLoadAd;

  @NonNull
  public final ShimmerFrameLayout layoutShimmerStart;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recSetting;

  @NonNull
  public final View row;

  @NonNull
  public final TextView tevAds;

  @NonNull
  public final TextView tevTitle;

  public LanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser, @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adsView, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnDone, @NonNull FrameLayout layoutLoadAd, @NonNull ShimmerFrameLayout layoutShimmerStart, @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView recSetting, @NonNull View row, @NonNull TextView tevAds, @NonNull TextView tevTitle) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adsView = adsView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.layoutLoadAd = layoutLoadAd;
    this.layoutShimmerStart = layoutShimmerStart;
    this.layoutTitle = layoutTitle;
    this.recSetting = recSetting;
    this.row = row;
    this.tevAds = tevAds;
    this.tevTitle = tevTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container LayoutParams, and nothing is attached, so the
    // activity must set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned View is the layout's own root. A parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break it names the child that was absent.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      // findChildViewById looks only below rootView and returns null if no descendant has the id.
      // A descendant of another widget type causes a ClassCastException on assignment instead of a
      // null.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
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
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // The id here is written adsView, in camel case, while the other ids are in snake case; a
      // layout that renames it makes bind fail at this step.
      id = R.id.adsView;
      NativeAdView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_load_ad;
      FrameLayout layoutLoadAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadAd == null) {
        break missingId;
      }

      id = R.id.layout_shimmer_start;
      ShimmerFrameLayout layoutShimmerStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerStart == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rec_setting;
      RecyclerView recSetting = ViewBindings.findChildViewById(rootView, id);
      if (recSetting == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.tev_ads;
      TextView tevAds = ViewBindings.findChildViewById(rootView, id);
      if (tevAds == null) {
        break missingId;
      }

      id = R.id.tev_title;
      TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle == null) {
        break missingId;
      }

      // The lookups succeeded only if all seventeen are non-null. The cast then requires the root
      // to be a ConstraintLayout, otherwise ClassCastException.
      return new LanguageBinding((ConstraintLayout) rootView, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adStars, adsView, btnBack, btnDone, layoutLoadAd, layoutShimmerStart, layoutTitle, recSetting, row, tevAds, tevTitle);
    }
    // Converts the failing id to its package:type/entry resource name, so the message names the
    // view in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

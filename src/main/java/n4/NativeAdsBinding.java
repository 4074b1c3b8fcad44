/*
 * Gives ad code typed access to the views of the native ad template with media: the shimmer, the
 * ad container, the media view, the icon, the text fields, the star rating and the call-to-action
 * button. inflate builds the tree and passes it to bind. bind looks up eleven children in a fixed
 * order and constructs the binding only when all are present. Unlike the item_native_ad binding,
 * the NativeAdView is the root, so registering ad views goes through getRoot. Fields are final and
 * set once.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of native_ads_template_media, a native ad cell with a media view (the grid of
 * FileListAdapter2). The root is the NativeAdView; layoutShimmer shows while the ad loads.
 */
public final class NativeAdsBinding implements ViewBinding {
    /**
     * bind casts the inflated root to NativeAdView, so the template's top element must be that
     * class; getRoot returns it.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    /**
     * Although named adsView, this is a LinearLayout found by ads_view, not the NativeAdView. The
     * NativeAdView is rootView.
     */
    @NonNull
    public final LinearLayout adsView;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final TextView adStore;

    /**
     * A Button here, whereas item_native_ad uses a TextView under the same id, so code shared
     * between the two bindings can only treat it as a TextView.
     */
    @NonNull
    public final Button adCallToAction;

    public NativeAdsBinding(@NonNull NativeAdView rootView, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull LinearLayout adsView, @NonNull MediaView adMedia, @NonNull ImageView adAppIcon, @NonNull TextView adHeadline, @NonNull TextView adAdvertiser, @NonNull TextView adBody, @NonNull RatingBar adStars, @NonNull TextView adPrice, @NonNull TextView adStore, @NonNull Button adCallToAction) {
        this.rootView = rootView;
        this.layoutShimmer = layoutShimmer;
        this.adsView = adsView;
        this.adMedia = adMedia;
        this.adAppIcon = adAppIcon;
        this.adHeadline = adHeadline;
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adStars = adStars;
        this.adPrice = adPrice;
        this.adStore = adStore;
        this.adCallToAction = adCallToAction;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container LayoutParams and is not attached; the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned View is the NativeAdView root rather than the
        // parent. A parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.native_ads_template_media, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static NativeAdsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it still holds the id of the child that was
        // absent.
        int id;
        missingId: {
            id = R.id.layout_shimmer;
            // findChildViewById searches only the descendants of rootView and returns null when
            // none has the id. A descendant of the wrong class fails with ClassCastException on
            // assignment.
            ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            id = R.id.ads_view;
            LinearLayout adsView = ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }
            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }
            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }
            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }
            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }
            id = R.id.ad_price;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }
            id = R.id.ad_store;
            TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            // A view under ad_call_to_action that is not a Button subclass fails here with
            // ClassCastException rather than reaching the missing-view exception.
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded. The cast then requires the template
            // root to be a NativeAdView, otherwise ClassCastException.
            return new NativeAdsBinding((NativeAdView) rootView, layoutShimmer, adsView, adMedia, adAppIcon, adHeadline, adAdvertiser, adBody, adStars, adPrice, adStore, adCallToAction);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message
        // identifies which view the template lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

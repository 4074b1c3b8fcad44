/*
 * Collects eighteen required children of the quit dialog layout into public fields: nine ad asset
 * views, a NativeAdView, four TextViews, a LinearLayout, a ViewPager and two plain views. inflate
 * builds the tree and hands its root to bind, which looks each child up by id in a fixed order and
 * calls the constructor only once all are found. The root stays private and is reached through
 * getRoot. Several fields are named differently from their ids, so the lookups in bind, not the
 * field names, show which XML view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of dialog_quit (QuitDialogFragment): the native-ad views, the buttons and the divider lines (pager is the divider with id row).
 */
public final class QuitDialogBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach the root from outside.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Ad field names drop the ad_ prefix of their ids: advertiser is found under
     * R.id.ad_advertiser, appIcon under R.id.ad_app_icon, and likewise for the rest through store.
     */
    @NonNull
    public final TextView advertiser;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final AppCompatTextView body;

    @NonNull
    public final TextView callToAction;

    @NonNull
    public final TextView headline;

    @NonNull
    public final MediaView media;

    @NonNull
    public final TextView price;

    @NonNull
    public final RatingBar stars;

    @NonNull
    public final TextView store;

    @NonNull
    public final NativeAdView adsView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnRemoveAds;

    @NonNull
    public final View column;

    @NonNull
    public final LinearLayout layoutRemove;

    /**
     * bind casts this view to ViewPager, so the view under that id must be a ViewPager or a
     * subclass. Otherwise bind throws ClassCastException rather than returning.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final View row2;

    @NonNull
    public final TextView tevDescription;

    /**
     * Assigns the views in argument order without checks. bind passes them in its lookup order,
     * and swapping two arguments of the same type would still compile.
     */
    public QuitDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView advertiser,
            @NonNull AppCompatImageView appIcon,
            @NonNull AppCompatTextView body,
            @NonNull TextView callToAction,
            @NonNull TextView headline,
            @NonNull MediaView media,
            @NonNull TextView price,
            @NonNull RatingBar stars,
            @NonNull TextView store,
            @NonNull NativeAdView adsView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnClose,
            @NonNull TextView btnRemoveAds,
            @NonNull View column,
            @NonNull LinearLayout layoutRemove,
            @NonNull ViewPager pager,
            @NonNull View row2,
            @NonNull TextView tevDescription) {
        this.rootView = rootView;
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.media = media;
        this.price = price;
        this.stars = stars;
        this.store = store;
        this.adsView = adsView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnRemoveAds = btnRemoveAds;
        this.column = column;
        this.layoutRemove = layoutRemove;
        this.pager = pager;
        this.row2 = row2;
        this.tevDescription = tevDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add getRoot() to a container, and the root
        // gets no LayoutParams from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false because true would make inflate return the parent rather
        // than the dialog root that bind needs. The parent, when given, only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_quit, parent, false);
        // Passing true together with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static QuitDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id that failed is still set when the break
        // lands at the error message.
        int id;
        // Lookups run in the order listed and the first null breaks out. For example, a layout
        // that has all ad views but lacks btn_close is reported as missing btn_close, even if row
        // and row2 are absent too.
        missingId: {
            id = R.id.ad_advertiser;
            // The explicit casts mean a view of the wrong class under an id throws
            // ClassCastException at that lookup, not the missing-view NullPointerException.
            TextView advertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (advertiser == null) {
                break missingId;
            }
            id = R.id.ad_app_icon;
            AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }
            id = R.id.ad_body;
            AppCompatTextView body = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            TextView callToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }
            id = R.id.ad_headline;
            TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }
            id = R.id.ad_media;
            MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }
            id = R.id.ad_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.ad_stars;
            RatingBar stars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (stars == null) {
                break missingId;
            }
            id = R.id.ad_store;
            TextView store = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (store == null) {
                break missingId;
            }
            id = R.id.ads_view;
            NativeAdView adsView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (adsView == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_close;
            TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_remove_ads;
            TextView btnRemoveAds = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveAds == null) {
                break missingId;
            }
            id = R.id.column;
            // column and row2 are typed plain View, so any view class under these ids passes; bind
            // only checks that they exist.
            View column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }
            id = R.id.layout_remove;
            LinearLayout layoutRemove = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRemove == null) {
                break missingId;
            }
            id = R.id.row;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.row2;
            View row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.tev_description;
            TextView tevDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevDescription == null) {
                break missingId;
            }
            // Reached only after all eighteen lookups succeed. The cast requires the dialog root
            // to be a FrameLayout.
            return new QuitDialogBinding((FrameLayout) rootView, advertiser, appIcon, body, callToAction, headline, media, price, stars, store, adsView, btnCancel, btnClose, btnRemoveAds, column, layoutRemove, pager, row2, tevDescription);
        }
        // Turns the failing id into its package:id/entry name, so the exception message tells
        // which view the inflated dialog layout is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

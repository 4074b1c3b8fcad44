/*
 * Binds dialog_remove_ads: btnBuy, the btnClose container, the imgRemoveAds image, three
 * ConstraintLayout containers, and the description, price and remove texts. Both inflate overloads
 * end in bind, which walks the lookups as nested checks and builds an instance only after all of
 * them succeed. Unlike several sibling bindings, rootView is a public field, and layoutRoot refers
 * to the same FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Views of dialog_remove_ads: the lifetime "remove ads" offer with its price, Buy and Close.
 */
public final class DialogRemoveAdsBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root directly as well as through getRoot.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final FrameLayout btnClose;
    @NonNull
    public final AppCompatImageView imgRemoveAds;
    @NonNull
    public final ConstraintLayout layoutBorder;
    @NonNull
    public final ConstraintLayout layoutImg;
    @NonNull
    public final ConstraintLayout layoutPrice;
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final TextView tevDescription;
    @NonNull
    public final TextView tevPrice;
    @NonNull
    public final TextView tevRemove;

    public DialogRemoveAdsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBuy, @NonNull FrameLayout btnClose,
            @NonNull AppCompatImageView imgRemoveAds, @NonNull ConstraintLayout layoutBorder,
            @NonNull ConstraintLayout layoutImg, @NonNull ConstraintLayout layoutPrice, @NonNull FrameLayout layoutRoot,
            @NonNull TextView tevDescription, @NonNull TextView tevPrice, @NonNull TextView tevRemove) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.imgRemoveAds = imgRemoveAds;
        this.layoutBorder = layoutBorder;
        this.layoutImg = layoutImg;
        this.layoutPrice = layoutPrice;
        this.layoutRoot = layoutRoot;
        this.tevDescription = tevDescription;
        this.tevPrice = tevPrice;
        this.tevRemove = tevRemove;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload: the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater; the view is attached by addView below, so
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveAdsBinding bind(@NonNull View rootView) {
        // Each nested check assigns id before its lookup, so when any lookup returns null, control
        // falls past the closing braces with id still naming that view. If tev_price is absent,
        // for example, the message names tev_price.
        int id = R.id.btn_buy;
        TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
        if (btnBuy != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.img_remove_ads;
                AppCompatImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
                if (imgRemoveAds != null) {
                    id = R.id.layout_border;
                    ConstraintLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBorder != null) {
                        id = R.id.layout_img;
                        ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
                        if (layoutImg != null) {
                            id = R.id.layout_price;
                            ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
                            if (layoutPrice != null) {
                                // layoutRoot is the root itself and needs no lookup; a root that
                                // is not a FrameLayout throws ClassCastException here.
                                FrameLayout layoutRoot = (FrameLayout) rootView;
                                id = R.id.tev_description;
                                TextView tevDescription = ViewBindings.findChildViewById(rootView, id);
                                if (tevDescription != null) {
                                    id = R.id.tev_price;
                                    TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
                                    if (tevPrice != null) {
                                        id = R.id.tev_remove;
                                        TextView tevRemove = ViewBindings.findChildViewById(rootView, id);
                                        if (tevRemove != null) {
                                            // Reached only when all nine lookups are non-null; the
                                            // root is passed both as rootView and as layoutRoot.
                                            return new DialogRemoveAdsBinding((FrameLayout) rootView, btnBuy, btnClose,
                                                    imgRemoveAds, layoutBorder, layoutImg, layoutPrice, layoutRoot,
                                                    tevDescription, tevPrice, tevRemove);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; the resource name of the last id tried makes up the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a grid item for a file: a CardView root holding buttons, color frames, a document image,
 * check and favorite icons, a selection layer, texts and overlay views. inflate and bind resolve
 * fifteen child ids in the same order and stop at the first one absent, throwing a
 * NullPointerException with its resource name. inflate creates the view itself, while bind works
 * on a view that is already inflated. Both pass the views to the constructor, which also fills
 * alias fields for the root, the overlay and the favorite button.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFileDetailGridBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final FrameLayout btnFavorite;

    @NonNull
    public final FrameLayout btnMore;

    @NonNull
    public final FrameLayout btnSelect;

    @NonNull
    public final FrameLayout frColor;

    @NonNull
    public final FrameLayout frColorFull;

    @NonNull
    public final RoundedImageView imgDoc;

    @NonNull
    public final AppCompatImageView imgFavorite;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final FrameLayout layoutSelected;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final View viewTop;

    /** Names callers use: root (typed root view), view (id "view" = viewOverlay), favoriteButton (btnFavorite). */
    @NonNull
    public final CardView root;

    @NonNull
    public final View view;

    @NonNull
    public final FrameLayout favoriteButton;

    /**
     * Arguments follow layout-id order, which bind relies on when it maps its array slots to
     * parameters.
     */
    public ItemFileDetailGridBinding(@NonNull CardView rootView, @NonNull FrameLayout btnFavorite,
            @NonNull FrameLayout btnMore, @NonNull FrameLayout btnSelect,
            @NonNull FrameLayout frColor, @NonNull FrameLayout frColorFull,
            @NonNull RoundedImageView imgDoc, @NonNull AppCompatImageView imgFavorite,
            @NonNull AppCompatImageView ivCheck, @NonNull ConstraintLayout layoutDetail,
            @NonNull FrameLayout layoutSelected, @NonNull TextView tevName,
            @NonNull TextView tevTime, @NonNull TextView tvNumber, @NonNull View viewOverlay,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.btnMore = btnMore;
        this.btnSelect = btnSelect;
        this.frColor = frColor;
        this.frColorFull = frColorFull;
        this.imgDoc = imgDoc;
        this.imgFavorite = imgFavorite;
        this.ivCheck = ivCheck;
        this.layoutSelected = layoutSelected;
        this.tvNumber = tvNumber;
        this.viewOverlay = viewOverlay;
        this.viewTop = viewTop;
        this.root = rootView;
        this.view = viewOverlay;
        this.favoriteButton = btnFavorite;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileDetailGridBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is passed for LayoutParams but attachment is left to the flag; inflating with
        // attachToParent true would return the parent instead of the item, and the id lookups
        // would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_file_detail_grid, parent, false);
        if (attachToParent) {
            // Added before the lookups, so if an id is then missing the exception leaves the item
            // attached to parent.
            parent.addView(root);
        }
        int id;
        // id is updated before each lookup, so after a break it names the failed one; e.g. when
        // img_doc is absent but earlier ids are found, the five views already found are discarded
        // and the message names img_doc.
        missingId: {
            id = R.id.btn_favorite;
            FrameLayout btnFavorite = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btn_more;
            FrameLayout btnMore = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            FrameLayout btnSelect = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.frColor;
            FrameLayout frColor = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frColor == null) {
                break missingId;
            }

            id = R.id.frColorFull;
            FrameLayout frColorFull = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frColorFull == null) {
                break missingId;
            }

            id = R.id.img_doc;
            RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(root, id);
            if (imgDoc == null) {
                break missingId;
            }

            id = R.id.img_favorite;
            AppCompatImageView imgFavorite = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imgFavorite == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.layout_selected;
            FrameLayout layoutSelected = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (layoutSelected == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView tevName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tevName == null) {
                break missingId;
            }

            id = R.id.tev_time;
            TextView tevTime = (TextView) ViewBindings.findChildViewById(root, id);
            if (tevTime == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The view id is not cast, so any View type satisfies viewOverlay.
            id = R.id.view;
            View viewOverlay = ViewBindings.findChildViewById(root, id);
            if (viewOverlay == null) {
                break missingId;
            }

            id = R.id.viewT;
            View viewTop = ViewBindings.findChildViewById(root, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root cast makes a non-CardView root throw ClassCastException after all lookups
            // have passed.
            return new ItemFileDetailGridBinding((CardView) root, btnFavorite, btnMore, btnSelect,
                    frColor, frColorFull, imgDoc, imgFavorite, ivCheck, layoutDetail,
                    layoutSelected, tevName, tevTime, tvNumber, viewOverlay, viewTop);
        }
        String missingId = root.getResources().getResourceName(id);
        // getResourceName yields the package:id/name form of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /** Binds an already inflated item_file_detail_grid view. */
    @NonNull
    public static ItemFileDetailGridBinding bind(@NonNull View root) {
        // Order must match the constructor's parameters after rootView: index 0 is btn_favorite
        // through index 14 viewT, with layout_detail at index 8.
        int[] ids = {R.id.btn_favorite, R.id.btn_more, R.id.btnSelect, R.id.frColor, R.id.frColorFull,
                R.id.img_doc, R.id.img_favorite, R.id.ivCheck, R.id.layout_detail, R.id.layout_selected,
                R.id.tev_name, R.id.tev_time, R.id.tvNumber, R.id.view, R.id.viewT};
        View[] views = new View[ids.length];
        // Unlike inflate, the loop throws at the first null instead of breaking; the array order
        // equals inflate's, so both report the same id for the same layout.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each slot is cast to its parameter type; views[13] and views[14] stay plain Views for
        // the overlay and top view. Casting root to CardView throws if bind gets a different root.
        return new ItemFileDetailGridBinding((CardView) root, (FrameLayout) views[0], (FrameLayout) views[1],
                (FrameLayout) views[2], (FrameLayout) views[3], (FrameLayout) views[4],
                (RoundedImageView) views[5], (AppCompatImageView) views[6], (AppCompatImageView) views[7],
                (ConstraintLayout) views[8], (FrameLayout) views[9], (TextView) views[10],
                (TextView) views[11], (TextView) views[12], views[13], views[14]);
    }
}

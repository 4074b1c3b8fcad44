/*
 * Gives typed access to fourteen views of the fragment_result_convert_image layout and exposes two
 * of them under extra names. inflate creates the view tree and passes it to bind. bind looks up
 * each ID in turn and calls the constructor only when every lookup succeeds. The constructor
 * copies frGrid into btnGrid and gridToggle, and frList into btnLinear and linearToggle. So each
 * image has three names for one view object, and a change made through one name shows through the
 * others. All fields, rootView included, are public and final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of fragment_result_convert_image.xml: the files of one result folder (ResultImageFragment, also called DocumentListFragment). btnGrid and gridToggle are frGrid; btnLinear and linearToggle are frList
 */
public final class FragmentResultConvertImageBinding implements ViewBinding {
    /**
     * The root is public here, so callers can read it directly as well as through getRoot. bind
     * casts the given root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * btnBack is a FrameLayout, while ivBack is a separate AppCompatImageView. Both are required,
     * and each is found under its own ID.
     */
    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final CardView btnDelete;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final AppCompatImageView frGrid;

    @NonNull
    public final AppCompatImageView frList;

    @NonNull
    public final AppCompatImageView imgEmpty;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout layoutNoFile;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView rcvImageLGrid;

    @NonNull
    public final RecyclerView rcvImageLinear;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitleScreen;

    /** The same views under the names other callers use. */
    @NonNull
    public final AppCompatImageView btnGrid;

    /**
     * This is the same object as frList. The constructor sets it from frList; bind never looks it
     * up separately.
     */
    @NonNull
    public final AppCompatImageView btnLinear;

    /**
     * This is the same object as frGrid, and therefore also the same as btnGrid.
     */
    @NonNull
    public final AppCompatImageView gridToggle;

    @NonNull
    public final AppCompatImageView linearToggle;

    /**
     * The constructor is public, so code that already holds these views can build a binding
     * directly. Unlike bind, it checks nothing, and it always derives the alias fields from frGrid
     * and frList rather than taking them as arguments.
     */
    public FragmentResultConvertImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull CardView btnDelete, @NonNull TextView btnSelect, @NonNull AppCompatImageView frGrid, @NonNull AppCompatImageView frList, @NonNull AppCompatImageView imgEmpty, @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutNoFile, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcvImageLGrid, @NonNull RecyclerView rcvImageLinear, @NonNull TextView tvNoData, @NonNull TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelect = btnSelect;
        this.frGrid = frGrid;
        this.frList = frList;
        this.imgEmpty = imgEmpty;
        this.ivBack = ivBack;
        this.layoutNoFile = layoutNoFile;
        this.layoutTitle = layoutTitle;
        this.rcvImageLGrid = rcvImageLGrid;
        this.rcvImageLinear = rcvImageLinear;
        this.tvNoData = tvNoData;
        this.tvTitleScreen = tvTitleScreen;
        // The aliases are assignments of the same references, not copies. For example,
        // gridToggle.setVisibility(View.GONE) also hides frGrid and btnGrid.
        this.btnGrid = frGrid;
        this.btnLinear = frList;
        this.gridToggle = frGrid;
        this.linearToggle = frList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultConvertImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultConvertImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, so parent only provides layout params. The
        // explicit addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_result_convert_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static FragmentResultConvertImageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw. id always holds the
        // ID tried last, which is the one that failed.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            CardView btnDelete = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            TextView btnSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            // This single lookup covers frGrid, btnGrid and gridToggle. If R.id.frGrid is absent,
            // bind stops here and the exception names frGrid, even though btn_back, btnDelete and
            // btnSelect were already found.
            id = R.id.frGrid;
            AppCompatImageView frGrid = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (frGrid == null) {
                break missingId;
            }

            id = R.id.frList;
            AppCompatImageView frList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (frList == null) {
                break missingId;
            }

            id = R.id.img_empty;
            AppCompatImageView imgEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_no_file;
            ConstraintLayout layoutNoFile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFile == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // rcvImageLGrid and rcvImageLinear are two separate RecyclerViews under different IDs,
            // and both must exist for bind to succeed.
            id = R.id.rcvImageLGrid;
            RecyclerView rcvImageLGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvImageLGrid == null) {
                break missingId;
            }

            id = R.id.rcvImageLinear;
            RecyclerView rcvImageLinear = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvImageLinear == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            // This line is reached only when all fourteen lookups returned non-null views, so the
            // new binding never holds a null field.
            return new FragmentResultConvertImageBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnSelect, frGrid, frList, imgEmpty, ivBack, layoutNoFile, layoutTitle, rcvImageLGrid, rcvImageLinear, tvNoData, tvTitleScreen);
        }
        // Because id was last set by the failed lookup, getResourceName returns that view's full
        // name in package:type/entry form, which ends the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

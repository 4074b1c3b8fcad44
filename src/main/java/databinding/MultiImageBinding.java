/*
 * Gives typed access to the root of the fragment_multi_image layout and its nine child views. The
 * binding is tied to that layout resource, even though the class name differs from the layout
 * name. inflate creates the view tree and passes it to bind. bind looks up each ID in order and
 * calls the constructor only when all nine are found; otherwise it throws with the first missing
 * ID's name. All fields are public and final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Holds the views of fragment_multi_image.xml: the page-image picker (MultiImageFragment)
 */
public final class MultiImageBinding implements ViewBinding {
    /**
     * This field is public and also returned by getRoot. bind casts the root to ConstraintLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    /**
     * btnSelectFile and layoutTitle are both LinearLayouts, but each is found under its own ID and
     * both are required.
     */
    @NonNull
    public final LinearLayout btnSelectFile;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView rcvFeature;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTitleScreen;

    /**
     * The constructor is public and checks nothing. Its arguments are stored as given, so they
     * must all come from one fragment_multi_image tree.
     */
    public MultiImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull LinearLayout btnSelectFile, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcvFeature, @NonNull TextView tvHint, @NonNull TextView tvSave, @NonNull TextView tvSelectAll, @NonNull TextView tvShare, @NonNull TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSelectFile = btnSelectFile;
        this.layoutTitle = layoutTitle;
        this.rcvFeature = rcvFeature;
        this.tvHint = tvHint;
        this.tvSave = tvSave;
        this.tvSelectAll = tvSelectAll;
        this.tvShare = tvShare;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is called with false so parent only supplies layout params. Attaching
        // happens in the addView below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_multi_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static MultiImageBinding bind(@NonNull View rootView) {
        int id;
        // btn_back is looked up first. For example, if btnSelectFile is missing, the lookup
        // already done for btn_back is discarded, the rest are skipped, and the exception names
        // btnSelectFile.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSelectFile;
            LinearLayout btnSelectFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSelectFile == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // rcvFeature is the only RecyclerView in this binding. The explicit cast throws
            // ClassCastException if a view of another class carries this ID.
            id = R.id.rcvFeature;
            RecyclerView rcvFeature = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvFeature == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSelectAll;
            TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // tvSave, tvSelectAll and tvShare are separate TextViews with their own IDs. Removing
            // any one of them from the layout makes bind throw.
            id = R.id.tvShare;
            TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            // This line is reached only after all nine lookups succeeded, so the new binding holds
            // no null fields.
            return new MultiImageBinding((ConstraintLayout) rootView, btnBack, btnSelectFile, layoutTitle, rcvFeature, tvHint, tvSave, tvSelectAll, tvShare, tvTitleScreen);
        }
        // id still holds the failed lookup's ID, and getResourceName turns it into a readable
        // package:type/entry name for the exception.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

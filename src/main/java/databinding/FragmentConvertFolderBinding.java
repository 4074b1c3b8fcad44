/*
 * Binds fragment_convert_folder: the back, delete and select controls, a shadow view, the
 * empty-state group with its image and text, the title row and the RecyclerView rcv. Both inflate
 * overloads hand the tree to bind, which checks the views in declaration order and throws on the
 * first missing one, so every field of a returned instance is set. The root is a ConstraintLayout,
 * held in the public rootView field.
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
 * Holds the views of fragment_convert_folder.xml: the files of one converted-output folder (FolderFragment)
 */
public final class FragmentConvertFolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final CardView btnDelete;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final View frShadow;

    @NonNull
    public final AppCompatImageView imgEmpty;

    @NonNull
    public final AppCompatImageView ivback;

    @NonNull
    public final ConstraintLayout layoutNoFile;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitleScreen;

    public FragmentConvertFolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull CardView btnDelete, @NonNull TextView btnSelect, @NonNull View frShadow, @NonNull AppCompatImageView imgEmpty, @NonNull AppCompatImageView ivback, @NonNull ConstraintLayout layoutNoFile, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcv, @NonNull TextView tvNoData, @NonNull TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelect = btnSelect;
        this.frShadow = frShadow;
        this.imgEmpty = imgEmpty;
        this.ivback = ivback;
        this.layoutNoFile = layoutNoFile;
        this.layoutTitle = layoutTitle;
        this.rcv = rcv;
        this.tvNoData = tvNoData;
        this.tvTitleScreen = tvTitleScreen;
    }

    /**
     * The declared return type is View, so callers that need ConstraintLayout members should read
     * rootView instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConvertFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConvertFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching, when asked for, is done by addView on the
        // next lines.
        View root = inflater.inflate(R.layout.fragment_convert_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static FragmentConvertFolderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a break leaves id on the view that was not
        // found, and the code after the block reports it.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The ids in this layout mix snake_case and camelCase, so each R.id name has to match
            // the XML exactly.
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

            // frShadow is kept as a plain View with no cast, so any view class with this id is
            // accepted.
            id = R.id.frShadow;
            View frShadow = ViewBindings.findChildViewById(rootView, id);
            if (frShadow == null) {
                break missingId;
            }

            id = R.id.img_empty;
            AppCompatImageView imgEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.ivback;
            AppCompatImageView ivback = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivback == null) {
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

            // rcv must be a RecyclerView; a view of another class with this id throws
            // ClassCastException rather than the missing-view exception.
            id = R.id.rcv;
            RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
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

            // The root is cast to ConstraintLayout only here, after all eleven children are found;
            // a root of another class throws ClassCastException.
            return new FragmentConvertFolderBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnSelect, frShadow, imgEmpty, ivback, layoutNoFile, layoutTitle, rcv, tvNoData, tvTitleScreen);
        }
        // Reached only through a break; the numeric id is resolved to its resource name for the
        // message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

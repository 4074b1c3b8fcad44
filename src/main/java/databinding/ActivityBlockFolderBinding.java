/*
 * Holds the six child views of activity_block_folder and its ConstraintLayout root. inflate
 * inflates the layout and passes it to bind, which looks up each view in a fixed order and builds
 * the binding only when all are present. Callers use inflate for a new layout and bind for a view
 * inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of activity_block_folder, the list of blocked folders (BlockFolderActivity builds
 * it by hand in the same order).
 */
public final class ActivityBlockFolderBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final AppCompatImageView ivTutorial;

    @NonNull
    public final LinearLayout layoutNoFile;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView rcvData;

    @NonNull
    public final TextView tevNoFileFound;

    public ActivityBlockFolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull AppCompatImageView ivTutorial, @NonNull LinearLayout layoutNoFile, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcvData, @NonNull TextView tevNoFileFound) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivTutorial = ivTutorial;
        this.layoutNoFile = layoutNoFile;
        this.layoutTitle = layoutTitle;
        this.rcvData = rcvData;
        this.tevNoFileFound = tevNoFileFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlockFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout_* attributes be read
        // against the parent, while adding the view stays under this method's control.
        View root = inflater.inflate(R.layout.activity_block_folder, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ActivityBlockFolderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id; only a full set of views reaches the return inside.
        missingId: {
            id = R.id.btn_back;
            // ViewBindings.findChildViewById searches rootView's descendants, so the views can sit
            // at any depth; it returns null when no descendant has the id.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.ivTutorial;
            AppCompatImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorial == null) {
                break missingId;
            }
            id = R.id.layout_no_file;
            LinearLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFile == null) {
                break missingId;
            }
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.rcvData;
            RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
            if (rcvData == null) {
                break missingId;
            }
            id = R.id.tev_no_file_found;
            TextView tevNoFileFound = ViewBindings.findChildViewById(rootView, id);
            if (tevNoFileFound == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityBlockFolderBinding((ConstraintLayout) rootView, btnBack, ivTutorial, layoutNoFile, layoutTitle, rcvData, tevNoFileFound);
        }
        // Example: if layout_title is absent after btn_back, ivTutorial and layout_no_file were
        // found, id is R.id.layout_title, and the message ends with that resource's full name,
        // such as package:id/layout_title.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Gives typed access to the root of item_block and its three child views. inflate creates the view
 * tree and hands it to bind. bind requires all three IDs to be present before calling the
 * constructor. The public constructor lets other code build the same binding from views it already
 * holds, without any checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of item_block, one blocked folder row: its path and an unblock button
 * (BlockFolderAdapter builds it by hand in the same order).
 */
public final class ItemBlockBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot, which returns ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvUnblock;

    /**
     * The constructor stores its arguments as given and checks none of them. The caller must pass
     * views from one item_block tree, or the fields will point at unrelated views.
     */
    public ItemBlockBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView tvPath, @NonNull TextView tvUnblock) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.tvPath = tvPath;
        this.tvUnblock = tvUnblock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with false, and addView attaches the row afterwards. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static ItemBlockBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order and stop at the first missing view. For example, if tvPath
        // is absent, tvUnblock is never searched and the exception names tvPath.
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }
            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }
            id = R.id.tvUnblock;
            TextView tvUnblock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnblock == null) {
                break missingId;
            }
            // The cast needs the item_block root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemBlockBinding((ConstraintLayout) rootView, appCompatImageView, tvPath, tvUnblock);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

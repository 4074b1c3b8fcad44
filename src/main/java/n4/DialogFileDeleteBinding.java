/*
 * Binds the delete-confirmation dialog layout: inflate builds the view tree, looks up the two
 * buttons and two text views by id, and hands them with the root to the constructor. The root
 * FrameLayout is stored twice, as rootView and as container. Lookups run in a fixed order, and the
 * first id not found ends the search with a NullPointerException naming that id.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFileDeleteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public DialogFileDeleteBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnDelete,
            @NonNull FrameLayout container,
            @NonNull TextView contentText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.container = container;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its XML layout attributes until
        // it is added to a container.
        View root = inflater.inflate(R.layout.dialog_file_delete, null, false);
        int id;
        // id always holds the id being looked up, so after a break it names the missing view; e.g.
        // if btn_cancel is found but btn_delete is not, the message ends with that resource's name
        // in package:id/btn_delete form.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            TextView btnDelete = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnDelete == null) {
                break missingId;
            }
            // The root is taken by cast rather than looked up; a root that is not a FrameLayout
            // throws ClassCastException here.
            FrameLayout container = (FrameLayout) root;
            id = R.id.tvDeleteContent;
            TextView contentText = (TextView) ViewBindings.findChildViewById(root, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            return new DialogFileDeleteBinding(container, btnCancel, btnDelete, container, contentText, titleText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the file-information dialog layout to typed fields. inflate loads dialog_file_information
 * unattached, adds it to the parent if asked, and calls bind. bind finds eight children by id
 * through the generic findChildViewById and casts the root once to serve as container. It then
 * passes that one object as both rootView and container.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of dialog_file_information. rootView and container are the same FrameLayout.
 */
public final class FileInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * btnOk is a FrameLayout, not a TextView as in the other dialogs, so it acts as a clickable
     * container.
     */
    @NonNull
    public final FrameLayout btnOk;

    @NonNull
    public final RoundedImageView imgType;

    /**
     * Filled by casting the root, never by an id lookup, since findChildViewById does not match
     * the root itself.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tevCreated;

    @NonNull
    public final TextView tevExtension;

    @NonNull
    public final TextView tevModified;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TextView tevPath;

    @NonNull
    public final TextView tevSize;

    public FileInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnOk,
            @NonNull RoundedImageView imgType, @NonNull FrameLayout container,
            @NonNull TextView tevCreated, @NonNull TextView tevExtension,
            @NonNull TextView tevModified, @NonNull TextView tevName, @NonNull TextView tevPath,
            @NonNull TextView tevSize) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imgType = imgType;
        this.container = container;
        this.tevCreated = tevCreated;
        this.tevExtension = tevExtension;
        this.tevModified = tevModified;
        this.tevName = tevName;
        this.tevPath = tevPath;
        this.tevSize = tevSize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView, so bind always gets the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_file_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ok;
            // The type comes from the variable through the generic return, so a view of another
            // type under this id throws ClassCastException here.
            FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.img_type;
            RoundedImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }
            // A root that is not a FrameLayout throws ClassCastException here, before tev_created
            // and the later ids are checked.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.tev_created;
            TextView tevCreated = ViewBindings.findChildViewById(rootView, id);
            if (tevCreated == null) {
                break missingId;
            }
            id = R.id.tev_extension;
            TextView tevExtension = ViewBindings.findChildViewById(rootView, id);
            if (tevExtension == null) {
                break missingId;
            }
            id = R.id.tev_modified;
            TextView tevModified = ViewBindings.findChildViewById(rootView, id);
            if (tevModified == null) {
                break missingId;
            }
            id = R.id.tev_name;
            TextView tevName = ViewBindings.findChildViewById(rootView, id);
            if (tevName == null) {
                break missingId;
            }
            id = R.id.tev_path;
            TextView tevPath = ViewBindings.findChildViewById(rootView, id);
            if (tevPath == null) {
                break missingId;
            }
            id = R.id.tev_size;
            TextView tevSize = ViewBindings.findChildViewById(rootView, id);
            if (tevSize == null) {
                break missingId;
            }
            // container goes in twice, as rootView and as container, which is why the two fields
            // always hold the same object.
            return new FileInfoBinding(container, btnOk, imgType, container, tevCreated, tevExtension,
                    tevModified, tevName, tevPath, tevSize);
        }
        // This local shares its name with the label above. Java keeps labels in a separate
        // namespace, so the break and this variable do not interfere.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

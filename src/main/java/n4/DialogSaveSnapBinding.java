/*
 * Binds the rename dialog layout to typed fields. inflate loads fragment_dialog_save_snap
 * unattached, adds it to the parent if asked, and calls bind. bind finds nine children by id in a
 * fixed order. The constructor stores them and copies tvName into edtFileName as well, so both
 * names always point at one EditText.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of fragment_dialog_save_snap (RenameFileDialog2): tvName is the editable name field.
 */
public final class DialogSaveSnapBinding implements ViewBinding {
    /**
     * Private, exposed only through getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ShadowLayout shadowOk;

    /**
     * Bound as a required child, so the layout must contain it even when no error is shown.
     */
    @NonNull
    public final TextView tevError;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as EditText despite its tv prefix. bind casts the found view to EditText, so a plain
     * TextView under this id throws ClassCastException.
     */
    @NonNull
    public final EditText tvName;

    @NonNull
    public final TextView tvNamePath;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /** Same view as tvName (name read by ClickDispatcher). */
    @NonNull
    public final EditText edtFileName;

    public DialogSaveSnapBinding(@NonNull FrameLayout rootView,
            @NonNull Guideline guideline1,
            @NonNull ShadowLayout shadowOk,
            @NonNull TextView tevError,
            @NonNull TextView tvCancel,
            @NonNull TextView tvContent,
            @NonNull EditText tvName,
            @NonNull TextView tvNamePath,
            @NonNull TextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.shadowOk = shadowOk;
        this.tevError = tevError;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvName = tvName;
        // Assigned from the same parameter as tvName, so text read from edtFileName is always what
        // the user typed in tvName.
        this.edtFileName = tvName;
        this.tvNamePath = tvNamePath;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSnapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveSnapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView, not by the inflater, so bind receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_dialog_save_snap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogSaveSnapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which id is reported. If tvName and tvOk are both absent,
            // tvName is named, because it is checked first.
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.shadowOk;
            ShadowLayout shadowOk = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shadowOk == null) {
                break missingId;
            }
            id = R.id.tev_error;
            TextView tevError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevError == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvName;
            // The cast to EditText is what lets edtFileName expose editing methods without further
            // casts in callers.
            EditText tvName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvNamePath;
            TextView tvNamePath = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNamePath == null) {
                break missingId;
            }
            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            id = R.id.tv_title;
            // The id tv_title maps to the field tvTitle.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast to FrameLayout only after all nine children were found, so a
            // missing child is reported before a wrong root type.
            return new DialogSaveSnapBinding((FrameLayout) rootView, guideline1, shadowOk, tevError, tvCancel, tvContent, tvName, tvNamePath, tvOk, tvTitle);
        }
        // Reached only through a break. id names the lookup that returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

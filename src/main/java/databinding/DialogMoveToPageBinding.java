/*
 * Binds dialog_move_to_page: the page input edtPage, the OK and Cancel texts, the shadow wrapper
 * shaBtnOk, the title and description texts, and the inner layoutDialog container. Inflation
 * always ends in bind, which checks the views in declaration order and throws on the first one
 * that is absent, so a returned instance has every field set. rootLayout and the private rootView
 * refer to the same FrameLayout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of dialog_move_to_page (MoveToPageDialog). rootLayout is the root itself.
 */
public final class DialogMoveToPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final AppCompatEditText edtPage;

    @NonNull
    public final LinearLayout layoutDialog;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShadowLayout shaBtnOk;

    @NonNull
    public final TextView tevDescription;

    @NonNull
    public final TextView tevTitle;

    public DialogMoveToPageBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnOk,
            @NonNull AppCompatEditText edtPage,
            @NonNull LinearLayout layoutDialog,
            @NonNull FrameLayout rootLayout,
            @NonNull ShadowLayout shaBtnOk,
            @NonNull TextView tevDescription,
            @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtPage = edtPage;
        this.layoutDialog = layoutDialog;
        this.rootLayout = rootLayout;
        this.shaBtnOk = shaBtnOk;
        this.tevDescription = tevDescription;
        this.tevTitle = tevTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoveToPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoveToPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to the inflater; parent only shapes layout params, and the
        // view is added below, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_move_to_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogMoveToPageBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that was not
        // found. For example, if only tev_title is absent, all earlier checks pass and the
        // exception names tev_title.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.edt_page;
            AppCompatEditText edtPage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPage == null) {
                break missingId;
            }
            // layoutDialog is a LinearLayout inside the root; a view with this id but of another
            // class throws ClassCastException rather than the missing-view exception.
            id = R.id.layout_dialog;
            LinearLayout layoutDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }
            // The root is reused as rootLayout without a lookup, so no id is set for it and it can
            // never be reported as missing.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.sha_btn_ok;
            ShadowLayout shaBtnOk = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shaBtnOk == null) {
                break missingId;
            }
            id = R.id.tev_description;
            TextView tevDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevDescription == null) {
                break missingId;
            }
            id = R.id.tev_title;
            TextView tevTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }
            // The root is cast again for the private rootView field and refers to the same object
            // as rootLayout.
            return new DialogMoveToPageBinding((FrameLayout) rootView, btnCancel, btnOk, edtPage, layoutDialog, rootLayout, shaBtnOk, tevDescription, tevTitle);
        }
        // Reached only through a break; the resolved resource name of the last id tried goes into
        // the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

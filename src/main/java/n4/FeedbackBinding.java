/*
 * Binds the feedback form layout to typed fields. inflate loads activity_feedback unattached, adds
 * it to the parent if asked, and calls bind. bind resolves nine children by id, relying on the
 * generic return type of findChildViewById instead of explicit casts. The constructor stores them
 * and copies edtInput into messageInput, so both names always refer to one EditText.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.CustomSpinner;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of activity_feedback, the feedback form (FeedbackActivity builds it by hand in the
 * same order). messageInput is the name the submit listener uses for edtInput.
 */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText edtInput;

    @NonNull
    public final ImageView ivDropSpinner;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout lnEdit;

    /**
     * A separate view from btnSubmit, looked up under its own id, so changes to one do not reach
     * the other.
     */
    @NonNull
    public final ShadowLayout shawBtnSubmit;

    /**
     * The lookup requires a CustomSpinner. A plain Spinner under this id throws ClassCastException
     * during bind.
     */
    @NonNull
    public final CustomSpinner spinner;

    @NonNull
    public final TextView tv1;

    /** The same view as edtInput, under the name other code uses. */
    @NonNull
    public final EditText messageInput;

    public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnSubmit, @NonNull EditText edtInput, @NonNull ImageView ivDropSpinner, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout lnEdit, @NonNull ShadowLayout shawBtnSubmit, @NonNull CustomSpinner spinner, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.edtInput = edtInput;
        this.ivDropSpinner = ivDropSpinner;
        this.layoutTitle = layoutTitle;
        this.lnEdit = lnEdit;
        this.shawBtnSubmit = shawBtnSubmit;
        this.spinner = spinner;
        this.tv1 = tv1;
        // Assigned from the same parameter as edtInput, so reading messageInput gives whatever was
        // typed into edtInput.
        this.messageInput = edtInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attaching would make it return the parent, while
        // bind needs the inflated root.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            // No explicit cast: findChildViewById is generic, and its type is inferred from the
            // variable. A wrong view type under this id throws ClassCastException at this
            // assignment, not the missing-view exception.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.edt_input;
            EditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }
            id = R.id.ivDropSpinner;
            ImageView ivDropSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ivDropSpinner == null) {
                break missingId;
            }
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.lnEdit;
            LinearLayout lnEdit = ViewBindings.findChildViewById(rootView, id);
            if (lnEdit == null) {
                break missingId;
            }
            id = R.id.shaw_btn_submit;
            // The id shaw_btn_submit maps to shawBtnSubmit. Search the layout by the id.
            ShadowLayout shawBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (shawBtnSubmit == null) {
                break missingId;
            }
            id = R.id.spinner;
            CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }
            // The root is cast only after all nine children were found, so a missing child is
            // reported before a wrong root type.
            return new FeedbackBinding((ConstraintLayout) rootView, btnBack, btnSubmit, edtInput, ivDropSpinner, layoutTitle, lnEdit, shawBtnSubmit, spinner, tv1);
        }
        // id names the first lookup that returned null. For example, if lnEdit is missing, the ids
        // before it were found and lnEdit is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

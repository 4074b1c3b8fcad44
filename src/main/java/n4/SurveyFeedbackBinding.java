/*
 * Gives typed access to the survey dialog's views: the close, ok and submit controls, four
 * checkboxes, a text input, several sections and their text views. inflate creates the tree from
 * R.layout.dialog_survey and passes the root to bind. bind looks up twenty children in a fixed
 * order and throws on the first miss, and the root itself fills both rootView and rootLayout. The
 * constructor also fills six alias fields with the same objects as their check, submit and input
 * pairs, so state set through one name is seen through the other. The binding shows or hides none
 * of the sections.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of dialog_survey (SurveyDialog): the problem, feedback and thanks pages. rootLayout is the root itself.
 */
public final class SurveyFeedbackBinding implements ViewBinding {
    /**
     * Always the same object as rootLayout when built by bind; getRoot returns this one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnSubmit;

    /**
     * The four checkboxes start in whatever checked state the layout gives them; bind reads and
     * sets none of them.
     */
    @NonNull
    public final CheckBox checkCrash;

    @NonNull
    public final CheckBox checkEdit;

    @NonNull
    public final CheckBox checkExport;

    @NonNull
    public final CheckBox checkOther;

    /**
     * edtInput and feedbackInput are one EditText, and bind leaves its text as the layout inflates
     * it.
     */
    @NonNull
    public final EditText edtInput;

    @NonNull
    public final AppCompatImageView imgThanks;

    @NonNull
    public final FrameLayout layoutDescription;

    @NonNull
    public final LinearLayout layoutFeedback;

    @NonNull
    public final LinearLayout layoutProblem;

    @NonNull
    public final ConstraintLayout layoutThanks;

    @NonNull
    public final ConstraintLayout layoutTitle;

    /**
     * Typed as plain View, so any view class under line01 is accepted and no type check can fail
     * for it.
     */
    @NonNull
    public final View line01;

    /**
     * Filled from the root itself, not from a lookup, so no missing-id failure can name it; only
     * the cast to FrameLayout can fail.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * btnSubmit is the text view and shaBtnSubmit is the ShadowLayout under sha_btn_submit. The
     * binding links them in no way, so each must be handled on its own.
     */
    @NonNull
    public final ShadowLayout shaBtnSubmit;

    @NonNull
    public final TextView tevDescription;

    @NonNull
    public final TextView tevProblem;

    @NonNull
    public final TextView tevThank;

    @NonNull
    public final TextView tevTitle;

    /** Same view as checkExport (name read by app.handlers.ActionClickListener). */
    @NonNull
    public final CheckBox exportCheckBox;

    /** Same view as checkCrash (name read by app.handlers.ActionClickListener). */
    @NonNull
    public final CheckBox crashCheckBox;

    /** Same view as checkEdit (name read by app.handlers.ActionClickListener). */
    @NonNull
    public final CheckBox editCheckBox;

    /** Same view as checkOther (name read by app.handlers.ActionClickListener). */
    @NonNull
    public final CheckBox otherCheckBox;

    /** Same view as btnSubmit (name read by app.handlers.ActionClickListener). */
    @NonNull
    public final TextView sendButton;

    /** Same view as edtInput (name read by app.handlers.ActionClickListener). */
    @NonNull
    public final EditText feedbackInput;

    /**
     * Takes twenty-two views and no aliases. rootView and rootLayout arrive as separate parameters
     * and nothing here checks that they match, so a direct call could give them different views,
     * while bind always passes the same one.
     */
    public SurveyFeedbackBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout btnClose,
            @NonNull TextView btnOk,
            @NonNull TextView btnSubmit,
            @NonNull CheckBox checkCrash,
            @NonNull CheckBox checkEdit,
            @NonNull CheckBox checkExport,
            @NonNull CheckBox checkOther,
            @NonNull EditText edtInput,
            @NonNull AppCompatImageView imgThanks,
            @NonNull FrameLayout layoutDescription,
            @NonNull LinearLayout layoutFeedback,
            @NonNull LinearLayout layoutProblem,
            @NonNull ConstraintLayout layoutThanks,
            @NonNull ConstraintLayout layoutTitle,
            @NonNull View line01,
            @NonNull FrameLayout rootLayout,
            @NonNull ShadowLayout shaBtnSubmit,
            @NonNull TextView tevDescription,
            @NonNull TextView tevProblem,
            @NonNull TextView tevThank,
            @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnSubmit = btnSubmit;
        // Each alias is assigned right after its pair; for example, sendButton and btnSubmit both
        // take the view found under btn_submit. Since aliases have no parameters, this is the only
        // place they get their view.
        this.sendButton = btnSubmit;
        this.checkCrash = checkCrash;
        this.crashCheckBox = checkCrash;
        this.checkEdit = checkEdit;
        this.editCheckBox = checkEdit;
        this.checkExport = checkExport;
        this.exportCheckBox = checkExport;
        this.checkOther = checkOther;
        this.otherCheckBox = checkOther;
        this.edtInput = edtInput;
        this.feedbackInput = edtInput;
        this.imgThanks = imgThanks;
        this.layoutDescription = layoutDescription;
        this.layoutFeedback = layoutFeedback;
        this.layoutProblem = layoutProblem;
        this.layoutThanks = layoutThanks;
        this.layoutTitle = layoutTitle;
        this.line01 = line01;
        this.rootLayout = rootLayout;
        this.shaBtnSubmit = shaBtnSubmit;
        this.tevDescription = tevDescription;
        this.tevProblem = tevProblem;
        this.tevThank = tevThank;
        this.tevTitle = tevTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurveyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root; parent, if given, only supplies layout
        // params here.
        View root = inflater.inflate(R.layout.dialog_survey, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static SurveyFeedbackBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on a break it names the view that was absent.
        int id;
        // Lookups search the subtrees of rootView's children, never rootView itself, and stop at
        // the first miss, so at most one missing view is reported per call.
        missingId: {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.check_crash;
            CheckBox checkCrash = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkCrash == null) {
                break missingId;
            }
            id = R.id.check_edit;
            CheckBox checkEdit = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkEdit == null) {
                break missingId;
            }
            id = R.id.check_export;
            CheckBox checkExport = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkExport == null) {
                break missingId;
            }
            id = R.id.check_other;
            CheckBox checkOther = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkOther == null) {
                break missingId;
            }
            id = R.id.edt_input;
            EditText edtInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }
            id = R.id.img_thanks;
            AppCompatImageView imgThanks = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgThanks == null) {
                break missingId;
            }
            id = R.id.layout_description;
            FrameLayout layoutDescription = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }
            id = R.id.layout_feedback;
            LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }
            id = R.id.layout_problem;
            LinearLayout layoutProblem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutProblem == null) {
                break missingId;
            }
            id = R.id.layout_thanks;
            ConstraintLayout layoutThanks = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutThanks == null) {
                break missingId;
            }
            id = R.id.layout_title;
            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.line01;
            // No cast is needed here, because the inferred type is View, which every found view
            // satisfies.
            View line01 = ViewBindings.findChildViewById(rootView, id);
            if (line01 == null) {
                break missingId;
            }
            // The root is cast here, between lookups and before sha_btn_submit is checked. If the
            // root is not a FrameLayout, this throws ClassCastException at once, so a later
            // missing view such as tev_title is never reported.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.sha_btn_submit;
            ShadowLayout shaBtnSubmit = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shaBtnSubmit == null) {
                break missingId;
            }
            id = R.id.tev_description;
            TextView tevDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevDescription == null) {
                break missingId;
            }
            id = R.id.tev_problem;
            TextView tevProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevProblem == null) {
                break missingId;
            }
            id = R.id.tev_thank;
            TextView tevThank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevThank == null) {
                break missingId;
            }
            id = R.id.tev_title;
            TextView tevTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }
            // Reached only after all twenty lookups pass. rootView is cast again and rootLayout is
            // the same object, so both fields name the root.
            return new SurveyFeedbackBinding((FrameLayout) rootView, btnClose, btnOk, btnSubmit, checkCrash, checkEdit, checkExport, checkOther, edtInput, imgThanks, layoutDescription, layoutFeedback, layoutProblem, layoutThanks, layoutTitle, line01, rootLayout, shaBtnSubmit, tevDescription, tevProblem, tevThank, tevTitle);
        }
        // For example, with everything up to check_export found but check_other absent, id is
        // R.id.check_other and the message ends with package:id/check_other.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

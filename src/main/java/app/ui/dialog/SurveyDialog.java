/*
 * Runs a feedback survey with three pages, problem, feedback and thanks, inside one inflated
 * layout. showPage switches which page layouts are visible. currentPage holds the page name:
 * initConfig restores it from the saved bundle, onResume shows a page from it, and
 * onSaveInstanceState writes it back. The submit button is styled and enabled by setBtnEnable, and
 * updateButtonState enables it when at least one problem box is checked. Back on the feedback page
 * returns to the problem page instead of closing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.docs.ui.BaseDialogFragment;
import app.util2.ViewExtensionsKt;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import androidx.viewbinding.ViewBindings;
import n4.SurveyFeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SurveyDialog extends BaseDialogFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Name of the page on screen: "problem", "feedback" or "thanks". It starts empty and is set by
     * initConfig and showPage.
     */
    public String currentPage = "";

    @Override
    public Object bindingView() {
        // Inflated without a parent and not attached. The root must be a FrameLayout, because it
        // is cast to one further down.
        View view = getLayoutInflater().inflate(R.layout.dialog_survey, null, false);
        // Each child is looked up in turn; the first missing one is reported below.
        int id = R.id.btn_close;
        // findChildViewById returns null when the ID is absent. Each cast assumes the layout
        // declares that view type, or it throws ClassCastException.
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                id = R.id.btn_submit;
                TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
                if (btnSubmit != null) {
                    id = R.id.check_crash;
                    CheckBox checkCrash = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_crash);
                    if (checkCrash != null) {
                        id = R.id.check_edit;
                        CheckBox checkEdit = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_edit);
                        if (checkEdit != null) {
                            id = R.id.check_export;
                            CheckBox checkExport = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_export);
                            if (checkExport != null) {
                                id = R.id.check_other;
                                CheckBox checkOther = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_other);
                                if (checkOther != null) {
                                    id = R.id.edt_input;
                                    EditText edtInput = (EditText) ViewBindings.findChildViewById(view, R.id.edt_input);
                                    if (edtInput != null) {
                                        id = R.id.img_thanks;
                                        AppCompatImageView imgThanks = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks);
                                        if (imgThanks != null) {
                                            id = R.id.layout_description;
                                            FrameLayout layoutDescription = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_description);
                                            if (layoutDescription != null) {
                                                id = R.id.layout_feedback;
                                                LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_feedback);
                                                if (layoutFeedback != null) {
                                                    id = R.id.layout_problem;
                                                    LinearLayout layoutProblem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_problem);
                                                    if (layoutProblem != null) {
                                                        id = R.id.layout_thanks;
                                                        ConstraintLayout layoutThanks = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_thanks);
                                                        if (layoutThanks != null) {
                                                            id = R.id.layout_title;
                                                            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                                                            if (layoutTitle != null) {
                                                                id = R.id.line01;
                                                                View line01 = ViewBindings.findChildViewById(view, R.id.line01);
                                                                if (line01 != null) {
                                                                    // The root FrameLayout is passed to the binding
                                                                    // twice: as its root view and as a named field.
                                                                    FrameLayout rootView = (FrameLayout) view;
                                                                    id = R.id.sha_btn_submit;
                                                                    ShadowLayout shaBtnSubmit = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.sha_btn_submit);
                                                                    if (shaBtnSubmit != null) {
                                                                        id = R.id.tev_description;
                                                                        TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tev_description);
                                                                        if (tevDescription != null) {
                                                                            id = R.id.tev_problem;
                                                                            TextView tevProblem = (TextView) ViewBindings.findChildViewById(view, R.id.tev_problem);
                                                                            if (tevProblem != null) {
                                                                                id = R.id.tev_thank;
                                                                                TextView tevThank = (TextView) ViewBindings.findChildViewById(view, R.id.tev_thank);
                                                                                if (tevThank != null) {
                                                                                    id = R.id.tev_title;
                                                                                    TextView tevTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tev_title);
                                                                                    if (tevTitle != null) {
                                                                                        // Reached only when every lookup above found its
                                                                                        // view.
                                                                                        return new SurveyFeedbackBinding(rootView, btnClose, btnOk,
                                                                                                btnSubmit, checkCrash, checkEdit, checkExport, checkOther, edtInput,
                                                                                                imgThanks, layoutDescription, layoutFeedback, layoutProblem,
                                                                                                layoutThanks, layoutTitle, line01, rootView,
                                                                                                shaBtnSubmit, tevDescription, tevProblem, tevThank, tevTitle);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is updated before each lookup, so it still holds the ID that was not found. For
        // example, a layout without check_edit fails with that entry's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a list with a label for each checked problem box, but only whether the list is empty
     * is used. One or more of the four boxes checked enables submit, and none disables it. For
     * example, with only checkOther ticked the list has one entry and submit is enabled.
     */
    public final void updateButtonState() {
        ArrayList<String> arrayList = new ArrayList();
        if (((SurveyFeedbackBinding)getBinding()).checkExport.isChecked()) {
            arrayList.add(getString(R.string.survey_problem_export));
        }
        if (((SurveyFeedbackBinding)getBinding()).checkCrash.isChecked()) {
            arrayList.add(getString(R.string.survey_problem_crash));
        }
        if (((SurveyFeedbackBinding)getBinding()).checkEdit.isChecked()) {
            arrayList.add(getString(R.string.survey_problem_edit));
        }
        if (((SurveyFeedbackBinding)getBinding()).checkOther.isChecked()) {
            arrayList.add(getString(R.string.survey_problem_other));
        }
        if (!arrayList.isEmpty()) {
            setBtnEnable(true);
        } else {
            setBtnEnable(false);
        }
    }

    /**
     * Stores page first, then narrows by hashCode and confirms with equals, so a hash collision
     * cannot select the wrong branch. An unknown name is still stored but changes no view.
     */
    public final void showPage(String page) {
        this.currentPage = page;
        int hashCode = page.hashCode();
        if (hashCode != -874940727) {
            if (hashCode != -309542241) {
                // Feedback page: only the feedback layout is visible; the thanks and problem
                // layouts are hidden. The submit and close buttons keep whatever visibility they
                // had.
                if (hashCode == -191501435 && page.equals("feedback")) {
                    LinearLayout linearLayout = ((SurveyFeedbackBinding)getBinding()).layoutProblem;
                    // These checks hold because bindingView builds a binding only after it has
                    // found every view.
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutProblem");
                    ViewExtensionsKt.setGone(linearLayout);
                    linearLayout = ((SurveyFeedbackBinding)getBinding()).layoutFeedback;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutFeedback");
                    ViewExtensionsKt.setVisible(linearLayout);
                    ConstraintLayout constraintLayout = ((SurveyFeedbackBinding)getBinding()).layoutThanks;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutThanks");
                    ViewExtensionsKt.setGone(constraintLayout);
                }
            } else if (page.equals("problem")) {
                // Problem page: only the problem layout is visible. The submit wrapper and close
                // button are not touched by this branch.
                LinearLayout linearLayout = ((SurveyFeedbackBinding)getBinding()).layoutProblem;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutProblem");
                ViewExtensionsKt.setVisible(linearLayout);
                linearLayout = ((SurveyFeedbackBinding)getBinding()).layoutFeedback;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutFeedback");
                ViewExtensionsKt.setGone(linearLayout);
                ConstraintLayout constraintLayout = ((SurveyFeedbackBinding)getBinding()).layoutThanks;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutThanks");
                ViewExtensionsKt.setGone(constraintLayout);
            }
        } else if (page.equals("thanks")) {
            // Thanks page: only the thanks layout is visible among the pages, and the submit
            // wrapper and close button are also set gone. No branch of showPage makes either of
            // them visible again.
            LinearLayout linearLayout = ((SurveyFeedbackBinding)getBinding()).layoutProblem;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutProblem");
            ViewExtensionsKt.setGone(linearLayout);
            linearLayout = ((SurveyFeedbackBinding)getBinding()).layoutFeedback;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutFeedback");
            ViewExtensionsKt.setGone(linearLayout);
            ConstraintLayout constraintLayout = ((SurveyFeedbackBinding)getBinding()).layoutThanks;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutThanks");
            ViewExtensionsKt.setVisible(constraintLayout);
            ShadowLayout shadowLayout = ((SurveyFeedbackBinding)getBinding()).shaBtnSubmit;
            Intrinsics.checkNotNullExpressionValue(shadowLayout, "binding.shaBtnSubmit");
            ViewExtensionsKt.setGone(shadowLayout);
            FrameLayout frameLayout = ((SurveyFeedbackBinding)getBinding()).btnClose;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnClose");
            ViewExtensionsKt.setGone(frameLayout);
        }
    }

    @Override
    public void initConfig(Bundle bundle) {
        // uiMode masked with 48 keeps the night-mode bits, and 32 means night mode is on. That
        // picks the dark tint for the input box; any other value picks the light tint.
        if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
            ((SurveyFeedbackBinding)this.getBinding()).edtInput.setBackgroundTintList(this.requireContext().getColorStateList(R.color.dark_search));
        } else {
            ((SurveyFeedbackBinding)this.getBinding()).edtInput.setBackgroundTintList(this.requireContext().getColorStateList(R.color.light_field));
        }
        // After recreation this reads the page saved by onSaveInstanceState. On a first start
        // there is no bundle, or no key, and the page falls back to "problem".
        String savedPage = bundle != null ? bundle.getString("key_current_page") : null;
        String page = savedPage;
        if (savedPage == null) {
            page = "problem";
        }
        this.currentPage = page;
        // Submit starts disabled on every start, restored or not, until updateButtonState enables
        // it.
        this.setBtnEnable(false);
    }

    /**
     * Each control gets its own listener object built from this dialog and a kind number. What
     * each click does is defined by those listener classes.
     */
    @Override
    public void initListener() {
        ((SurveyFeedbackBinding)this.getBinding()).btnClose.setOnClickListener(new DialogClickListener(this, 1));
        ((SurveyFeedbackBinding)this.getBinding()).checkExport.setOnClickListener(new DialogClickListener2(this, 2));
        ((SurveyFeedbackBinding)this.getBinding()).checkCrash.setOnClickListener(new ActionClickListener(this, 2));
        ((SurveyFeedbackBinding)this.getBinding()).checkEdit.setOnClickListener(new DialogActionClickListener(this, 2));
        ((SurveyFeedbackBinding)this.getBinding()).checkOther.setOnClickListener(new app.handlers.DialogClickListener(this, 3));
        ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setOnClickListener(new app.handlers.ActionClickListener(this, 3));
        ((SurveyFeedbackBinding)this.getBinding()).btnOk.setOnClickListener(new MainClickListener(this, 2));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = this.requireActivity();
        int theme = this.getTheme();
        // Back reads currentPage at the moment it is pressed. On the feedback page it shows the
        // problem page and keeps the dialog open; on any other page it dismisses the dialog.
        return new Dialog(activity, theme){

            @Override
            public void onBackPressed() {
                if (Intrinsics.areEqual(currentPage, "feedback")) {
                    SurveyDialog.this.showPage("problem");
                } else {
                    this.dismiss();
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a page on every resume, based on currentPage. Both "feedback" and "problem" show
        // the problem page, so a dialog left on feedback reopens on problem. Any other value, such
        // as "thanks", shows the thanks page.
        String page = this.currentPage;
        if (Intrinsics.areEqual(page, "feedback")) {
            this.showPage("problem");
        } else if (Intrinsics.areEqual(page, "problem")) {
            this.showPage("problem");
        } else {
            this.showPage("thanks");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Fails fast on a null bundle. The page name is stored under the same key that initConfig
        // reads after recreation.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        bundle.putString("key_current_page", this.currentPage);
    }

    /**
     * Switches submit between the main-colour style with white text and the gray style with
     * description-coloured text, and sets its enabled state to match. The shadow wrapper is
     * flagged for a shadow refresh, has its shadow turned on or off, and is then laid out and
     * redrawn so the change shows at once.
     */
    public final void setBtnEnable(boolean enabled) {
        if (enabled) {
            ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_main_color);
            ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setTextColor(this.requireContext().getColor(R.color.white));
            ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setEnabled(enabled);
            ShadowLayout shadowLayout = ((SurveyFeedbackBinding)this.getBinding()).shaBtnSubmit;
            shadowLayout.invalidateShadow = true;
            shadowLayout.shadowEnabled = enabled;
            shadowLayout.requestLayout();
            shadowLayout.invalidate();
        } else {
            ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
            ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setTextColor(this.requireContext().getColor(R.color.main_description));
            ((SurveyFeedbackBinding)this.getBinding()).btnSubmit.setEnabled(enabled);
            ShadowLayout shadowLayout = ((SurveyFeedbackBinding)this.getBinding()).shaBtnSubmit;
            shadowLayout.invalidateShadow = true;
            shadowLayout.shadowEnabled = enabled;
            shadowLayout.requestLayout();
            shadowLayout.invalidate();
        }
    }
}

/*
 * Routes clicks from several dialogs and screens through one listener class, picking the action by
 * the integer kind and casting owner to the type that branch expects. Most branches close
 * something: a cancel callback, a dismiss, or finishing an activity. The survey branch runs a
 * two-step flow, moving from its problem page to its feedback page, then sending the checked
 * problems and typed text by email.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import n4.MainDocumentBinding;
import n4.SurveyFeedbackBinding;

import app.ui.dialog.QuitDialogFragment;
import app.ui.dialog.FileOptionDialog;
import app.ui.dialog.SurveyDialog;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which owner's click action runs.
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind's branch casts to; a mismatch throws
     * ClassCastException only when the view is clicked.
     */
    public final Object owner;

    /**
     * The kind and owner pairing is not checked here.
     */
    public ActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CancelableDialog self = (CancelableDialog) owner;
                self.cancelListener.onCancel();
                break;
            }
            case 1: {
                FileOptionDialog fol = (FileOptionDialog) owner;
                fol.dismiss();
                break;
            }
            case 2: {
                QuitDialogFragment self = (QuitDialogFragment) owner;
                // Finishes the host activity itself, not just the dialog.
                Activity activity = self.parentActivity;
                activity.finish();
                break;
            }
            case 3: {
                SurveyDialog self = (SurveyDialog) owner;
                // Labels are collected in a fixed order (export, crash, edit, other) on every
                // click, though only the feedback step uses them.
                List<String> chks = new ArrayList<>();
                if (((SurveyFeedbackBinding) self.getBinding()).exportCheckBox.isChecked()) {
                    chks.add(self.getString(R.string.survey_problem_export));
                }
                if (((SurveyFeedbackBinding) self.getBinding()).crashCheckBox.isChecked()) {
                    chks.add(self.getString(R.string.survey_problem_crash));
                }
                if (((SurveyFeedbackBinding) self.getBinding()).editCheckBox.isChecked()) {
                    chks.add(self.getString(R.string.survey_problem_edit));
                }
                if (((SurveyFeedbackBinding) self.getBinding()).otherCheckBox.isChecked()) {
                    chks.add(self.getString(R.string.survey_problem_other));
                }
                // On the problem page a click only advances and relabels the button; a page other
                // than problem or feedback does nothing.
                if (Objects.equals(self.currentPage, "problem")) {
                    self.showPage("feedback");
                    ((SurveyFeedbackBinding) self.getBinding()).sendButton.setText(R.string.btn_send);
                } else if (Objects.equals(self.currentPage, "feedback")) {
                    Editable feedback = ((SurveyFeedbackBinding) self.getBinding()).feedbackInput.getText();
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, self.getString(R.string.feedback_title));
                    String strChk = "";
                    // For example, with crash and other checked this gives "crash\nother\n", and
                    // the extra "\n" below leaves a blank line before the typed feedback; with
                    // none checked the body starts with a newline.
                    for (String chk : chks) {
                        strChk += chk + "\n";
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, strChk + "\n" + feedback);
                    // A failed chooser launch is only logged, and the thanks page is shown either
                    // way.
                    try {
                        self.startActivity(Intent.createChooser(intent, self.getString(R.string.feedback_title)));
                    } catch (Exception e) {
                        Exception ex = e;
                        ex.printStackTrace();
                    }
                    self.showPage("thanks");
                }
                break;
            }
            case 4: {
                MainDocumentActivity self = (MainDocumentActivity) owner;
                ((MainDocumentBinding) self.getBinding()).viewPager.setCurrentItem(0);
                self.setRecentTabSelected(true);
                break;
            }
            // Every kind other than 0 to 4 lands here.
            default: {
                LifeTimeSubscriptionActivity self = (LifeTimeSubscriptionActivity) owner;
                self.finish();
                break;
            }
        }
    }
}

/*
 * Drives the settings screen under Robolectric with the main looper paused, so each step clicks a
 * view and then either idles the looper or takes the next started intent before asserting. setUp
 * grants file access and launches a fresh settings screen, which both tests share through the
 * settings field. One test follows the feedback screen from a disabled submit button to an email
 * chooser. The other follows the rating dialog down its low branch through the survey to an email,
 * and down its high branch to the store page. Dialogs are looked up in the settings screen's
 * fragment manager by their simple class name.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.ui.dialog.RateAppDialog;
import app.ui.dialog.SurveyDialog;
import start.AppStart;

/** Feedback and rating, reached from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackTest {
    /**
     * The application from RuntimeEnvironment, used to build intents and to read the strings the
     * assertions compare against.
     */
    private Context context;
    /**
     * Launched anew before every test; the rating dialogs live in its fragment manager and its
     * shadow records the activities they start.
     */
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        // Runs before the launch so the settings screen opens with file access already granted.
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
        settings = AppStart.launch(new Intent(context, SettingActivity.class));
    }

    @Test
    public void feedbackSendsAnEmailWithTheChosenTypeAndTextAndSubmitIsOffWhileTheTextIsEmpty() throws Exception {
        // Robolectric does not open the started screen itself: the test takes the intent the click
        // started, waiting at most one second, checks its target and launches it by hand.
        settings.findViewById(R.id.btn_feedback).performClick();
        Intent open = AppStart.runUntilNextStart(settings, Duration.ofSeconds(1));
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        Activity feedback = AppStart.launch(open);
        View submit = feedback.findViewById(R.id.btn_submit);
        EditText input = feedback.findViewById(R.id.edt_input);
        // Submit follows the input both ways: it is off while the text is empty, turns on when
        // text is typed and turns off again once the text is cleared.
        assertFalse(submit.isEnabled());

        input.setText("The search misses files");
        assertTrue(submit.isEnabled());
        input.setText("");
        assertFalse(submit.isEnabled());
        input.setText("The search misses files");
        ((Spinner) feedback.findViewById(R.id.spinner)).setSelection(2);
        // Idling lets any selection callback posted to the paused looper run before submit reads
        // the chosen type.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();

        // The email arrives wrapped in a chooser, so the ACTION_SENDTO intent is read from its
        // EXTRA_INTENT: a bare mailto: uri, exactly one recipient, and the typed text unchanged as
        // the body.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(context.getString(R.string.feedback_type3)));
        assertEquals("The search misses files", email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void lowRatingLeadsThroughTheSurveyToAnEmailAndAHighOneToTheStorePage() throws Exception {
        // Two stars take the low branch. After rate is clicked, the rated flag is stored and the
        // survey dialog must be showing.
        RateAppDialog rate = openRateDialog();
        ((RatingBar) rate.requireDialog().findViewById(R.id.rating_bar)).setRating(2f);
        rate.requireDialog().findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getInstance().sharedPref.isRateApp());
        SurveyDialog survey = (SurveyDialog) dialog(SurveyDialog.class);
        View submit = survey.requireDialog().findViewById(R.id.btn_submit);
        // Submit waits for a ticked problem. The email comes only after text is typed and submit
        // is clicked a second time. Its body is the ticked box's label, a blank line and the text:
        // survey_problem_crash + "\n\n" + "It closes on big files".
        assertFalse("nothing ticked yet", submit.isEnabled());
        survey.requireDialog().findViewById(R.id.check_crash).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        ((EditText) survey.requireDialog().findViewById(R.id.edt_input)).setText("It closes on big files");
        submit.performClick();

        // The survey is a dialog of the settings screen, so the chooser is recorded on the
        // settings activity's shadow.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(context.getString(R.string.survey_problem_crash) + "\n\nIt closes on big files",
                email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue("the thanks page follows", survey.requireDialog().findViewById(R.id.layout_thanks).isShown());

        // Four stars go to the store as soon as the rating is set, with no rate click, so the
        // store intent can be read straight after setRating.
        RateAppDialog again = openRateDialog();
        ((RatingBar) again.requireDialog().findViewById(R.id.rating_bar)).setRating(4f);
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), store.getData());
        // The store intent was already recorded before this idle; the dialog's dismissal only
        // completes once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the rating dialog closes", again.isAdded());
    }

    /**
     * Clicks rate on the settings screen and idles so the dialog's fragment transaction commits
     * before it is looked up.
     */
    private RateAppDialog openRateDialog() {
        settings.findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RateAppDialog) dialog(RateAppDialog.class);
    }

    /**
     * The lookup only works if the dialog was shown with its simple class name as the tag. A
     * missing dialog fails with "<Name> is shown", and one that is present but not showing fails
     * the second assertion.
     */
    private DialogFragment dialog(Class<? extends DialogFragment> type) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName() + " is shown", dialog);
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }
}

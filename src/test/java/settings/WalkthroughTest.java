/*
 * Drives the walkthrough screen through its three pages under Robolectric with the main looper
 * paused, checking each page's title and which buttons show. It then checks that the last page's
 * button starts the home screen with the same data URI and a cleared task, and that a boolean is
 * stored in the app's shared preferences. Every click is followed by idling the main looper, so
 * the work that click posts runs before the assertions read the screen.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import start.AppStart;

/** The walkthrough, reached by its intent: its three pages, then the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class WalkthroughTest {

    @Test
    public void pagesLeadToHomeAndTheStepIsStored() throws Exception {
        // Access is granted before the activity is created, so the walkthrough starts with
        // all-files access already in place.
        AppStart.grantAllFilesAccess();
        Context context = RuntimeEnvironment.getApplication();
        // This URI is only carried along: the home intent must hold this exact value, which shows
        // the data passes from walkthrough to home unchanged.
        Uri document = Uri.parse("content://media/external/file/7");
        Activity walkthrough = AppStart.launch(new Intent(context, WalkThoughtActivity.class).setData(document));
        assertEquals(context.getString(R.string.walkthought_title_0_new), text(walkthrough, R.id.tvTitle));
        assertEquals(View.VISIBLE, walkthrough.findViewById(R.id.btnSkip).getVisibility());

        // With the looper paused, anything the click posts runs only on idle; without the idle the
        // title would still read page 0.
        walkthrough.findViewById(R.id.btnNextStep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.walkthought_title_1), text(walkthrough, R.id.tvTitle));
        // The second page must use INVISIBLE, not GONE, for skip; this equality fails on GONE.
        assertEquals(View.INVISIBLE, walkthrough.findViewById(R.id.btnSkip).getVisibility());

        walkthrough.findViewById(R.id.btnNextStep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.walkthought_title_2), text(walkthrough, R.id.tvTitle));
        assertEquals(View.VISIBLE, walkthrough.findViewById(R.id.btnGetStarted).getVisibility());

        walkthrough.findViewById(R.id.btnGetStarted).performClick();
        // Gives the walkthrough up to 300 ms to start its next screen; the assertNotNull below
        // fails the test if nothing was started in that time.
        Intent home = AppStart.runUntilNextStart(walkthrough, Duration.ofMillis(300));
        assertNotNull(home);
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(document, home.getData());
        // A bit test, so other flags may be set as well; only CLEAR_TASK is required.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default is false, so a missing key fails the test just as a stored false does.
        assertTrue(App.getInstance().sharedPref.prefs.getBoolean("walkthrough_step", false));
    }

    /**
     * The cast requires the id to name a TextView; the text is copied out as a plain String for
     * equality checks.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

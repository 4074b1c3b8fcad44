/*
 * Tests the editor from one shared start built in editTheBudget: a two-line CSV is written to
 * Documents, opened from home in the viewer, Edit is tapped to reach EditDocumentActivity, and the
 * page text is replaced with a version where one cost goes from 3 to 4. Each test then saves,
 * discards, saves as or exports, and checks the file on disk and the activity started next.
 * answerPicker plays the system's create-document picker by inserting a MediaStore row and
 * returning its Uri as the result. StandInPurchases keeps purchased products between tests, so
 * nothingBought clears them after each one.
 */
package viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInPurchases;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import start.AppStart;

/** The editor as the viewer's Edit opens it: edits, undo / redo, save or discard, save as, export PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorTest {
    /**
     * TEXT and EDITED differ only in Tea's cost, 3 against 4, so "Tea,4" in the exported PDF
     * proves the edit was exported.
     */
    private static final String TEXT = "Item,Cost\nTea,3";
    private static final String EDITED = "Item,Cost\nTea,4";

    /**
     * The CSV under test; the editor reads and writes it in place.
     */
    private File budget;
    private EditDocumentActivity editor;

    @Before
    public void editTheBudget() throws Exception {
        // Storage access is granted before the app starts, since home must find the file in its
        // scan.
        AppStart.grantAllFilesAccess();
        // A duration scale of 0 makes animations end at once, so dialogs and screen changes need
        // no extra looper time.
        ValueAnimator.setDurationScale(0);
        budget = Docs.write("Documents/budget.csv", TEXT);
        Activity viewer = Docs.open(Docs.home(budget), budget);
        // Lets the viewer load the document before Edit is tapped.
        Docs.idle();
        viewer.findViewById(R.id.btn_edit).performClick();
        // The editor must be the activity the viewer starts within 2 s, or the cast throws.
        editor = (EditDocumentActivity) AppStart.launch(AppStart.runUntilNextStart(viewer, Duration.ofSeconds(2)));
        // Lets the editor load the file's text first, so the setText that follows replaces the
        // loaded text and counts as an edit.
        Docs.idle();
        ((EditText) editor.findViewById(R.id.sodk_page_text)).setText(EDITED);
    }

    @After
    public void nothingBought() {
        // Runs after every test, so a purchase set in one test is not seen by the next.
        StandInPurchases.clear();
    }

    @Test
    public void anEditIsUndoneAndRedoneThenBackAsksAndSaveWritesIt() throws Exception {
        EditText text = editor.findViewById(R.id.sodk_page_text);
        assertTrue(editor.isDocModified());
        // One undo goes back to the loaded text, so the whole setText counts as a single edit, and
        // the document reads as unmodified again.
        editor.findViewById(R.id.btn_undo).performClick();
        assertEquals(TEXT, text.getText().toString());
        assertFalse(editor.isDocModified());
        editor.findViewById(R.id.btn_redo).performClick();
        assertEquals(EDITED, text.getText().toString());

        // Back with unsaved changes shows SaveQuestionDialog; idling lets the fragment transaction
        // commit so findFragmentByTag can find it.
        editor.onBackPressed();
        Docs.idle();
        DialogFragment ask = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("SaveQuestionDialog");
        ask.getDialog().findViewById(R.id.tvOk).performClick();
        // Saving writes the file and starts the viewer again; the file is read only after the
        // start is seen.
        Intent next = AppStart.runUntilNextStart(editor, Duration.ofSeconds(2));
        assertEquals(EDITED, Docs.read(budget));
        assertTrue(editor.isFinishing());
        assertEquals(ViewDocumentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void discardKeepsTheFile() throws Exception {
        editor.onBackPressed();
        Docs.idle();
        DialogFragment ask = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("SaveQuestionDialog");
        // Discard leaves the file as it was loaded but still returns to the viewer.
        ask.getDialog().findViewById(R.id.tvDiscard).performClick();
        Intent next = AppStart.runUntilNextStart(editor, Duration.ofSeconds(2));
        assertEquals(TEXT, Docs.read(budget));
        assertEquals(ViewDocumentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saveAsWritesTheEditedTextWhereThePickerSays() throws Exception {
        // Save as starts a CREATE_DOCUMENT picker instead of writing at once; answerPicker answers
        // it.
        editor.findViewById(R.id.sodk_editor_save_as_button).performClick();
        File copy = answerPicker("budget copy");
        assertEquals(EDITED, Docs.read(copy));
        // Save as writes only the new file; the original CSV is unchanged.
        assertEquals(TEXT, Docs.read(budget));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void exportPdfNeedsThePurchaseThenWritesAPdfOfTheText() throws Exception {
        editor.findViewById(R.id.sodk_editor_export_pdf_button).performClick();
        // Without the purchase, the first tap opens LifeTimeSubscriptionActivity and no picker;
        // getNextStartedActivity takes that start off the queue.
        Intent offer = shadowOf(editor).getNextStartedActivity();
        assertEquals(LifeTimeSubscriptionActivity.class.getName(), offer.getComponent().getClassName());

        // The product is marked bought before the offer screen starts, and until then waits up to
        // 5 s for the app to record premium.
        StandInPurchases.setPurchasedProducts(BillingClient.ProductType.INAPP, Collections.singletonList("lifetime_app_features"));
        Activity lifetime = AppStart.launch(offer);
        Docs.until(() -> App.getInstance().sharedPref.isPremium());
        lifetime.finish();

        editor.findViewById(R.id.sodk_editor_export_pdf_button).performClick();
        // The name given has no extension, so the .pdf ending checked next must come from the type
        // the picker asked for.
        File pdf = answerPicker("budget");
        assertTrue(pdf.getName(), pdf.getName().endsWith(".pdf"));
        // PDFBox on Android must be given a context with init before it can load documents.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(pdf)) {
            // The PDF holds the editor's edited text, even though the CSV itself was never saved.
            assertTrue(new PDFTextStripper().getText(document).contains("Tea,4"));
        }
    }

    /** Answers the CREATE_DOCUMENT picker the editor started with a new file of its type in Documents. */
    private File answerPicker(String name) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // Both save as and export must go through the system's create-document picker.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The row takes the picker's MIME type, so the new file has the type the editor asked for.
        row.put(MediaStore.MediaColumns.MIME_TYPE, picker.intent.getType());
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents");
        // Inserting into the external Files collection gives a content Uri, which is what a real
        // picker would return.
        Uri uri = editor.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The editor finishes after writing, so waiting for that makes sure the file is complete
        // before it is read.
        Docs.until(editor::isFinishing);
        // The DATA column maps the Uri back to a path on disk; if the query returns no row,
        // getString throws and the test fails.
        try (Cursor cursor = editor.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        }
    }
}

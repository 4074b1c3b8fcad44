/*
 * Tests the viewer as users reach it: a document of each kind (text, PDF, docx, pptx) is written
 * with Docs and opened either from a home list or by a VIEW intent from outside. Tests then check
 * what it shows and what it records in DocFileProvider's shared lists (recent, favourites). The
 * main looper is paused, so each tap is followed by Docs.idle, Docs.until or
 * AppStart.runUntilNextStart, or nothing it posts would run. Storage access is granted before
 * every test so the home scan can see the written files.
 */
package viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.slide.SlideActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import app.config.DocFileProvider;
import app.ui.dialog.MoveToPageDialog;
import start.AppStart;

/** The viewer as the app opens it: from a list and from another app, its menu, pages, search and slideshow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ViewerTest {
    @Before
    public void storage() {
        // Runs before any activity starts, since home has to list files from storage.
        AppStart.grantAllFilesAccess();
    }

    @Test
    public void aListOpensTheFileInTheViewerAndRecordsItInRecent() throws Exception {
        File notes = Docs.write("Download/notes.txt", "Shopping list\nmilk");
        MainDocumentActivity home = Docs.home(notes);
        // Taps the row the home list shows for the file, as a user would.
        Docs.clickRow(home.getWindow().getDecorView(), "notes.txt");
        Intent next = AppStart.runUntilNextStart(home, Duration.ofSeconds(2));
        assertEquals(ViewDocumentActivity.class.getName(), next.getComponent().getClassName());
        Activity viewer = AppStart.launch(next);
        Docs.idle();
        // The whole file appears as one text with its line break kept; the failure message lists
        // every text shown.
        assertTrue(Docs.texts(viewer).toString(), Docs.texts(viewer).contains("Shopping list\nmilk"));
        // The file just opened becomes the first entry of recentFiles.
        assertEquals(notes.getPath(), DocFileProvider.recentFiles.get(0).getFile());
        ViewDocumentActivity shown = (ViewDocumentActivity) viewer;
        // Counts the convert button among the menu items; a count of 1 shows the menu was not
        // built twice while the viewer started.
        assertEquals("the menu is built once", 1, Collections.frequency(shown.getMenuItems(), shown.getConvertButton()));
    }

    @Test
    public void anotherAppsViewIntentOpensTheViewerThroughHomeAndRecordsItInRecent() throws Exception {
        File report = Docs.pdf("Download/report.pdf", "Quarterly report", "Totals");
        // Marks the app as opened before, as Docs.home does, so the chain below is that of a later
        // run.
        App.getInstance().sharedPref.setOpenApp(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = AppStart.viewIntent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), report);
        // Follows started activities one hop at a time, at most three hops of up to 10 s each,
        // until the intent names ViewDocumentActivity; a null intent means a screen started
        // nothing.
        for (int i = 0; i < 3 && !ViewDocumentActivity.class.getName().equals(intent.getComponent().getClassName()); i++) {
            intent = AppStart.runUntilNextStart(AppStart.launch(intent), Duration.ofSeconds(10));
            assertNotNull(intent);
        }
        Activity viewer = AppStart.launch(intent);
        Docs.idle();
        assertTrue(Docs.texts(viewer).toString(), Docs.texts(viewer).contains("Quarterly report"));
        // Two pages were written, so the page counter must read Page 1 of 2.
        assertTrue(Docs.texts(viewer).contains("Page 1 of 2"));
        assertEquals(report.getPath(), DocFileProvider.recentFiles.get(0).getFile());
    }

    @Test
    public void theMenuFavouritesSharesEditsAndDeletes() throws Exception {
        File letter = Docs.docx("Documents/letter.docx", "Dear Ann,", "Thanks.");
        MainDocumentActivity home = Docs.home(letter);
        ViewDocumentActivity viewer = (ViewDocumentActivity) Docs.open(home, letter);
        Docs.idle();
        viewer.findViewById(R.id.btn_menu).performClick();
        Docs.idle();
        // The Edit button becomes visible only once the menu is opened.
        assertTrue(viewer.findViewById(R.id.btn_edit).isShown());

        viewer.findViewById(R.id.btn_favorite).performClick();
        Docs.idle();
        assertTrue(viewer.isFavorite);
        // The favourite list must hold the same DocFile the scan made for the file.
        assertTrue(DocFileProvider.favoriteFiles.contains(Docs.docFile(letter)));

        viewer.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Share starts a chooser; the SEND intent it offers travels inside as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream Uri ends in the file's own name.
        assertEquals("letter.docx", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        viewer.findViewById(R.id.btn_edit).performClick();
        Intent edit = AppStart.runUntilNextStart(viewer, Duration.ofSeconds(2));
        assertEquals(EditDocumentActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the file as a file Uri, and the viewer finishes as it starts the editor.
        assertEquals(Uri.fromFile(letter), edit.getData());
        assertTrue(viewer.isFinishing());

        // The first viewer has finished, so a second one is opened from home to test delete.
        ViewDocumentActivity second = (ViewDocumentActivity) Docs.open(home, letter);
        second.findViewById(R.id.btn_delete).performClick();
        Docs.idle();
        DialogFragment delete = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("DeleteFileDialog");
        // Delete asks first; only the dialog's own delete button removes the file.
        delete.getDialog().findViewById(R.id.btn_delete).performClick();
        // Waits up to 5 s for the viewer to finish once the file is deleted.
        Docs.until(second::isFinishing);
        assertFalse(letter.exists());
        assertTrue(second.isFinishing());
    }

    @Test
    public void goToPageTakesAPageOfTheDocumentAndRefusesOthers() throws Exception {
        File report = Docs.pdf("Download/report.pdf", "Quarterly report", "Totals");
        ViewDocumentActivity viewer = (ViewDocumentActivity) Docs.open(Docs.home(report), report);
        Docs.idle();
        viewer.findViewById(R.id.btn_goto_page).performClick();
        Docs.idle();
        MoveToPageDialog dialog = (MoveToPageDialog) viewer.getSupportFragmentManager().findFragmentByTag("MoveToPageDialog");
        EditText page = dialog.getDialog().findViewById(R.id.edt_page);
        View ok = dialog.getDialog().findViewById(R.id.btn_ok);
        // The PDF has two pages, so page 3 leaves OK disabled and page 2 enables it.
        page.setText("3");
        assertFalse(ok.isEnabled());
        page.setText("2");
        assertTrue(ok.isEnabled());
        ok.performClick();
        Docs.idle();
        // After the jump the second page's text and the counter Page 2 of 2 are shown.
        assertTrue(Docs.texts(viewer).toString(), Docs.texts(viewer).contains("Totals"));
        assertTrue(Docs.texts(viewer).contains("Page 2 of 2"));
    }

    @Test
    public void searchShowsThePageWithTheWordAndMarksIt() throws Exception {
        // The search word is only on page 2, so a match must move the viewer there.
        File report = Docs.pdf("Download/report.pdf", "Quarterly report", "Totals of the zebra farm");
        ViewDocumentActivity viewer = (ViewDocumentActivity) Docs.open(Docs.home(report), report);
        Docs.idle();
        viewer.findViewById(R.id.btn_search).performClick();
        assertTrue(viewer.findViewById(R.id.layout_search).isShown());
        EditText search = viewer.findViewById(R.id.search_text_input_1);
        // The query is in capitals while the document has zebra in lower case, so this also tests
        // a search that ignores case.
        search.setText("ZEBRA");
        // Sends the keyboard's search action, as pressing search on the keyboard does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Docs.idle();
        assertTrue(Docs.texts(viewer).contains("Page 2 of 2"));
        Editable shown = ((EditText) viewer.findViewById(R.id.sodk_page_text)).getText();
        BackgroundColorSpan[] marks = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        // The first marked span covers the word as the document writes it, zebra in lower case.
        assertEquals("zebra", shown.subSequence(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])).toString());

        search.setText("giraffe");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checked with no idle, so the toast for a word in no page is shown during the editor
        // action itself.
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSlideshowStepsThroughTheSlidesAndTheViewerShowsTheLastOneShown() throws Exception {
        // Three slides, each holding one word.
        File talk = Docs.pptx("Documents/talk.pptx", "Welcome", "Plan", "Thanks");
        ViewDocumentActivity viewer = (ViewDocumentActivity) Docs.open(Docs.home(talk), talk);
        Docs.idle();
        // The slideshow opens as a separate SlideActivity.
        viewer.findViewById(R.id.btnSlide).performClick();
        Intent next = AppStart.runUntilNextStart(viewer, Duration.ofSeconds(2));
        assertEquals(SlideActivity.class.getName(), next.getComponent().getClassName());
        Activity slides = AppStart.launch(next);
        assertTrue(Docs.texts(slides).contains("Welcome"));
        // Next moves to slide 2, then tapping the slide itself moves to slide 3.
        slides.findViewById(R.id.sodk_slide_next).performClick();
        slides.findViewById(R.id.sodk_slide).performClick();
        assertTrue(Docs.texts(slides).toString(), Docs.texts(slides).contains("Slide 3 of 3"));
        // Back ends the slideshow; the viewer then shows the last slide seen, page 3 of 3 with its
        // text Thanks.
        slides.findViewById(R.id.ivBack).performClick();
        Docs.idle();
        assertTrue(slides.isFinishing());
        assertTrue(Docs.texts(viewer).contains("Thanks"));
        assertTrue(Docs.texts(viewer).contains("Page 3 of 3"));
    }
}

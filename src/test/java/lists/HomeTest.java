/*
 * Robolectric tests of the home screen, run with a paused main looper. Each test writes files to
 * emulated storage, may seed the recent table, scans, launches MainDocumentActivity and drives it
 * through Screens. The tests check the per-type counts, that a tile starts the type list, and that
 * Recent rows open, un-list or delete a file, in both the UI and the database.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;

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
import java.util.List;

import entity.Recent;
import start.AppStart;

/** The home screen: the counts by type, a tile opening its list, and the Recent tab's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {
    private Context context;

    @Before
    public void storage() {
        // Runs before each test, so every screen sees storage access already granted and the
        // open-app preference already true.
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
        App.getInstance().sharedPref.setOpenApp(true);
    }

    @Test
    public void homeCountsTheFilesByTypeAndATileOpensItsList() throws Exception {
        Screens.write("Download/report.pdf");
        Screens.write("Documents/manual.pdf");
        Screens.write("Documents/letter.docx");
        Activity home = home();

        List<String> texts = Screens.texts(home);
        // Three files, two .pdf and one .docx, give All files 3, PDF 2 and Word 1, and a type with
        // no file still shows 0. The first message prints every text on failure.
        assertTrue(texts.toString(), texts.contains("All files\n3"));
        assertTrue(texts.contains("PDF\n2"));
        assertTrue(texts.contains("Word\n1"));
        assertTrue(texts.contains("Excel\n0"));

        Screens.find(home.findViewById(R.id.rec_group), "PDF\n2").performClick();
        // Robolectric only records the started intent, so the list is launched by hand from it.
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailDocTypeActivity.class.getName(), list.getComponent().getClassName());
        Activity pdfs = AppStart.launch(list);
        Screens.until(() -> Screens.names(pdfs.findViewById(R.id.rec_detail)).size() == 2);
        // Sorted first, since this checks which files appear and not the list's own order.
        assertEquals(List.of("manual.pdf", "report.pdf"), sorted(Screens.names(pdfs.findViewById(R.id.rec_detail))));
    }

    @Test
    public void tappingARecentRowOpensTheDocument() throws Exception {
        File report = Screens.write("Download/report.pdf");
        App.getInstance().recentDAO.insert(new Recent(report.getPath(), 1));
        Activity home = home();

        Screens.row(recent(home), "report.pdf").performClick();

        // Opening may pass through background work, so the looper is run until an activity start
        // is seen, for at most 3 s.
        Intent view = AppStart.runUntilNextStart(home, Duration.ofSeconds(3));
        assertNotNull("the tap opens the document", view);
        assertEquals(ViewDocumentActivity.class.getName(), view.getComponent().getClassName());
        // The viewer receives a file Uri for exactly the recorded path.
        assertEquals(Uri.fromFile(report), view.getData());
    }

    @Test
    public void recentRowMenuRemovesTheFileFromRecentOnly() throws Exception {
        File report = Screens.write("Download/report.pdf");
        File letter = Screens.write("Documents/letter.docx");
        App.getInstance().recentDAO.insert(new Recent(report.getPath(), 2));
        App.getInstance().recentDAO.insert(new Recent(letter.getPath(), 1));
        Activity home = home();

        // btnEliminate removes only the entry from Recent, and the dialog's btn_delete confirms
        // it.
        Screens.menu(Screens.row(recent(home), "report.pdf"), R.id.btnEliminate);
        Screens.dialog().findViewById(R.id.btn_delete).performClick();
        Screens.until(() -> !Screens.names(recent(home)).contains("report.pdf"));

        assertEquals(List.of("letter.docx"), Screens.names(recent(home)));
        // Only the letter's record remains in the table, and the file on disk is untouched.
        assertEquals(List.of(letter.getPath()), App.getInstance().recentDAO.getPaths());
        assertTrue("the file itself stays", report.exists());
    }

    @Test
    public void recentRowMenuDeletesTheFile() throws Exception {
        File report = Screens.write("Download/report.pdf");
        Screens.write("Download/manual.pdf");
        App.getInstance().recentDAO.insert(new Recent(report.getPath(), 1));
        Activity home = home();

        Screens.menu(Screens.row(recent(home), "report.pdf"), R.id.btn_delete);
        Screens.dialog().findViewById(R.id.btn_delete).performClick();
        // The toast signals that the deletion has finished before the checks run.
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(report.exists());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.names(recent(home)).isEmpty());
        assertTrue(App.getInstance().recentDAO.getPaths().isEmpty());
        List<String> texts = Screens.texts(home);
        // Deleting one of the two PDFs drops both the PDF count and the All files count from 2 to
        // 1.
        assertTrue(texts.toString(), texts.contains("PDF\n1"));
        assertTrue(texts.contains("All files\n1"));
    }

    private Activity home() throws Exception {
        // Scanning before launch gives the screen a complete file list. Waiting and settling
        // afterwards lets its tabs bind before the test reads them.
        Screens.scan();
        Activity home = AppStart.launch(new Intent(context, MainDocumentActivity.class));
        Screens.waitForScan();
        Screens.settle();
        return home;
    }

    private static RecyclerView recent(Activity home) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so f0 is
        // the first page. requireView throws if that fragment has no view yet.
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("f0")
                .requireView().findViewById(R.id.rec_file);
    }

    private static List<String> sorted(List<String> names) {
        // Sorts in place by natural order. names returns a fresh ArrayList, so the list may be
        // changed.
        names.sort(null);
        return names;
    }
}

/*
 * Runs the app's start as a device does, with the AppStart helpers. Before each test the storage
 * is emptied and seven small files are written, one of them under .Trash. The first test follows
 * splash, then the language screen, then home, and checks the scanned counts for each type id and
 * the texts shown on home. The second test marks the app as already opened and expects the splash
 * to go straight to home in a cleared task.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.DocFileProvider;

/** The start as a device runs it: splash, language on the first run, then the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class StartFlowTest {

    @Before
    public void storage() throws Exception {
        // Called before the files are written, because it empties the storage.
        AppStart.grantAllFilesAccess();
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Download/report.pdf"));
        write(new File(root, "Download/manual.pdf"));
        write(new File(root, "Documents/letter.docx"));
        write(new File(root, "Documents/budget.xlsx"));
        write(new File(root, "Documents/slides.pptx"));
        write(new File(root, "notes.txt"));
        // The one file that the total of six leaves out.
        write(new File(root, ".Trash/old.pdf"));
    }

    @Test
    public void firstRunGoesThroughLanguageToHomeWithTheScannedFiles() throws Exception {
        // A plain launcher intent with no extra, as a tap on the app icon sends.
        Activity splash = AppStart.launch(launcher());
        Intent next = AppStart.runUntilNextStart(splash, Duration.ofSeconds(10));
        assertNotNull("the splash opens a screen", next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_start_app", false));

        Activity language = AppStart.launch(next);
        // Done is pressed on the screen that was started with is_start_app true.
        language.findViewById(R.id.btn_done).performClick();
        Intent home = AppStart.runUntilNextStart(language, Duration.ofSeconds(5));
        assertNotNull("Done opens the home screen", home);
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());

        Activity main = AppStart.launch(home);
        // Three seconds of running give the scan time to finish. The returned intent is not used.
        AppStart.runUntilNextStart(main, Duration.ofSeconds(3));
        assertTrue("the scan ends", DocFileProvider.INSTANCE.isScanComplete());
        // Seven files were written; leaving out the one under .Trash gives the six that type 0
        // must hold.
        assertEquals(2, count(3));
        assertEquals(1, count(1));
        assertEquals(1, count(2));
        assertEquals(1, count(4));
        assertEquals(1, count(5));
        assertEquals("all files holds each scanned file once; the trash is skipped", 6, count(0));
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(main.getWindow().getDecorView(), texts);
        // Either name is enough, since which rows are on screen first is not fixed here.
        assertTrue(texts.toString(), texts.contains("report.pdf") || texts.contains("letter.docx"));
    }

    @Test
    public void laterRunGoesStraightHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Marks an earlier run as done, so the splash is expected to skip the language screen.
        App.getInstance().sharedPref.setOpenApp(true);
        Activity splash = AppStart.launch(launcher());
        Intent next = AppStart.runUntilNextStart(splash, Duration.ofSeconds(10));
        assertNotNull(next);
        assertEquals(MainDocumentActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means home replaces the task, and the splash is also finishing.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(splash.isFinishing());
        assertEquals(context.getPackageName(), next.getComponent().getPackageName());
    }

    private static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * A type id that is missing fails the test instead of counting as zero files.
     */
    private static int count(int typeId) {
        for (DocType type : DocFileProvider.docTypes) {
            if (type.getId() == typeId) {
                return type.getFiles().size();
            }
        }
        throw new AssertionError("no type " + typeId);
    }

    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name, so none of them is empty.
            out.write(file.getName().getBytes());
        }
    }
}

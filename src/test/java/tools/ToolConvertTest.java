package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.artifex.solib.DocumentText;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.browser.MultiImageFragment;
import app.folder.FolderFragment;
import app.ui.dialog.ConvertFailFragment;
import start.AppStart;
import storage.AppStorage;

/** Each tool of the tools screen, from the home tools tile, on files the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolConvertTest {
    private File root;

    @Before
    public void storage() {
        AppStart.grantAllFilesAccess();
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void pdfToImageGivesAnImagePerPage() throws Exception {
        ToolScreen.pdf(new File(root, "Download/report.pdf"), "alpha beta", "gamma delta");
        FragmentActivity tools = ToolScreen.open();

        ToolScreen.pickTool(tools, "PDF to image");
        ToolScreen.convert(tools, "report.pdf");

        MultiImageFragment images = ToolScreen.shown(tools, MultiImageFragment.class);
        assertNotNull("the images screen", images);
        File folder = new File(images.requireArguments().getString("bundle_image_file"));
        assertEquals(2, folder.listFiles().length);
    }

    @Test
    public void pdfToTextWritesEachPagesWords() throws Exception {
        ToolScreen.pdf(new File(root, "Download/report.pdf"), "alpha beta", "gamma delta");
        FragmentActivity tools = ToolScreen.open();

        ToolScreen.pickTool(tools, "PDF to text");
        ToolScreen.convert(tools, "report.pdf");

        String text = new String(Files.readAllBytes(new File(AppStorage.textOptions(), "report.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("alpha beta") && text.indexOf("gamma delta") > text.indexOf("alpha beta"));
    }

    @Test
    public void zipHoldsEveryChosenFile() throws Exception {
        ToolScreen.docx(new File(root, "Documents/letter.docx"), "Dear reader");
        Files.write(new File(root, "notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
        FragmentActivity tools = ToolScreen.open();

        ToolScreen.pickTool(tools, "ZIP maker");
        ToolScreen.convert(tools, "letter.docx", "notes.txt");

        assertNotNull("the zip folder is shown", ToolScreen.shown(tools, FolderFragment.class));
        File[] zips = AppStorage.INSTANCE.getDirectoryZipConvert().listFiles();
        assertEquals(1, zips.length);
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                names.add(entry.getName());
            }
            assertEquals("some notes", new String(zip.getInputStream(zip.getEntry("notes.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        names.sort(null);
        assertEquals(List.of("letter.docx", "notes.txt"), names);
    }

    @Test
    public void fileToPdfOfADocxHoldsItsTextAndOfAnImageIsOnePageOfItsSize() throws Exception {
        ToolScreen.docx(new File(root, "Documents/letter.docx"), "Dear reader", "Kind regards");
        ToolScreen.png(new File(root, "Pictures/ScreenShot/shot.png"), 120, 80);
        FragmentActivity tools = ToolScreen.open();

        ToolScreen.pickTool(tools, "Convert to PDF");
        ToolScreen.convert(tools, "letter.docx");
        List<String> pages = DocumentText.pages(RuntimeEnvironment.getApplication(), new File(AppStorage.compressOptions(), "letter.pdf"));
        assertEquals(1, pages.size());
        assertEquals("Dear reader\nKind regards", pages.get(0).replace("\r", ""));

        ToolScreen.pickTool(tools, "Convert to PDF");
        ToolScreen.convert(tools, "shot.png");
        try (PDDocument pdf = PDDocument.load(new File(AppStorage.compressOptions(), "shot.pdf"))) {
            assertEquals(1, pdf.getNumberOfPages());
            PDRectangle size = pdf.getPage(0).getMediaBox();
            assertEquals(120f, size.getWidth(), 0.01f);
            assertEquals(80f, size.getHeight(), 0.01f);
        }
    }

    @Test
    public void pdfToWordHoldsEachPagesWordsWithAPageBreakBetween() throws Exception {
        ToolScreen.pdf(new File(root, "Download/report.pdf"), "alpha beta", "gamma delta");
        FragmentActivity tools = ToolScreen.open();

        ToolScreen.pickTool(tools, "Convert PDF to Word");
        ToolScreen.convert(tools, "report.pdf");

        try (ZipFile docx = new ZipFile(new File(AppStorage.wordOptions(), "report.docx"))) {
            assertNotNull(docx.getEntry("[Content_Types].xml"));
            assertNotNull(docx.getEntry("_rels/.rels"));
            String body = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            int pageBreak = body.indexOf("<w:br w:type=\"page\"/>");
            assertTrue(body, body.indexOf("alpha beta") >= 0 && body.indexOf("alpha beta") < pageBreak
                    && body.indexOf("gamma delta") > pageBreak);
        }
    }

    @Test
    public void aFailedConversionShowsTheFailureScreen() throws Exception {
        File report = ToolScreen.pdf(new File(root, "Download/report.pdf"), "alpha beta");
        FragmentActivity tools = ToolScreen.open();

        ToolScreen.pickTool(tools, "PDF to text");
        ToolScreen.click(tools, "All");
        ToolScreen.idle(200);
        ToolScreen.click(tools, "report.pdf");
        // the file goes away (another app deletes it) before Convert
        assertTrue(report.delete());
        ToolScreen.convert(tools);

        assertNotNull("the failure screen", ToolScreen.shown(tools, ConvertFailFragment.class));
        assertEquals(0, AppStorage.textOptions().listFiles().length);
    }
}

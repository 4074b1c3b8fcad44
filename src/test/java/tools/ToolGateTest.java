package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.model.UserReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.dialog.CompressProgressDialog;
import app.ui.tool.SelectFileFragment;
import start.AppStart;
import storage.AppStorage;

/** What stands before a tool (the reward gate and a protected PDF's password), and the sizes a compress shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ToolGateTest {
    private File root;

    @Before
    public void storage() {
        AppStart.grantAllFilesAccess();
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void aWatchedAdSpendsOneUseAndWithNoneLeftTheAdCannotBeWatched() throws Exception {
        FragmentActivity tools = ToolScreen.open();
        assertEquals("home gives five uses a day", 5, App.getInstance().sharedPref.getUserReward().getCountUsingReward());

        ToolScreen.pickTool(tools, "PDF to text");

        assertEquals(4, App.getInstance().sharedPref.getUserReward().getCountUsingReward());
        assertNotNull("the file picker", ToolScreen.shown(tools, SelectFileFragment.class));

        App.getInstance().sharedPref.saveUserReward(new UserReward(App.getInstance().sharedPref.getUserReward().getCurrentDate(), 0));
        ToolScreen.shown(tools, SelectFileFragment.class).requireView().findViewById(R.id.btn_back).performClick();
        ToolScreen.idle(200);
        ToolScreen.click(tools, "PDF to text");
        ToolScreen.idle(200);
        Dialog reward = ShadowDialog.getLatestDialog();
        TextView watch = reward.findViewById(R.id.tvWatch);
        assertFalse(watch.isEnabled());
        assertFalse(tools.isFinishing());
    }

    @Test
    public void aProtectedPdfTakesOnlyItsPasswordAndIsCompressedUnderIt() throws Exception {
        File locked = ToolScreen.imagePdf(new File(root, "Download/locked.pdf"), "secret", 2);
        FragmentActivity tools = ToolScreen.open();
        ToolScreen.pickTool(tools, "Compress PDF");
        ToolScreen.click(tools, "All");
        ToolScreen.idle(200);
        ToolScreen.click(tools, "locked.pdf");
        ToolScreen.idle(200);
        Dialog password = ShadowDialog.getLatestDialog();
        EditText field = password.findViewById(R.id.edt_name);

        field.setText("guess");
        password.findViewById(R.id.btn_ok).performClick();
        ToolScreen.idle(200);
        assertTrue("a wrong password is refused", password.isShowing());
        assertEquals(tools.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast());

        field.setText("secret");
        password.findViewById(R.id.btn_ok).performClick();
        ToolScreen.idle(200);
        assertFalse("the right one is taken", password.isShowing());

        ToolScreen.convert(tools);

        assertNotNull("old and new sizes are shown", ToolScreen.shown(tools, CompressProgressDialog.class));
        File compressed = new File(AppStorage.compressOptions(), "locked.pdf");
        assertTrue(compressed.length() + " < " + locked.length(), compressed.length() < locked.length());
        try (PDDocument pdf = PDDocument.load(compressed, "secret")) {
            assertTrue(pdf.isEncrypted());
            assertEquals(2, pdf.getNumberOfPages());
        }
    }

    @Test
    public void compressShowsTheSizesOfAFileUnderAKilobyteInPlainNotation() throws Exception {
        ByteArrayOutputStream blank = new ByteArrayOutputStream();
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(blank);
        }
        blank.write(("%" + "-".repeat(200) + "\n").getBytes(StandardCharsets.US_ASCII));
        File small = new File(root, "Download/blank.pdf");
        small.getParentFile().mkdirs();
        Files.write(small.toPath(), blank.toByteArray());
        FragmentActivity tools = ToolScreen.open();
        ToolScreen.pickTool(tools, "Compress PDF");

        ToolScreen.convert(tools, "blank.pdf");

        View sizes = ToolScreen.shown(tools, CompressProgressDialog.class).requireView();
        assertTrue(small.length() + " B", small.length() < 1024);
        for (int id : new int[] {R.id.size1, R.id.size2}) {
            String shown = ((TextView) sizes.findViewById(id)).getText().toString();
            assertTrue(shown, shown.matches("0\\.000\\d Mb"));
        }
    }
}

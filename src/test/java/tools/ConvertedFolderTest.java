/*
 * Tests the converted-files folders of the tools screen through the ToolScreen and AppStart
 * helpers. Before each test the storage is emptied, the first folder of FolderTypes.folders is
 * filled with three PDFs, and the tools screen is opened at Folders, then PDF files. The
 * FolderFragment shown and its view are kept. Rows are found by walking up from the view that
 * shows a file name to the RecyclerView's direct child. The actions then go through the row menu,
 * long-click selection and the star button, and the results are checked on disk and on screen.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.browser.ResultImageFragment;
import app.config.DocFileProvider;
import app.folder.FolderFragment;
import app.folder.FolderTypes;
import databinding.FragmentConvertFolderBinding;
import start.AppStart;

/**
 * A converted-files folder of the tools screen: rename or delete a file, select several and delete
 * them, star a converted image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ConvertedFolderTest {
    private File folder;
    private FragmentActivity tools;
    private FolderFragment pdfFiles;
    private View list;

    @Before
    public void pdfFolder() throws Exception {
        AppStart.grantAllFilesAccess();
        // FolderTypes works its paths out once, so every test shares the first test's PDF folder,
        // made again in the emptied storage
        folder = new File(FolderTypes.folders.get(0).getPath());
        folder.mkdirs();
        // Clears anything left in the folder, so exactly the three names below are present.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        for (String name : new String[]{"first.pdf", "second.pdf", "third.pdf"}) {
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }
        // The screen is opened after the files exist, so its listing includes them.
        tools = ToolScreen.open();
        ToolScreen.click(tools, "Folders");
        ToolScreen.idle(200);
        ToolScreen.click(tools, "PDF files");
        ToolScreen.idle(300);
        pdfFiles = ToolScreen.shown(tools, FolderFragment.class);
        // list is the fragment's root view, the tree that findText and row search.
        list = pdfFiles.requireView();
    }

    @Test
    public void theRowMenuRenamesAFileAndDeletesOne() throws Exception {
        rowMenu("first.pdf", R.id.btn_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.edt_name);
        // The name is offered without its extension; typing "renamed" yields renamed.pdf.
        assertEquals("first", name.getText().toString());
        name.setText("renamed");
        rename.findViewById(R.id.btn_ok).performClick();
        ToolScreen.idle(500);

        assertFalse(rename.isShowing());
        // Sorted because File.list gives no fixed order.
        assertEquals(List.of("renamed.pdf", "second.pdf", "third.pdf"), sorted(folder.list()));
        assertNotNull(AppStart.findText(list, "renamed.pdf"));

        rowMenu("second.pdf", R.id.btn_delete);
        // The confirm dialog's button uses the same id as the menu entry, btn_delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ToolScreen.idle(300);

        assertEquals(List.of("renamed.pdf", "third.pdf"), sorted(folder.list()));
        assertNull(AppStart.findText(list, "second.pdf"));
    }

    @Test
    public void selectedFilesAreDeletedTogetherAndUnselectAllKeepsTheSelectionMode() throws Exception {
        // A long click starts selection with first.pdf; the two clicks below add the other files,
        // so all three are selected and the button reads "Unselect all".
        row("first.pdf").performLongClick();
        ToolScreen.idle(100);
        ToolScreen.click(list, "second.pdf");
        ToolScreen.click(list, "third.pdf");
        ToolScreen.idle(100);
        TextView selectAll = ((FragmentConvertFolderBinding) pdfFiles.getBinding()).btnSelect;
        assertEquals("Unselect all", selectAll.getText().toString());

        selectAll.performClick();
        ToolScreen.idle(100);
        assertEquals("the selection mode stays", View.VISIBLE, selectAll.getVisibility());
        assertEquals("Select all", selectAll.getText().toString());
        assertEquals("PDF files", ((TextView) list.findViewById(R.id.tvTitleScreen)).getText().toString());

        ToolScreen.click(list, "first.pdf");
        ToolScreen.click(list, "third.pdf");
        ToolScreen.idle(100);
        // After unselecting all, two files are picked again, and the title counts them.
        assertEquals("selected (2)", ((TextView) list.findViewById(R.id.tvTitleScreen)).getText().toString());
        list.findViewById(R.id.btnDelete).performClick();
        ToolScreen.idle(200);
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.btn_delete).performClick();
        ToolScreen.idle(200);

        // Three files minus the two selected leaves only second.pdf, on disk and in the list.
        assertEquals(List.of("second.pdf"), sorted(folder.list()));
        assertNotNull(AppStart.findText(list, "second.pdf"));
        assertNull(AppStart.findText(list, "first.pdf"));
        assertNull(AppStart.findText(list, "third.pdf"));
    }

    @Test
    public void theStarOfAConvertedImageMakesItAFavourite() throws Exception {
        // The first folder of type IMAGE, with a subfolder named "report" that holds one 20×20
        // page.
        File images = new File(FolderTypes.folders.stream().filter(f -> f.getType() == FolderFile.Type.IMAGE)
                .findFirst().get().getPath(), "report");
        File page = ToolScreen.png(new File(images, "1.png"), 20, 20);
        // Opened again after the image exists, so the Images folder lists report.
        tools = ToolScreen.open();
        ToolScreen.click(tools, "Folders");
        ToolScreen.idle(200);
        ToolScreen.click(tools, "Images");
        ToolScreen.idle(300);
        ToolScreen.click(tools, "report");
        ToolScreen.idle(300);
        View result = ToolScreen.shown(tools, ResultImageFragment.class).requireView();
        row(result, "1.png").findViewById(R.id.btn_favorite).performClick();
        ToolScreen.idle(200);

        // The favorites list holds exactly the starred page's path.
        assertEquals(List.of(page.getPath()), DocFileProvider.favoriteFiles.stream().map(DocFile::getFile).collect(Collectors.toList()));
    }

    /** The row's more button, then the entry of its menu. */
    private void rowMenu(String file, int entry) throws Exception {
        row(file).findViewById(R.id.btn_more).performClick();
        ToolScreen.idle(100);
        // The latest popup window is the row's menu, and the entry is clicked by its id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(entry).performClick();
        ToolScreen.idle(200);
    }

    /** The list row that shows this file name. */
    private View row(String name) {
        return row(list, name);
    }

    private static View row(View list, String name) {
        View view = AppStart.findText(list, name);
        // Climbs from the view showing the name up to the RecyclerView's direct child. A name that
        // no shown view has gives null and throws here.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> sorted(String[] names) {
        // Sorts the array in place; the returned list is backed by that same array.
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}

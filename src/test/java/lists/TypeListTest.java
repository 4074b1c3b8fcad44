/*
 * Robolectric tests of one document type's list as its home tile opens it, run with the main
 * looper paused. Each test writes files to emulated storage, scans, launches DetailDocTypeActivity
 * for the PDF type and acts through Screens. The actions are search, sort, multi-select delete,
 * and the row menu's rename, folder block, favourite star, share and print. The checks cover the
 * files on disk, the app's tables and the provider's in-memory lists, as well as the rows shown.
 */
package lists;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.DocFileProvider;
import entity.Recent;
import start.AppStart;

/** A type's list as its home tile opens it: search, sort, select and delete, and the row menu's jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class TypeListTest {
    /**
     * The intent_doc_type value under which the list shows the .pdf files these tests write.
     */
    private static final int PDF = 3;
    private Context context;

    @Before
    public void storage() {
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void searchShowsTheMatchingFiles() throws Exception {
        Screens.write("Download/report.pdf");
        Screens.write("Download/recipe.pdf");
        Screens.write("Download/manual.pdf");
        Activity list = open(PDF);

        list.findViewById(R.id.btn_search).performClick();
        // "RE" must match report and recipe regardless of case and leave manual out.
        Screens.search(list, "RE");

        List<String> names = Screens.names(rows(list));
        // Sorted because only which files match is checked, not their order.
        names.sort(null);
        assertEquals(List.of("recipe.pdf", "report.pdf"), names);
    }

    @Test
    public void sortDialogOrdersByNameAndByDate() throws Exception {
        // the older the file, the larger, so an order by size is no order by date
        aged("Download/beta.pdf", 3);
        // The ages are 3, 1 and 2 days with sizes of 300, 100 and 200 bytes, so newest first gives
        // alpha, gamma, beta.
        aged("Download/alpha.pdf", 1);
        aged("Download/gamma.pdf", 2);
        Activity list = open(PDF);
        assertEquals("newest first at the start", List.of("alpha.pdf", "gamma.pdf", "beta.pdf"), Screens.names(rows(list)));

        // Name ascending gives alpha, beta, gamma, and descending reverses it.
        sort(list, R.id.rad_name, R.id.rad_asc);
        assertEquals(List.of("alpha.pdf", "beta.pdf", "gamma.pdf"), Screens.names(rows(list)));

        sort(list, R.id.rad_name, R.id.rad_desc);
        assertEquals(List.of("gamma.pdf", "beta.pdf", "alpha.pdf"), Screens.names(rows(list)));

        sort(list, R.id.rad_time, R.id.rad_asc);
        // Time ascending puts beta, the file 3 days old, first and alpha last.
        assertEquals("oldest first", List.of("beta.pdf", "gamma.pdf", "alpha.pdf"), Screens.names(rows(list)));
    }

    @Test
    public void twoSelectedFilesAreDeletedTogether() throws Exception {
        File first = Screens.write("Download/first.pdf");
        File second = Screens.write("Download/second.pdf");
        File kept = Screens.write("Download/kept.pdf");
        Activity list = open(PDF);

        // A long press starts selection with this row, and a plain tap then adds the second row,
        // giving "2 selected".
        Screens.row(rows(list), "first.pdf").performLongClick();
        Screens.idle();
        Screens.row(rows(list), "second.pdf").performClick();
        Screens.idle();
        assertEquals("2 selected", ((TextView) list.findViewById(R.id.tev_title)).getText().toString());
        // The title bar's delete acts on the whole selection and asks once to confirm both files.
        list.findViewById(R.id.btn_delete).performClick();
        Screens.idle();
        Dialog confirm = Screens.dialog();
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("Delete 2 files?"));
        confirm.findViewById(R.id.btn_delete).performClick();
        // The toast marks the end of the deletion before the checks run.
        Screens.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(kept.exists());
        assertEquals(List.of("kept.pdf"), Screens.names(rows(list)));
        // The provider's in-memory list of all files drops the deleted paths too.
        assertEquals(List.of(kept.getPath()), paths(DocFileProvider.allFiles));
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameRenamesTheFileAndItsRecordAndRefusesEmptyAndTakenNames() throws Exception {
        File report = Screens.write("Download/report.pdf");
        Screens.write("Download/taken.pdf");
        App.getInstance().recentDAO.insert(new Recent(report.getPath(), 1));
        Activity list = open(PDF);

        Screens.menu(Screens.row(rows(list), "report.pdf"), R.id.btn_rename);
        Dialog rename = Screens.dialog();
        EditText name = rename.findViewById(R.id.edt_name);
        // The field starts with the file name without its extension.
        assertEquals("report", name.getText().toString());
        name.setText("");
        // An empty name disables OK at once and shows the error text, before any click.
        assertFalse("an empty name is refused", rename.findViewById(R.id.btn_ok).isEnabled());
        assertTrue(Screens.texts(rename.getWindow().getDecorView()).contains("The name cannot be empty"));
        name.setText("taken");
        rename.findViewById(R.id.btn_ok).performClick();
        Screens.settle();
        // A name already held by another file in the folder is refused with a toast, and
        // report.pdf stays.
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue("a taken name is refused", report.exists());

        name.setText("summary");
        rename.findViewById(R.id.btn_ok).performClick();
        Screens.until(() -> !rename.isShowing());

        File summary = new File(report.getParent(), "summary.pdf");
        assertTrue(summary.exists());
        assertFalse(report.exists());
        assertFalse(rename.isShowing());
        assertTrue(Screens.names(rows(list)).contains("summary.pdf"));
        // The recent record follows the file to its new path.
        assertEquals(List.of(summary.getPath()), App.getInstance().recentDAO.getPaths());
        assertTrue("the file was no favourite and is none now", App.getInstance().favoriteDAO.getPaths().isEmpty());
    }

    @Test
    public void blockedFolderFilesAreGoneAfterTheRescan() throws Exception {
        Screens.write("Secret/hidden.pdf");
        Screens.write("Secret/other.pdf");
        Screens.write("Download/shown.pdf");
        Activity list = open(PDF);

        // Blocking is chosen on a file in Secret, and tvBlock confirms it. The rescan that follows
        // drops every file under that folder, including other.pdf.
        Screens.menu(Screens.row(rows(list), "hidden.pdf"), R.id.btnBlockFolder);
        Screens.dialog().findViewById(R.id.tvBlock).performClick();
        // The block starts a new scan, and its end is waited for before the rows are checked.
        Screens.waitForScan();
        Screens.until(() -> Screens.names(rows(list)).size() == 1);

        assertEquals(List.of("shown.pdf"), Screens.names(rows(list)));
        // The stored rule is the folder's path, not the file's.
        assertEquals(List.of(new File(Environment.getExternalStorageDirectory(), "Secret").getPath()),
                paths(App.getInstance().folderRuleDAO.getRules()));
    }

    @Test
    public void theStarMakesTheFileAFavourite() throws Exception {
        File report = Screens.write("Download/report.pdf");
        Activity list = open(PDF);

        Screens.row(rows(list), "report.pdf").findViewById(R.id.btn_favorite).performClick();
        // The wait ends as soon as the favourite table holds a path.
        Screens.until(() -> !App.getInstance().favoriteDAO.getPaths().isEmpty());

        assertEquals(List.of(report.getPath()), App.getInstance().favoriteDAO.getPaths());
        // The full rescan rebuilds the provider's lists, so the favourite must come from the
        // stored record.
        Screens.scan();
        assertEquals("the Favorite type holds it after a rescan", List.of(report.getPath()), paths(DocFileProvider.favoriteFiles));
    }

    @Test
    public void shareHandsTheFileToTheChooser() throws Exception {
        File report = Screens.write("Download/report.pdf");
        Activity list = open(PDF);

        Screens.menu(Screens.row(rows(list), "report.pdf"), R.id.btn_share);

        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri is read through the content resolver, and the bytes are the path that
        // Screens.write stored.
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertEquals("Download/report.pdf", new String(in.readAllBytes()));
        }
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void printHandsThePdfWithItsPagesToThePrintService() throws Exception {
        File report = Screens.write("Download/report.pdf");
        // PDFBox overwrites the file with a real two-page PDF so that the page count can be
        // checked.
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.addPage(new PDPage());
            pdf.save(report);
        }
        Activity list = open(PDF);

        Screens.menu(Screens.row(rows(list), "report.pdf"), R.id.btnPrint);

        // The shadow has captured the job's name and adapter instead of printing anything.
        assertEquals("report.pdf", PrintSpooler.jobName);
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // The adapter is driven as the print service would drive it: a layout with A4 media and
        // null old attributes, cancellation signal and extras. The result is read right
        // afterwards, so the callback is expected before onLayout returns.
        PrintSpooler.adapter.onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(),
                null, new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo result, boolean changed) {
                        info[0] = result;
                    }
                }, null);
        assertEquals(2, info[0].getPageCount());
        File out = new File(context.getCacheDir(), "printed.pdf");
        PageRange[][] written = new PageRange[1][];
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // Writing all pages to a cache file must reproduce the PDF.
            PrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, null,
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = pages;
                        }
                    });
        }
        assertNotNull("the pages are written", written[0]);
        // Equal bytes show that the file is handed over unchanged rather than re-rendered.
        assertArrayEquals(Files.readAllBytes(report.toPath()), Files.readAllBytes(out.toPath()));
    }

    /** The system's print service as far as a print job is handed to it: the job's name and document. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * Static, so the values outlive a single test, and only the print test sets and reads
         * them.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter document, PrintAttributes attributes) {
            jobName = name;
            adapter = document;
            // The caller gets null instead of a print job.
            return null;
        }
    }

    private static void aged(String path, int days) throws Exception {
        File file = Screens.write(path);
        try (RandomAccessFile sized = new RandomAccessFile(file, "rw")) {
            // The size grows with age, at 100 bytes per day.
            sized.setLength(100L * days);
        }
        // days * 24 * 3600 stays an int (259200 for 3 days), and the 1000L makes the final product
        // a long.
        file.setLastModified(System.currentTimeMillis() - days * 24 * 3600 * 1000L);
    }

    /** The list as the home tile for the type opens it. */
    private Activity open(int type) throws Exception {
        Screens.scan();
        // Scanning first lets the list open on a complete file list, and the wait ends with the
        // first bound row.
        Activity list = AppStart.launch(new Intent(context, DetailDocTypeActivity.class)
                .putExtra("intent_doc_type", type).putExtra("intent_search", false));
        Screens.until(() -> !Screens.names(rows(list)).isEmpty());
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.rec_detail);
    }

    private static void sort(Activity list, int order, int direction) throws Exception {
        list.findViewById(R.id.btn_sort).performClick();
        Screens.idle();
        Dialog dialog = Screens.dialog();
        dialog.findViewById(order).performClick();
        dialog.findViewById(direction).performClick();
        // The order before applying is kept so the wait can end on a change. A sort that leaves
        // the order as it was would wait the full 5 s.
        List<String> before = Screens.names(rows(list));
        dialog.findViewById(R.id.btn_sort).performClick();
        Screens.until(() -> !Screens.names(rows(list)).equals(before));
    }

    private static List<String> paths(List<?> items) {
        List<String> paths = new ArrayList<>();
        for (Object item : items) {
            // Anything that is not a DocFile is taken to be a FolderRule, and those are the only
            // kinds passed in.
            paths.add(item instanceof DocFile ? ((DocFile) item).getFile() : ((FolderRule) item).getPath());
        }
        return paths;
    }
}

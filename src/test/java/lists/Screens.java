/*
 * Static helpers that let Robolectric tests act as a user does on the document lists. With the
 * main looper paused, progress comes from idle, which runs 50 ms of looper time, together with
 * short real sleeps that let background threads go on; scan, waitForScan, until, settle and search
 * build on this. Row lookups first measure and lay out the RecyclerView at a fixed size so its
 * children reflect the current data. menu and dialog take the latest popup or dialog that
 * Robolectric recorded.
 */
package lists;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.DocFileProvider;
import app.filebrowser.FileListAdapter;
import start.AppStart;

/** What the list tests do as a user does: make files, wait for the scan, find rows, menus and dialogs. */
final class Screens {
    private Screens() {
    }

    /** A file under the emulated external storage, holding its own name. */
    static File write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the path's bytes, so a test that reads the file back can expect its
            // own path.
            out.write(path.getBytes());
        }
        return file;
    }

    /** Scans the storage as the splash screen does, and waits for the scan's end. */
    static void scan() throws InterruptedException {
        // When scanStatus is 1, the earlier scan is waited out before a new one starts.
        if (DocFileProvider.INSTANCE.scanStatus == 1) {
            waitForScan();
        }
        DocFileProvider.INSTANCE.startScan();
        waitForScan();
    }

    /** Runs the main looper (background work goes on meanwhile) until the storage scan has ended. */
    static void waitForScan() throws InterruptedException {
        // Ten seconds of wall time, and running out throws, unlike until.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (DocFileProvider.INSTANCE.isScanComplete()) {
                // One more round lets work posted as the scan ended run before returning.
                idle();
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the scan does not end");
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds, at most 5 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        // Running out of time returns quietly, and the caller's own assertions then report the
        // failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** Lets the main looper and background work run for a short while. */
    static void settle() throws InterruptedException {
        // Ten rounds plus one give about 100 ms of real sleep and 11 × 50 = 550 ms of looper time.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * Types the query into the type list's search field and waits until the list has taken it. Each
     * text change binds the list from a coroutine of its own, so an earlier change (opening the
     * search clears the field) can land after this one; the query is typed again until it stays.
     */
    static void search(Activity list, String query) throws InterruptedException {
        FileListAdapter rows = ((DetailDocTypeActivity) list).adapterDocFileDetail;
        // At most three attempts of 5 s each. If no attempt sticks, it returns and the caller's
        // assertions fail.
        for (int attempt = 0; attempt < 3; attempt++) {
            ((EditText) list.findViewById(R.id.edt_search)).setText(query);
            long end = System.currentTimeMillis() + 5_000;
            // The adapter's query is compared ignoring case, so "RE" matches whatever case the
            // adapter holds it in.
            while (!query.equalsIgnoreCase(rows.getSearchQuery()) && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(10);
            }
            settle();
            if (query.equalsIgnoreCase(rows.getSearchQuery())) {
                return;
            }
        }
    }

    static void idle() {
        // In paused looper mode this advances the clock by 50 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row of the list that shows the file name (laid out as on the screen). */
    static View row(RecyclerView list, String name) {
        // Exactly 1080 × 4000 px, so the rows of these tests get laid out as children. A row lying
        // below 4000 px would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(name)) {
                return child;
            }
        }
        throw new AssertionError(name + " is not in the list " + texts(list));
    }

    /** The file names the list shows, in order. */
    static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.file_name);
            // Rows whose name view is missing or not shown are skipped, so only visible file names
            // count.
            if (name != null && name.isShown()) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /** Taps the row's ⋮ button and then the entry of the menu that pops up. */
    static void menu(View row, int entry) {
        row.findViewById(R.id.btn_more).performClick();
        idle();
        // Robolectric records the last popup window the application showed, and the ⋮ button must
        // have opened one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the ⋮ button pops up the file menu", popup);
        assertTrue(popup.isShowing());
        View button = popup.getContentView().findViewById(entry);
        // An entry that is hidden for this file fails here instead of being clicked.
        assertTrue("the menu shows the entry", button.getVisibility() == View.VISIBLE);
        button.performClick();
        idle();
    }

    /** The dialog on top, which must be showing. */
    static Dialog dialog() {
        // The latest dialog Robolectric recorded. The showing check rejects one that was already
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        assertTrue("the dialog is showing", dialog.isShowing());
        return dialog;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(view, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static View find(ViewGroup root, String text) {
        // Only direct children are checked, and a child matches when any text below it equals the
        // wanted one.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (texts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError(text + " is not in " + texts(root));
    }
}

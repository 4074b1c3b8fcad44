/*
 * Robolectric tests of the rules under the per-type list. They cover a search with no match
 * followed by an empty query, a renamed favourite keeping its record and time, and the
 * plain-decimal megabyte text of a file row. Lists open straight at the PDF type after a full
 * scan, while the size test binds one row through DocFileSearchAdapter without any activity.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import app.adapter.DocFileSearchAdapter;
import app.config.DocFileProvider;
import entity.Favorite;
import start.AppStart;

/** The rules the list jobs rest on: search and selection, a rename's favourite, the size text of file rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ListRulesTest {
    private Context context;

    @Before
    public void storage() {
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void searchWithNoMatchLeavesNoRowsAndAnEmptyQueryShowsAllAgain() throws Exception {
        Screens.write("Download/report.pdf");
        Screens.write("Download/manual.pdf");
        Activity list = open();
        list.findViewById(R.id.btn_search).performClick();

        Screens.search(list, "zzz");
        assertEquals(List.of(), Screens.names(rows(list)));
        // A query with no match leaves no rows and shows the empty-search message. The empty query
        // then brings both files back and hides the message.
        assertTrue(Screens.texts(list).contains("No file matches your search"));

        Screens.search(list, "");
        assertEquals(2, Screens.names(rows(list)).size());
        assertFalse(Screens.texts(list).contains("No file matches your search"));
    }

    @Test
    public void renamedFavouriteStaysAFavouriteWithItsTime() throws Exception {
        File report = Screens.write("Download/report.pdf");
        // Seeded with time 5, so the test can tell that the old record's time survives the rename.
        App.getInstance().favoriteDAO.insert(new Favorite(report.getPath(), 5));
        Activity list = open();

        Screens.menu(Screens.row(rows(list), "report.pdf"), R.id.btn_rename);
        Dialog rename = Screens.dialog();
        ((EditText) rename.findViewById(R.id.edt_name)).setText("summary");
        rename.findViewById(R.id.btn_ok).performClick();
        // The rename keeps the .pdf extension, so the name summary is expected as summary.pdf in
        // the same folder.
        String summary = new File(report.getParent(), "summary.pdf").getPath();
        Screens.until(() -> !rename.isShowing());

        assertEquals(List.of(summary), App.getInstance().favoriteDAO.getPaths());
        assertEquals(5, App.getInstance().favoriteDAO.getAll().get(0).getTime());
        // Both the favourite table and the provider's in-memory favourite list now hold the new
        // path, with the time unchanged.
        assertEquals(summary, DocFileProvider.favoriteFiles.get(0).getFile());
    }

    @Test
    public void fileRowsShowTheSizeInMegabytesWithoutAnExponent() throws Exception {
        // 25 bytes is about 0.0000244 Mb and must not print with an exponent. 2 000 000 bytes over
        // 1 024 000 gives 1.953125, shown to four decimals as 1.9531.
        assertEquals("0.0000Mb", sizeText(Screens.write("Download/small.pdf"), 25));
        assertEquals("1.9531Mb", sizeText(Screens.write("Download/large.pdf"), 2_000_000));
    }

    private String sizeText(File file, int length) throws Exception {
        try (RandomAccessFile sized = new RandomAccessFile(file, "rw")) {
            // setLength grows or cuts the file to the exact byte count, whatever content was
            // written before.
            sized.setLength(length);
        }
        DocFileSearchAdapter adapter = new DocFileSearchAdapter();
        adapter.set(List.of(DocFileProvider.INSTANCE.createDocFile(file)));
        FrameLayout parent = new FrameLayout(context);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        String text = ((TextView) row.itemView.findViewById(R.id.tev_time)).getText().toString();
        // The text before the "| " separator is skipped, and what remains is the size.
        return text.substring(text.indexOf("| ") + 2);
    }

    private Activity open() throws Exception {
        Screens.scan();
        Activity list = AppStart.launch(new Intent(context, DetailDocTypeActivity.class)
                .putExtra("intent_doc_type", 3).putExtra("intent_search", false));
        Screens.until(() -> !Screens.names(rows(list)).isEmpty());
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.rec_detail);
    }
}

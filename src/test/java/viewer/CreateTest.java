package viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.ContentAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;

import app.assets.ContentAssetBinder;
import app.config.DocFileProvider;
import app.config.DocTypes;
import app.fragments.TemplateFileFragment;
import start.AppStart;

/** The create screen: each new-file row and each template opens its file in the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateTest {
    @Test
    public void eachNewFileRowAndEachTemplateOpensInTheEditor() throws Exception {
        AppStart.grantAllFilesAccess();
        CreateFileActivity create = (CreateFileActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), CreateFileActivity.class));
        Docs.idle();
        RecyclerView rows = create.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rcvFiles);
        int count = rows.getAdapter().getItemCount();
        assertEquals(7, count);
        for (int i = 0; i < count - 1; i++) {
            Activity editor = click(create, rows, i);
            assertEquals(1, ((EditDocumentActivity) editor).getPageCount());
            assertFalse(Docs.texts(editor).contains("Could not open the document"));
        }
        EditDocumentActivity untitled = (EditDocumentActivity) click(create, rows, 0);
        ((EditText) untitled.findViewById(R.id.sodk_page_text)).setText("Budget");
        untitled.onSaveClicked();
        assertEquals("an untitled document is saved through save as", Intent.ACTION_CREATE_DOCUMENT,
                shadowOf(untitled).getNextStartedActivityForResult().intent.getAction());

        Intent text = clickRow(create, rows, count - 1);
        assertEquals(TxtFileNewActivity.class.getName(), text.getComponent().getClassName());
        Activity notes = AppStart.launch(text);
        ((EditText) notes.findViewById(R.id.edtFileName)).setText("notes");
        ((EditText) notes.findViewById(R.id.edtContent)).setText("Milk, bread");
        notes.findViewById(R.id.tvSave).performClick();
        DocFileProvider.INSTANCE.startScan();
        Docs.until(DocFileProvider.INSTANCE::isScanComplete);
        assertTrue("a new text file is still listed after a refresh",
                DocTypes.textType.getFiles().stream().anyMatch(f -> f.getFileName().equals("notes.txt")));

        create.findViewById(R.id.tvTemplate).performClick();
        Docs.idle();
        RecyclerView templates = create.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rcvFiles);
        List<ContentAssets> titles = ((ContentAssetBinder) templates.getAdapter()).getDataList();
        assertEquals(14, titles.size());
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i).getContent();
            Activity editor = click(create, templates, i);
            assertTrue(title + " " + Docs.texts(editor), Docs.texts(editor).contains(title.substring(0, title.lastIndexOf('.'))));
        }
    }

    private static Activity click(Activity create, RecyclerView rows, int position) throws Exception {
        Intent next = clickRow(create, rows, position);
        assertEquals(EditDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_TEMPLATE", false));
        Activity editor = AppStart.launch(next);
        Docs.idle();
        return editor;
    }

    private static Intent clickRow(Activity create, RecyclerView rows, int position) throws Exception {
        rows.scrollToPosition(position);
        Docs.idle();
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return AppStart.runUntilNextStart(create, Duration.ofSeconds(2));
    }
}

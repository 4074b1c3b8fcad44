/*
 * One Robolectric test of the snapshot flow with native graphics and a paused looper: the viewer's
 * snap item opens SnapDocActivity with the page as the viewer drew it. The test crops that image,
 * draws a stroke and undoes and redoes it, then names the picture in RenameFileDialog2. The save
 * writes a JPEG to Pictures and opens SnapResultActivity with its path. The new file must head
 * allFiles, recentFiles and the type with id 6, be counted once in the first type's list, and stay
 * listed after a rescan. Each started activity is caught with AppStart.runUntilNextStart and
 * launched by hand.
 */
package snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.theartofdev.edmodo.cropper.CropImageViewS;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;

import app.config.DocFileProvider;
import app.ui.dialog.RenameFileDialog2;
import start.AppStart;

/** The snapshot job: the viewer's snap item, the snapshot editor, and its save to Pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SnapshotTest {

    @Test
    public void snapOfThePageIsCroppedDrawnOnAndSavedToPictures() throws Exception {
        AppStart.grantAllFilesAccess();
        FromHome.writePdf(new File(Environment.getExternalStorageDirectory(), "Download/contract.pdf"),
                "Terms of the contract", "Signed by both parties");
        ViewDocumentActivity viewer = FromHome.openInViewer("contract.pdf");

        viewer.findViewById(R.id.btn_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, viewer.snapButton.getVisibility());
        // The page container is drawn into a bitmap at its measured size before the snap, so the
        // editor's image can be compared with it pixel for pixel.
        View page = viewer.findViewById(R.id.doc_inner_container);
        Bitmap shot = Bitmap.createBitmap(page.getMeasuredWidth(), page.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        viewer.snapButton.performClick();
        Intent next = AppStart.runUntilNextStart(viewer, Duration.ofSeconds(5));
        assertNotNull("snap opens the snapshot editor", next);
        assertEquals(SnapDocActivity.class.getName(), next.getComponent().getClassName());

        SnapDocActivity editor = (SnapDocActivity) AppStart.launch(next);
        shadowOf(Looper.getMainLooper()).idle();
        CropImageViewS crop = editor.findViewById(R.id.cropImageView);
        Bitmap snap = crop.getCurrentImage();
        // sameAs compares size, config and every pixel, so any scaling or offset fails this check.
        assertTrue("the editor shows the page as the viewer drew it", snap.sameAs(shot));

        // Crop: the overlay's top-left corner dragged in, then Crop.
        RectF shown = crop.getImageView().getImageRect();
        // The crop overlay is taken as child 1 of the crop view.
        View overlay = crop.getChildAt(1);
        // Down on the shown image's top-left corner, a move of (60, 80), and the lift at (120,
        // 160), so the crop window shrinks in both directions.
        FromHome.touch(overlay, shown.left, shown.top, shown.left + 60, shown.top + 80, shown.left + 120, shown.top + 160);
        editor.findViewById(R.id.tvCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap cropped = crop.getCurrentImage();
        assertTrue(cropped.getWidth() < snap.getWidth() && cropped.getHeight() < snap.getHeight());

        // Draw a stroke, then undo and redo it with a finger on the buttons.
        editor.findViewById(R.id.btnDraw).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Read again, since the cropped image is laid out anew in the view.
        shown = crop.getImageView().getImageRect();
        // A stroke from 20 px inside the left edge, dipping 30 px below the centre, to 20 px
        // inside the right edge.
        FromHome.touch(crop.getImageView(), shown.left + 20, shown.centerY(), shown.centerX(), shown.centerY() + 30, shown.right - 20, shown.centerY());
        Bitmap drawn = crop.getCurrentImage();
        assertFalse("the stroke changes pixels", drawn.sameAs(cropped));
        // A zero-distance drag through the root view, so the button gets a real down and up rather
        // than only a performClick call.
        FromHome.drag(editor.findViewById(R.id.ivUndo), 0, 0);
        assertTrue("undo takes the stroke back", crop.getCurrentImage().sameAs(cropped));
        FromHome.drag(editor.findViewById(R.id.ivRedo), 0, 0);
        assertTrue("redo puts it again", crop.getCurrentImage().sameAs(drawn));
        Bitmap saved = crop.getCurrentImage();
        // allFiles size before the save, for the counted-once check at the end.
        int all = DocFileProvider.allFiles.size();

        editor.findViewById(R.id.tvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RenameFileDialog2 dialog = null;
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RenameFileDialog2) {
                dialog = (RenameFileDialog2) fragment;
            }
        }
        assertNotNull("Done asks for a name", dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        EditText name = root.findViewById(R.id.tvName);
        View ok = root.findViewById(R.id.tvOk);
        String suggested = name.getText().toString();
        name.setText("");
        // Clearing the name shows the error text right away, with no click needed.
        assertEquals(editor.getString(R.string.rename_error_empty), ((TextView) root.findViewById(R.id.tev_error)).getText().toString());
        // A down and an up at (5, 5) inside the button; since it is disabled, the tap must do
        // nothing and the dialog stays.
        FromHome.touch(ok, 5, 5, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an empty name is refused", dialog.isAdded() && !ok.isEnabled());
        // Putting the suggested name back must enable OK again.
        name.setText(suggested);
        assertTrue(ok.isEnabled());
        ok.performClick();
        next = AppStart.runUntilNextStart(editor, Duration.ofSeconds(5));
        assertNotNull("the save opens the result", next);
        assertEquals(SnapResultActivity.class.getName(), next.getComponent().getClassName());
        // The JPEG goes to Pictures at the storage root, named after the suggestion, and its path
        // is passed in EXTRA_PATH.
        File jpg = new File(Environment.getExternalStorageDirectory(), "Pictures/" + suggested + ".jpg");
        assertEquals(jpg.getPath(), next.getStringExtra(SnapResultActivity.EXTRA_PATH));
        Bitmap written = BitmapFactory.decodeFile(jpg.getPath());
        // Only the size is compared, since JPEG is lossy and the pixels will not match exactly.
        assertEquals(saved.getWidth(), written.getWidth());
        assertEquals(saved.getHeight(), written.getHeight());

        SnapResultActivity result = (SnapResultActivity) AppStart.launch(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(suggested + ".jpg", ((TextView) result.findViewById(R.id.tvTitle)).getText().toString());
        ImageView picture = result.findViewById(R.id.ivResult);
        // The picture may load off the main thread: up to 30 rounds of 100 ms looper time plus a
        // 20 ms real sleep give other threads time to finish.
        for (int i = 0; i < 30 && picture.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull("the result screen shows the picture", picture.getDrawable());
        // The saved file must be first in allFiles and in recentFiles.
        assertEquals(jpg.getPath(), DocFileProvider.allFiles.get(0).getFile());
        assertEquals(jpg.getPath(), DocFileProvider.recentFiles.get(0).getFile());
        DocType screenshots = null;
        // The list checked below as the screenshots list is the last type whose id is 6.
        for (DocType type : DocFileProvider.docTypes) {
            if (type.getId() == 6) {
                screenshots = type;
            }
        }
        assertEquals("first in the screenshots list", jpg.getPath(), screenshots.getFiles().get(0).getFile());
        // The first type's list grows by exactly one, so the save adds the file only once there.
        assertEquals("counted once in All files", all + 1, DocFileProvider.docTypes.get(0).getFiles().size());
        assertEquals(1, screenshots.getFiles().size());

        // After a full rescan the JPEG must still head the same list.
        FromHome.rescan();
        assertEquals("still a screenshot after a refresh", jpg.getPath(), screenshots.getFiles().get(0).getFile());
    }
}

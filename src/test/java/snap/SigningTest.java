/*
 * Robolectric tests drive the PDF signing flow through the app's screens. The first goes from the
 * viewer's sign item to the drawing pad, places and drags the drawn signature, names the copy and
 * saves it. It then checks the saved copy with PDFBox and with the app's file lists. The second
 * seeds eleven saved signature images to test the picker popup and the ten-signature limit, and
 * the third saves with nothing placed. The main looper is paused, so posted work runs only when a
 * test idles it, which is why idle calls sit between steps.
 */
package snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.AsFileDialog;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSElement;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPDFPage;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfSignViewActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.SignatureActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.DocFileProvider;
import app.config.DocTypes;
import start.AppStart;
import viewer.Docs;

/** The signing job: the viewer's sign item, a drawn signature placed and moved, the stamped copy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SigningTest {

    @Test
    public void drawnSignatureIsPlacedMovedAndStampedIntoACopy() throws Exception {
        // Access is granted before the PDF is written and before any screen reads it from external
        // storage.
        AppStart.grantAllFilesAccess();
        // Two texts give a two-page PDF. Later checks expect page 0 to gain one image and page 1
        // to stay the same.
        File input = FromHome.writePdf(new File(Environment.getExternalStorageDirectory(), "Download/contract.pdf"),
                "Terms of the contract", "Signed by both parties");
        ViewDocumentActivity viewer = FromHome.openInViewer("contract.pdf");

        viewer.findViewById(R.id.btn_menu).performClick();
        // The menu click only posts work, so the looper is idled before the sign button's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, viewer.getSignButton().getVisibility());
        viewer.getSignButton().performClick();
        // A null result means no activity started within the time allowed, which the message on
        // the next line reports.
        Intent next = AppStart.runUntilNextStart(viewer, Duration.ofSeconds(3));
        assertNotNull("sign opens the signing screen", next);
        assertEquals(PdfSignViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(input), next.getData());

        // No signature has been saved yet, so the signing screen starts the pad itself instead of
        // showing a picker.
        PdfSignViewActivity signing = (PdfSignViewActivity) AppStart.launch(next);
        next = AppStart.runUntilNextStart(signing, Duration.ofSeconds(3));
        assertNotNull("with no saved signature the pad opens", next);
        assertEquals(SignatureActivity.class.getName(), next.getComponent().getClassName());

        SignatureActivity pad = (SignatureActivity) AppStart.launch(next);
        // Done on a blank pad must show the empty-signature toast and leave the pad open.
        pad.findViewById(R.id.ivDone).performClick();
        assertEquals(pad.getString(R.string.signature_empty), ShadowToast.getTextOfLatestToast());
        assertFalse("an empty pad is refused", pad.isFinishing());
        // A stroke through these points gives the pad content, so the second Done is accepted.
        FromHome.touch(pad.findViewById(R.id.signatureView), 100, 300, 200, 250, 300, 350, 400, 280);
        pad.findViewById(R.id.ivDone).performClick();
        assertTrue(pad.isFinishing());
        // Exactly one file is expected in the signatures folder, and it must decode as a bitmap.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "DocumentReader/Signatures").listFiles();
        assertEquals("the signature is saved under the signatures folder", 1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        // Idling lets the signing screen take the pad's result and place the signature on page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PDSPDFPage page = signing.getDocument().getPage(0);
        assertEquals("the signature is placed on the page", 1, page.getNumElements());
        PDSElement element = page.getElement(0);
        assertEquals(saved[0], element.getFile());
        // The rect's left and top are kept so the drag's effect can be compared afterwards.
        float left = element.getRect().left;
        float top = element.getRect().top;
        View placed = element.mElementViewer.getElementView();
        assertTrue("shown on the page", placed.isShown());
        // The view's left margin in pixels is kept so the on-screen move can be checked separately
        // from the rect.
        int shownLeft = ((FrameLayout.LayoutParams) placed.getLayoutParams()).leftMargin;
        // Three things are checked after a 200 px leftward drag. The ViewPager must stay on page
        // 0, so the touch is not taken as a swipe. The rect's left must shrink while its top stays
        // put. The margin must drop by the full 200, so a margin of 300 becomes 100, within a
        // tolerance of 1 px.
        FromHome.drag(placed, -200, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("a sideways drag keeps the page", 0, ((ViewPager) signing.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue("and moves it", element.getRect().left < left && element.getRect().top == top);
        assertEquals("all the way with the finger", shownLeft - 200, ((FrameLayout.LayoutParams) placed.getLayoutParams()).leftMargin, 1);

        // Done shows the naming dialog as a fragment, and idling commits that transaction before
        // the fragments are searched.
        signing.findViewById(R.id.ivDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AsFileDialog dialog = null;
        for (Fragment fragment : signing.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AsFileDialog) {
                dialog = (AsFileDialog) fragment;
            }
        }
        assertNotNull("Done asks for the copy's name", dialog);
        View root = dialog.getDialog().getWindow().getDecorView();
        EditText name = root.findViewById(R.id.edtName);
        // The suggested name is the input's base name with "_signed" added, here "contract"
        // becoming "contract_signed".
        assertEquals("contract_signed", name.getText().toString());
        // A name of spaces only counts as blank, so the toast appears and the dialog stays added.
        name.setText("  ");
        root.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(signing.getString(R.string.file_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue("a blank name is refused", dialog.isAdded());
        name.setText("contract_signed");
        root.findViewById(R.id.btnSave).performClick();

        // The copy is opened from the viewer rather than from the signing screen, so the wait is
        // on viewer. The 5 s allows for the save to finish first.
        next = AppStart.runUntilNextStart(viewer, Duration.ofSeconds(5));
        File signed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "DocumentReader/SignedPdf/contract_signed.pdf");
        assertTrue(signed.isFile());
        // Both files are loaded to compare each page's image count against the original.
        try (PDDocument before = PDDocument.load(input); PDDocument after = PDDocument.load(signed)) {
            assertEquals(2, after.getNumberOfPages());
            String text = new PDFTextStripper().getText(after);
            assertTrue(text, text.contains("Terms of the contract") && text.contains("Signed by both parties"));
            // The signature adds exactly one image to page 0 and none to page 1. Because images()
            // ignores soft masks, a transparent signature still counts once.
            assertEquals(images(before.getPage(0)) + 1, images(after.getPage(0)));
            assertEquals(images(before.getPage(1)), images(after.getPage(1)));
        }
        // The copy must already appear in the PDF list and in all files before any rescan. The
        // rescan below checks that it is found again.
        assertTrue("in the PDF list", DocTypes.pdfType.getFiles().stream().anyMatch(f -> f.getFile().equals(signed.getPath())));
        assertTrue(DocFileProvider.allFiles.stream().anyMatch(f -> f.getFile().equals(signed.getPath())));
        FromHome.rescan();
        assertTrue("still listed after a refresh", DocTypes.pdfType.getFiles().stream().anyMatch(f -> f.getFile().equals(signed.getPath())));

        assertNotNull("the copy opens", next);
        assertEquals(ViewDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(signed), next.getData());
        // Opening the copy finishes the original viewer.
        assertTrue(viewer.isFinishing());
        ViewDocumentActivity copy = (ViewDocumentActivity) AppStart.launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(copy.getViewDocLoaded());
    }

    @Test
    public void savedSignaturesArePickedFromThePopupAndNoNewOnePastTen() throws Exception {
        AppStart.grantAllFilesAccess();
        File input = FromHome.writePdf(new File(Environment.getExternalStorageDirectory(), "Download/lease.pdf"),
                "Lease terms", "Tenant and landlord");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "DocumentReader/Signatures");
        folder.mkdirs();
        // One black 120x40 bitmap is written eleven times as signature_0 to signature_10.png, one
        // more than the limit allows.
        Bitmap mark = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
        mark.eraseColor(Color.BLACK);
        for (int i = 0; i < 11; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "signature_" + i + ".png"))) {
                mark.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        // The intent is built directly, so this test skips the viewer and passes the base name as
        // the "name" extra.
        Intent intent = PdfSignViewActivity.Companion.newIntent(context).setData(Uri.fromFile(input)).putExtra("name", "lease");
        PdfSignViewActivity signing = (PdfSignViewActivity) AppStart.launch(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // With saved signatures present, a popup listing them is shown instead of the pad.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("with saved signatures the picker opens", popup);
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recSign);
        assertEquals(11, list.getAdapter().getItemCount());
        // With eleven signatures saved, asking for a new one only shows the limit toast and starts
        // no activity.
        popup.getContentView().findViewById(R.id.tvCreateSign).performClick();
        assertEquals(signing.getString(R.string.maxium_sign), ShadowToast.getTextOfLatestToast());
        assertNull("no new signature past ten", shadowOf(signing).getNextStartedActivity());

        // Tapping the first row closes the popup and places signature_0.png on page 0.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        PDSPDFPage page = signing.getDocument().getPage(0);
        assertEquals("the picked signature is placed on the page", 1, page.getNumElements());
        assertEquals(new File(folder, "signature_0.png"), page.getElement(0).getFile());
    }

    @Test
    public void doneWithoutASignatureSavesTheDocumentWhole() throws Exception {
        AppStart.grantAllFilesAccess();
        File input = FromHome.writePdf(new File(Environment.getExternalStorageDirectory(), "Download/memo.pdf"),
                "Memo to staff", "Second page");
        Intent intent = PdfSignViewActivity.Companion.newIntent(RuntimeEnvironment.getApplication())
                .setData(Uri.fromFile(input)).putExtra("name", "memo");
        PdfSignViewActivity signing = (PdfSignViewActivity) AppStart.launch(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Calling onSave directly skips the naming dialog, and no signature has been placed.
        signing.onSave("memo_signed.pdf");
        File signed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "DocumentReader/SignedPdf/memo_signed.pdf");
        // The save finishes in the background, so this polls for up to 5 s until the screen
        // closes.
        Docs.until(signing::isFinishing);
        assertTrue("saved and closed", signing.isFinishing());
        try (PDDocument after = PDDocument.load(signed)) {
            String text = new PDFTextStripper().getText(after);
            assertTrue(text, text.contains("Memo to staff") && text.contains("Second page"));
        }
    }

    /** The images on the page; an image's soft mask (its transparency) is part of that image. */
    private static int images(PDPage page) throws Exception {
        // Each image XObject on the page is gathered together with its soft mask entry, which is
        // null when it has none.
        List<COSBase> images = new ArrayList<>();
        List<COSBase> masks = new ArrayList<>();
        for (COSName name : page.getResources().getXObjectNames()) {
            if (page.getResources().isImageXObject(name)) {
                COSStream image = page.getResources().getXObject(name).getCOSObject();
                images.add(image);
                masks.add(image.getDictionaryObject(COSName.SMASK));
            }
        }
        // Any image that is also another image's soft mask is dropped. For example, if resources
        // list image A and mask M, and A's SMask is M, then images is [A, M] and masks is [M,
        // null], leaving a count of 1.
        images.removeAll(masks);
        return images.size();
    }
}

/*
 * Shared helpers for the snapshot and signing tests. writePdf builds a small PDF with PDFBox;
 * openInViewer launches the home screen, waits for DocFileProvider's scan, finds the file's row by
 * its text and launches the viewer it asks for; rescan reruns the scan to its end. drag and touch
 * build MotionEvent sequences, either sent through the window's root view or straight to one view.
 * All waiting is done by idling the paused main looper in 100 ms steps, mostly against a
 * wall-clock deadline.
 */
package snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.config.DocFileProvider;
import start.AppStart;

/** What both jobs start from: a PDF on the device, opened from the home screen's file list. */
final class FromHome {

    /**
     * Only static helpers; no instances.
     */
    private FromHome() {
    }

    /**
     * Writes a PDF with one page per text (Helvetica 18, one line each) and a small logo image on
     * the first page.
     */
    static File writePdf(File file, String... pageTexts) throws Exception {
        // The PDFBox resource loader is set up with the application context before any font or
        // page is used.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        // The mkdirs result is not checked; an existing folder leaves it unchanged.
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 18);
                    // PDF coordinates start at the page's bottom left, so the line sits at x 72, y
                    // 700 and the logo above it at y 740.
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                    // Each page is added before its content is written, so the count is 1 only
                    // while the first page is being filled.
                    if (document.getNumberOfPages() == 1) {
                        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                        logo.eraseColor(Color.BLUE);
                        // A 16 by 16 pixel bitmap drawn into a 32 by 32 point box; SigningTest's
                        // image count folds any soft mask into this one image, so page one counts
                        // as one image.
                        content.drawImage(LosslessFactory.createFromImage(document, logo), 72, 740, 32, 32);
                    }
                }
            }
            // Saved inside the try, so the document is closed after the file is written.
            document.save(file);
        }
        return file;
    }

    /**
     * Starts the home screen as the splash does on a later run, waits for the scan, picks the
     * "Last 30 days" tab, taps the file's row and starts the viewer the app asks for.
     */
    static ViewDocumentActivity openInViewer(String fileName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // As in a new process: no scan yet (an earlier test in this JVM scanned another storage).
        DocFileProvider.scanStatus = 0;
        Intent home = new Intent(context, MainDocumentActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity main = AppStart.launch(home);
        // One ten-second deadline covers both the scan wait and the row search.
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // The loop ends at the deadline even if the scan never completes; nothing asserts on the
        // scan, so a missing scan shows up as the row assertion failing.
        while (!DocFileProvider.INSTANCE.isScanComplete() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        main.findViewById(R.id.btn_add).performClick();
        View row = null;
        // Rows appear only as the looper runs, so the whole decor view is searched again after
        // every idle step.
        while (row == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            row = rowOf(main.getWindow().getDecorView(), fileName);
        }
        assertNotNull("the home list shows " + fileName, row);
        row.performClick();
        // Robolectric records started activities without creating them, so the viewer intent is
        // caught here and launched below by hand.
        Intent viewer = AppStart.runUntilNextStart(main, Duration.ofSeconds(5));
        assertNotNull("a tap on the row opens the file", viewer);
        assertEquals(ViewDocumentActivity.class.getName(), viewer.getComponent().getClassName());
        ViewDocumentActivity activity = (ViewDocumentActivity) AppStart.launch(viewer);
        // A fresh five-second deadline for the document load.
        end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!activity.getViewDocLoaded() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the viewer loads the document", activity.getViewDocLoaded());
        return activity;
    }

    /** The clickable row (a list item) that shows the text, or null. */
    private static View rowOf(View view, String text) {
        // INVISIBLE and GONE subtrees are skipped, so a hidden view with the same text never
        // matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches only the whole text: "contract.pdf" does not match a label reading "contract.pdf
        // (1)".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View parent = view;
            // Walks up from the label to the nearest view with a click listener, the label itself
            // included; if there is none this yields null and the search carries on with the
            // remaining siblings.
            while (parent != null && !parent.hasOnClickListeners()) {
                parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
            }
            return parent;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the first matching row on screen order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A refresh of the lists: a new storage scan, run to its end. */
    static void rescan() {
        // No deadline here: if the scan never completes this loop never ends.
        DocFileProvider.INSTANCE.startScan();
        while (!DocFileProvider.INSTANCE.isScanComplete()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * A finger put down on the view's middle, moved by (dx, dy) in twenty steps and lifted, as its
     * window hands the gesture down; (0, 0) is a tap.
     */
    static void drag(View view, float dx, float dy) {
        // Builds 22 points: index 0 is the down at the centre, 1 to 20 move in equal steps, and 21
        // repeats point 20 for the lift. For dx -200, point 10 is at centre minus 100, and points
        // 20 and 21 are both at centre minus 200.
        int[] at = new int[2];
        // Window coordinates, because the events go to the root view, which routes them down as a
        // real touch; parents such as a ViewPager get the chance to intercept.
        view.getLocationInWindow(at);
        float[] xy = new float[44];
        for (int i = 0; i <= 21; i++) {
            xy[2 * i] = at[0] + view.getWidth() / 2f + dx * Math.min(i, 20) / 20;
            xy[2 * i + 1] = at[1] + view.getHeight() / 2f + dy * Math.min(i, 20) / 20;
        }
        touch(view.getRootView(), xy);
        // Runs whatever the gesture posted, such as click handlers, before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down on the view at the first point, moved through the others and lifted. */
    static void touch(View view, float... xy) {
        // All events share one down time; event i/2 is stamped 20 ms after the previous one. Four
        // points give down at 0, moves at 20 and 40, and the lift at 60 ms.
        long down = SystemClock.uptimeMillis();
        // Expects an even count of at least two values; with exactly one pair only ACTION_DOWN is
        // sent, because index 0 is tested first, and an odd trailing value is ignored.
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Coordinates are taken as relative to the view the events are dispatched to.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            // The event comes from the shared pool, so it is recycled once dispatch returns.
            event.recycle();
        }
    }
}

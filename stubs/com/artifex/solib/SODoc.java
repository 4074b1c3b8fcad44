// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): an opened document.
// It renders nothing: it holds the document's text page by page (DocumentText), which the document
// view shows and edits. Each edit can be undone and redone; the document is modified while its text
// differs from the text it was opened or last saved with. saveTo writes a text file's edited text,
// and for every other format the bytes it was opened from; saveToPDF copies a PDF source and writes
// a document whose text it read (text, .docx, .xlsx, .pptx) as a PDF of that text
// (DocumentText.writePdf); it has no converter for images or the old binary Office formats.
package com.artifex.solib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

public class SODoc {
    public static final int SAVE_SUCCEEDED = 0;
    public static final int SAVE_ERROR = 1;

    /** One edit: a page's text before and after it. */
    private static final class Edit {
        final int page;
        final String before;
        final String after;

        Edit(int page, String before, String after) {
            this.page = page;
            this.before = before;
            this.after = after;
        }
    }

    private final Context context;
    private final String path;
    private final SoLibInfo lib;
    private final boolean plainText;
    private final boolean textRead;
    private final List<String> pages;
    private List<String> savedPages;
    private final Deque<Edit> undos = new ArrayDeque<>();
    private final Deque<Edit> redos = new ArrayDeque<>();

    /** Opens the document at path and reads its text; throws when it cannot be read. */
    public SODoc(Context context, String path, SoLibInfo lib) throws IOException {
        this.context = context.getApplicationContext();
        this.path = path;
        this.lib = lib;
        File file = new File(path);
        plainText = DocumentText.isPlainText(file);
        textRead = plainText || Arrays.asList("pdf", "docx", "xlsx", "pptx").contains(SoLibInfo.extensionOf(path));
        pages = new ArrayList<>(DocumentText.pages(this.context, file));
        savedPages = new ArrayList<>(pages);
    }

    public String getPath() {
        return path;
    }

    public int getNumPages() {
        return pages.size();
    }

    public String getPageText(int page) {
        return pages.get(page);
    }

    /** Gives a page new text, as one edit that can be undone. */
    public void setPageText(int page, String text) {
        String before = pages.get(page);
        if (!before.equals(text)) {
            pages.set(page, text);
            undos.push(new Edit(page, before, text));
            redos.clear();
        }
    }

    public boolean canUndo() {
        return !undos.isEmpty();
    }

    public boolean canRedo() {
        return !redos.isEmpty();
    }

    /** Undoes the last edit; returns the page it changed, or -1 when there is nothing to undo. */
    public int undo() {
        Edit edit = undos.poll();
        if (edit == null) {
            return -1;
        }
        pages.set(edit.page, edit.before);
        redos.push(edit);
        return edit.page;
    }

    /** Redoes the last undone edit; returns the page it changed, or -1 when there is nothing to redo. */
    public int redo() {
        Edit edit = redos.poll();
        if (edit == null) {
            return -1;
        }
        pages.set(edit.page, edit.after);
        undos.push(edit);
        return edit.page;
    }

    public boolean isModified() {
        return !pages.equals(savedPages);
    }

    /**
     * Writes the document to target (a text file its edited text, any other format the bytes it was
     * opened from); the listener is called on the main thread.
     */
    public void saveTo(String target, SODocSaveListener listener) {
        boolean saved = plainText ? writeText(target) : copy(target);
        if (saved) {
            savedPages = new ArrayList<>(pages);
        }
        report(listener, saved ? SAVE_SUCCEEDED : SAVE_ERROR);
    }

    /**
     * Writes the document as a PDF to target: a PDF as it is, a document whose text was read as a
     * PDF of its text; any other document is an error.
     */
    public void saveToPDF(String target, boolean imagePerPage, SODocSaveListener listener) {
        boolean isPdf = lib != null ? lib.isPdf() : "pdf".equals(SoLibInfo.extensionOf(path));
        boolean saved;
        if (isPdf) {
            saved = copy(target);
        } else {
            saved = false;
            if (textRead && target != null && makeParent(new File(target))) {
                try (OutputStream out = new FileOutputStream(target)) {
                    DocumentText.writePdf(context, pages, out);
                    saved = true;
                } catch (IOException e) {
                    new File(target).delete();
                }
            }
        }
        report(listener, saved ? SAVE_SUCCEEDED : SAVE_ERROR);
    }

    private boolean writeText(String target) {
        if (target == null || !makeParent(new File(target))) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(String.join("\n", pages).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private boolean copy(String target) {
        if (path == null || target == null) {
            return false;
        }
        File src = new File(path);
        File dst = new File(target);
        if (!src.isFile()) {
            return false;
        }
        if (src.getAbsoluteFile().equals(dst.getAbsoluteFile())) {
            return true;
        }
        if (!makeParent(dst)) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            dst.delete();
            return false;
        }
    }

    private static boolean makeParent(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    private static void report(final SODocSaveListener listener, final int result) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result, 0);
            }
        });
    }
}

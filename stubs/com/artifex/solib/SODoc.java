// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): an opened document.
// Nothing is rendered or edited, so the document's content is the file it was opened from:
// saveTo writes that file's bytes to the new path; saveToPDF can only do so when the source
// already is a PDF and reports an error otherwise (there is no converter).
package com.artifex.solib;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SODoc {
    public static final int SAVE_SUCCEEDED = 0;
    public static final int SAVE_ERROR = 1;

    private final String path;
    private final SoLibInfo lib;

    public SODoc(String path, SoLibInfo lib) {
        this.path = path;
        this.lib = lib;
    }

    public String getPath() {
        return path;
    }

    /** The stand-in shows the whole document as one page. */
    public int getNumPages() {
        return 1;
    }

    /** Writes the document to path; the listener is called on the main thread. */
    public void saveTo(String target, SODocSaveListener listener) {
        report(listener, copy(target) ? SAVE_SUCCEEDED : SAVE_ERROR);
    }

    /** Writes the document as a PDF to path; only a PDF source can be written. */
    public void saveToPDF(String target, boolean imagePerPage, SODocSaveListener listener) {
        boolean isPdf = lib != null ? lib.isPdf() : "pdf".equals(SoLibInfo.extensionOf(path));
        report(listener, isPdf && copy(target) ? SAVE_SUCCEEDED : SAVE_ERROR);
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
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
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

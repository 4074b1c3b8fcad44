// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): one opened document (its
// text read from the file, see SODoc) and its file state.
package com.artifex.sonui.editor;

import android.app.Activity;

import com.artifex.solib.SODoc;
import com.artifex.solib.SoLibInfo;

import java.io.IOException;

public class SODocSession {
    private final Activity activity;
    private final SoLibInfo lib;
    private SODoc doc;
    private SOFileState fileState;

    public SODocSession(Activity activity, SoLibInfo lib) {
        this.activity = activity;
        this.lib = lib;
    }

    /** Opens the document at path; getDoc() is null when it cannot be read. */
    public void open(String path) {
        try {
            doc = new SODoc(activity, path, lib);
        } catch (IOException | RuntimeException e) {
            doc = null;
        }
    }

    public SODoc getDoc() {
        return doc;
    }

    public SOFileState getFileState() {
        return fileState;
    }

    public void setFileState(SOFileState fileState) {
        this.fileState = fileState;
    }

    public Activity getActivity() {
        return activity;
    }
}

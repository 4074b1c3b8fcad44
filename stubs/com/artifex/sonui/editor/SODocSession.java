// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): one opened document and
// its file state.
package com.artifex.sonui.editor;

import android.app.Activity;

import com.artifex.solib.SODoc;
import com.artifex.solib.SoLibInfo;

public class SODocSession {
    private final Activity activity;
    private final SoLibInfo lib;
    private SODoc doc;
    private SOFileState fileState;

    public SODocSession(Activity activity, SoLibInfo lib) {
        this.activity = activity;
        this.lib = lib;
    }

    public void open(String path) {
        doc = new SODoc(path, lib);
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

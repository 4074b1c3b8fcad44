// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): where a document came
// from (user path) and the SDK's working copy of it (internal path).
package com.artifex.sonui.editor;

public class SOFileState {
    private final String userPath;
    private final String internalPath;
    private final boolean template;

    public SOFileState(String userPath, String internalPath, boolean template) {
        this.userPath = userPath;
        this.internalPath = internalPath;
        this.template = template;
    }

    public String getUserPath() {
        return userPath;
    }

    public String getOpenedPath() {
        return userPath;
    }

    public String getInternalPath() {
        return internalPath;
    }

    public boolean isTemplate() {
        return template;
    }
}

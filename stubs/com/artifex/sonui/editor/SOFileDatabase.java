// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the SDK's record of opened
// files. Each user path gets one working-copy path under <filesDir>/.tmpint/.
package com.artifex.sonui.editor;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SOFileDatabase {
    private static SOFileDatabase database;

    private final File internalDir;
    private final Map<String, SOFileState> states = new HashMap<>();

    private SOFileDatabase(Context context) {
        internalDir = new File(context.getApplicationContext().getFilesDir(), ".tmpint");
    }

    public static void init(Context context) {
        if (database == null) {
            database = new SOFileDatabase(context);
        }
    }

    /** The database, or null before init. */
    public static SOFileDatabase getDatabase() {
        return database;
    }

    public synchronized SOFileState stateForPath(String path, boolean isTemplate) {
        SOFileState state = states.get(path);
        if (state == null) {
            String name = path == null ? "document" : new File(path).getName();
            File dir = new File(internalDir, String.valueOf(states.size() + 1));
            dir.mkdirs();
            state = new SOFileState(path, new File(dir, name).getAbsolutePath(), isTemplate);
            states.put(path, state);
        }
        return state;
    }
}

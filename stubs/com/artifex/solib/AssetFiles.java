// Stand-in for a helper of the Artifex SmartOffice SDK "SODK" (commercial, not served; the app
// reached it under an obfuscated name): copies a bundled asset to a temporary file the editor can open.
package com.artifex.solib;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetFiles {
    private AssetFiles() {
    }

    /** Copies assets/assetPath to <filesDir>/tmp/ and returns the copy's absolute path. */
    public static String copyAssetToTemp(Context context, String assetPath) throws IOException {
        if (assetPath == null || assetPath.isEmpty()) {
            throw new FileNotFoundException("no asset path");
        }
        File dir = new File(context.getFilesDir(), "tmp");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = new File(assetPath).getName();
        File out = new File(dir, name);
        // A file of the same name from an earlier run is replaced.
        try (InputStream in = context.getAssets().open(assetPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}

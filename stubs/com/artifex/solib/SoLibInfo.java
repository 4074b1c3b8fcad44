// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the library handle chosen
// for a document's type. The stand-in renders nothing; it only records which kind of document it is.
package com.artifex.solib;

import android.app.Activity;

import java.util.Locale;

public class SoLibInfo {
    public static final int TYPE_PDF = 1;
    public static final int TYPE_OFFICE = 2;

    private final int type;

    protected SoLibInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isPdf() {
        return type == TYPE_PDF;
    }

    /** The handle for the file at path, or null when the SDK does not open that type. */
    public static SoLibInfo getLibraryForPath(Activity activity, String path) {
        String ext = extensionOf(path);
        if (ext.equals("pdf")) {
            return new SoLibInfo(TYPE_PDF);
        }
        switch (ext) {
            case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx":
            case "txt": case "csv": case "rtf": case "odt": case "ods": case "odp":
            case "png": case "jpg": case "jpeg": case "gif": case "bmp": case "webp":
                return new SoLibInfo(TYPE_OFFICE);
            default:
                return null;
        }
    }

    /** Lower-case extension without the dot, "" when there is none. */
    public static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}

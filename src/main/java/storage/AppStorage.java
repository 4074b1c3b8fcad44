/*
 * Each getDirectory call goes through converted, which builds the path under the app's external
 * files directory. It runs ensureDirectory every time, so a deleted folder is remade on next use.
 * convert only picks a free name, and formatDate, formatTime and arrayListOf are thin forwards.
 */
package storage;

import com.zalvifen.fileviewer.documentreader.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Where the tools put their results: one folder per kind of output under
 * {@code <external files dir>/Converted/}, plus the date format the result lists show.
 */
public final class AppStorage {
    public static final AppStorage INSTANCE = new AppStorage();

    private AppStorage() {
    }

    private static File converted(String name) {
        // name follows Converted/, so converted("ZipFiles") gives <external files
        // dir>/Converted/ZipFiles.
        File dir = new File(App.getAppContext().getExternalFilesDir(null), "Converted/" + name);
        INSTANCE.ensureDirectory(dir);
        return dir;
    }

    public File getDirectoryPdfConvert() {
        return converted("PdfFiles");
    }

    public File getDirectoryWordConvert() {
        return converted("WordFiles");
    }

    public File getDirectoryExcelConvert() {
        return converted("ExcelFiles");
    }

    public File getDirectoryPowerpointConvert() {
        return converted("PowerpointFiles");
    }

    public File getDirectoryTxTConvert() {
        return converted("TxtFiles");
    }

    public File getDirectoryImageConvert() {
        return converted("ImageFiles");
    }

    public File getDirectoryZipConvert() {
        return converted("ZipFiles");
    }

    /** Makes dir a directory: a plain file in its place is removed, missing parents are made. */
    public File ensureDirectory(File dir) {
        // A plain file in the way is deleted first, since mkdirs makes nothing where a file
        // already stands.
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        if (!dir.exists()) {
            // The results of delete and mkdirs are not checked; dir is returned either way.
            dir.mkdirs();
        }
        return dir;
    }

    /** The folder PDF-to-Word results go to. */
    public static File wordOptions() {
        return INSTANCE.getDirectoryWordConvert();
    }

    /** The folder PDF results (compressed PDFs, files converted to PDF) go to. */
    public static File compressOptions() {
        return INSTANCE.getDirectoryPdfConvert();
    }

    /** The folder PDF-to-text results go to. */
    public static File textOptions() {
        return INSTANCE.getDirectoryTxTConvert();
    }

    /**
     * A new file in dir named after the source: "report" and "docx" give report.docx, or
     * report (1).docx, report (2).docx ... when that name is taken.
     */
    public static File convert(File dir, String baseName, String extension) {
        // A null or empty extension adds no dot: ("notes", null) gives notes.
        String suffix = extension == null || extension.isEmpty() ? "" : "." + extension;
        File file = new File(dir, baseName + suffix);
        int n = 1;
        // Tries suffixes from 1 upward: with report.docx and report (1).docx present, the loop
        // ends on report (2).docx. Only a name is chosen; no file is created.
        while (file.exists()) {
            file = new File(dir, baseName + " (" + n + ")" + suffix);
            n++;
        }
        return file;
    }

    /** A timestamp as the file lists show it (utils.formattedDate), e.g. Mar 05, 2024 14:20. */
    public static String formatDate(long time) {
        return utils.DateFormatsKt.formattedDate(time);
    }

    /** The same text as formatDate. */
    public static String formatTime(long time) {
        return formatDate(time);
    }

    /** A mutable list of the given elements (as kotlin.collections.CollectionsKt.arrayListOf). */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        // Arrays.asList is a fixed-size view of the array, so copying it into a new ArrayList
        // gives a list that can grow.
        return new ArrayList<>(Arrays.asList(elements));
    }
}

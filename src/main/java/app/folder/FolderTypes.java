/*
 * Builds, once when the class is first loaded, the fixed set of folder entries the app shows for
 * converted files. Each FolderFile pairs an icon and label resource, a type, the file extensions
 * it accepts and a directory path. Most paths come from AppStorage getters, while the Excel and
 * PowerPoint directories are built under the app's external files directory and created through
 * ensureDirectory first. All entries end up in one shared, mutable list, and the zip entry is also
 * kept in its own field. Because this runs during static initialization, the app context and
 * storage must be ready before any member is touched.
 */
package app.folder;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.io.File;
import java.util.ArrayList;

import storage.AppStorage;
import kotlin.jvm.internal.Intrinsics;

public final class FolderTypes {

    /**
     * Created before the static block runs; it holds no state, since all data lives in the static
     * fields.
     */
    public static final FolderTypes INSTANCE = new FolderTypes();

    /**
     * Also the last element of folders, so both refer to the same object.
     */
    public static final FolderFile zipFolder;

    public static final ArrayList<FolderFile> folders;

    static {
        ArrayList<String> pdfExtensions = AppStorage.arrayListOf(new String[]{"pdf"});
        AppStorage storage = AppStorage.INSTANCE;
        String pdfPath = storage.getDirectoryPdfConvert().getPath();
        // Throws if the storage getter returned a null path, so class loading fails rather than
        // storing a folder without a directory.
        Intrinsics.checkNotNullExpressionValue(pdfPath, "ExternalFileApp.getDirectoryPdfConvert().path");
        FolderFile pdfFolder = new FolderFile(
                R.drawable.ic_folder_pdf,
                R.string.pdf_file_s,
                FolderFile.Type.PDF,
                pdfExtensions,
                pdfPath, 0, 32);

        ArrayList<String> wordExtensions = AppStorage.arrayListOf(new String[]{"doc", "docx"});
        String wordPath = storage.getDirectoryWordConvert().getPath();
        Intrinsics.checkNotNullExpressionValue(wordPath, "ExternalFileApp.getDirectoryWordConvert().path");
        FolderFile wordFolder = new FolderFile(
                R.drawable.ic_folder_word,
                R.string.word_file_s,
                FolderFile.Type.WORD,
                wordExtensions,
                wordPath, 0, 32);

        ArrayList<String> excelExtensions = AppStorage.arrayListOf(new String[]{"xlsx", "xls"});
        File excelDir = new File(App.getAppContext().getExternalFilesDir(null), "Converted/ExcelFiles");
        // Makes sure the directory exists before its path is stored; the relative path is resolved
        // against the app's external files directory.
        storage.ensureDirectory(excelDir);
        String excelPath = excelDir.getPath();
        Intrinsics.checkNotNullExpressionValue(excelPath, "ExternalFileApp.getDirectoryExcelConvert().path");
        FolderFile excelFolder = new FolderFile(
                R.drawable.ic_folder_excel,
                R.string.excel_file_s,
                FolderFile.Type.EXCEL,
                excelExtensions,
                excelPath, 0, 32);

        ArrayList<String> powerpointExtensions = AppStorage.arrayListOf(new String[]{"pptx", "ppt"});
        File powerpointDir = new File(App.getAppContext().getExternalFilesDir(null), "Converted/PowerpointFiles");
        storage.ensureDirectory(powerpointDir);
        String powerpointPath = powerpointDir.getPath();
        Intrinsics.checkNotNullExpressionValue(powerpointPath, "ExternalFileApp.getDirec\u2026yPowerpointConvert().path");
        FolderFile powerpointFolder = new FolderFile(
                R.drawable.ic_folder_ppt,
                R.string.pp_file_s,
                FolderFile.Type.POWERPOINT,
                powerpointExtensions,
                powerpointPath, 0, 32);

        ArrayList<String> txtExtensions = AppStorage.arrayListOf(new String[]{"txt"});
        String txtPath = storage.getDirectoryTxTConvert().getPath();
        Intrinsics.checkNotNullExpressionValue(txtPath, "ExternalFileApp.getDirectoryTxTConvert().path");
        FolderFile txtFolder = new FolderFile(
                R.drawable.ic_folder_txt,
                R.string.text_file_s,
                FolderFile.Type.TXT,
                txtExtensions,
                txtPath, 0, 32);

        // Left empty, unlike every other folder here, so this entry names no file extensions.
        ArrayList<String> imageExtensions = new ArrayList<>();
        String imagePath = storage.getDirectoryImageConvert().getPath();
        Intrinsics.checkNotNullExpressionValue(imagePath, "ExternalFileApp.getDirectoryImageConvert().path");
        FolderFile imageFolder = new FolderFile(
                R.drawable.ic_folder,
                R.string.image,
                FolderFile.Type.IMAGE,
                imageExtensions,
                imagePath, 0, 32);

        ArrayList<String> zipExtensions = AppStorage.arrayListOf(new String[]{"zip"});
        String zipPath = storage.getDirectoryZipConvert().getPath();
        Intrinsics.checkNotNullExpressionValue(zipPath, "ExternalFileApp.getDirectoryZipConvert().path");
        zipFolder = new FolderFile(R.drawable.ic_folder_zip,
                R.string.zip_files, FolderFile.Type.ZIP, zipExtensions,
                zipPath, 0, 32);

        // The order of this list, not the order of construction, sets the order of entries: PDF,
        // Excel, PowerPoint, Word, text, image, zip.
        folders = AppStorage.arrayListOf(new FolderFile[]{
                pdfFolder,
                excelFolder,
                powerpointFolder,
                wordFolder,
                txtFolder,
                imageFolder,
                zipFolder});
    }

    /** The same list as folders (the name the folder list screen reads). */
    public static final ArrayList<FolderFile> listFolder = folders;
}

/*
 * Defines a fixed catalogue of DocType values, each tying a numeric id to a list of file
 * extensions and to resource ids for icons, title strings, a color and an empty-list message. All
 * eleven are static fields, created once when the class loads and shared by every reader. allTypes
 * gathers nine of them in a fixed order, while the two folder types, ids 111 and 112, are reached
 * only through their own fields.
 */
package app.config;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DocTypes {
    public static final DocTypes INSTANCE = new DocTypes();

    /**
     * The three entries that are not file formats (all files, favorites, tools) each carry a
     * single empty-string extension and pass null where the document types pass a second icon.
     */
    public static DocType allFilesType = new DocType(0, CollectionsKt.arrayListOf(new String[]{""}), R.drawable.ic_main_file_all,
            R.string.all_file_title, R.string.main_see_all, R.color.file_all, R.string.title_no_all_file, null, null, false, 384);
    public static DocType favoriteType = new DocType(7, CollectionsKt.arrayListOf(new String[]{""}), R.drawable.ic_main_file_favorite,
            R.string.type_favorite_title, R.string.type_favorite, R.color.file_favorite, R.string.title_no_favorite_file, null, null, false, 384);
    /**
     * The tools entry uses R.string.tools_pdf for both title arguments and takes the text color
     * and the Word empty-list message.
     */
    public static DocType toolsType = new DocType(8, CollectionsKt.arrayListOf(new String[]{""}), R.drawable.ic_main_tools,
            R.string.tools_pdf, R.string.tools_pdf, R.color.file_text, R.string.title_no_file_word, null, null, false, 384);
    public static DocType wordType = new DocType(1, CollectionsKt.arrayListOf(new String[]{"doc", "docx", "dotx", "docb"}), R.drawable.ic_main_file_word,
            R.string.type_word_title, R.string.type_word, R.color.file_word, R.string.title_no_file_word, R.drawable.ic_file_word, null, false, 768);
    /**
     * The Excel entry lists csv and xml alongside the spreadsheet formats.
     */
    public static DocType excelType = new DocType(2, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls", "csv", "xml"}), R.drawable.ic_main_file_excel,
            R.string.type_excel_title, R.string.type_excel, R.color.file_excel, R.string.title_no_file_excel, R.drawable.ic_file_excel, null, false, 768);
    public static DocType pdfType = new DocType(3, CollectionsKt.arrayListOf(new String[]{"pdf"}), R.drawable.ic_main_file_pdf,
            R.string.type_pdf_title, R.string.type_pdf, R.color.file_pdf, R.string.title_no_file_pdf, R.drawable.ic_file_pdf, null, false, 768);
    public static DocType powerPointType = new DocType(4, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}), R.drawable.ic_main_file_power_point,
            R.string.type_pp_title, R.string.type_pp, R.color.file_pp, R.string.title_no_file_pp, R.drawable.ic_file_power_point, null, false, 768);
    public static DocType textType = new DocType(5, CollectionsKt.arrayListOf(new String[]{"txt"}), R.drawable.ic_main_file_text,
            R.string.type_text_title, R.string.type_text, R.color.file_text, R.string.title_no_file_txt, R.drawable.ic_file_text, null, false, 768);
    /**
     * Unlike the document types, screenshots pass null for the second icon.
     */
    public static DocType screenshotType = new DocType(6, CollectionsKt.arrayListOf(new String[]{"jpg", "png"}), R.drawable.ic_main_file_screenshots,
            R.string.type_screen_title, R.string.type_screen, R.color.file_screen, R.string.title_no_file_screen, null, null, false, 896);
    /**
     * The images folder type has "*" as its only extension and uses ic_folder for both icons.
     */
    public static DocType imagesFolderType = new DocType(111, CollectionsKt.arrayListOf(new String[]{"*"}), R.drawable.ic_folder,
            R.string.converted_images, R.string.d_images, R.color.file_screen, R.string.title_no_file_screen, R.drawable.ic_folder, null, false, 768);
    /**
     * The zip type uses zip_files for both titles and the screenshot empty-list message.
     */
    public static DocType zipFolderType = new DocType(112, CollectionsKt.arrayListOf(new String[]{"zip"}), R.drawable.ic_folder_zip,
            R.string.zip_files, R.string.zip_files, R.color.red, R.string.title_no_file_screen, R.drawable.ic_folder_zip, null, false, 768);

    /**
     * List position follows this array: all files at index 0, then PDF, Word, Excel, PowerPoint,
     * text, screenshots, favorites, and tools at index 8.
     */
    public static ArrayList<DocType> allTypes = CollectionsKt.arrayListOf(new DocType[]{

            allFilesType,
            pdfType,
            wordType,
            excelType,
            powerPointType,

            textType,

            screenshotType,

            favoriteType,

            toolsType
    });
}

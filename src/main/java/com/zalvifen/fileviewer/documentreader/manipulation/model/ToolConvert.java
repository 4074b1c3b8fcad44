/*
 * Six conversion kinds; ToolFile parcels store them by constant name.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

public enum ToolConvert {
    FILE_TO_PDF,
    PDF_TO_WORD,
    PDF_COMPRESS,
    PDF_TO_IMAGE,
    PDF_TO_TXT,
    ZIP_FILES
}

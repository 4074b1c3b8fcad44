/*
 * Maps an integer from the main screen to the screen that should open. The tool screen waits until
 * DocFileProvider reports a finished scan, and a loading toast is shown until then. Every other
 * value opens DetailDocTypeActivity with that value as its document type and search turned off.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.config.DocFileProvider;
import app.util2.DocumentUtilsKt;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the main screen's document types; always returns Unit.INSTANCE regardless of which
 * screen opens.
 */
public final class DocTypeClickHandler extends Lambda implements Function1 {

    public final MainDocumentActivity activity;

    public DocTypeClickHandler(MainDocumentActivity context) {
        // Arity one for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        activity = context;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number; any other type throws ClassCastException.
        int docType = ((Number) o).intValue();
        // Loại 8 mở màn hình công cụ, các loại khác mở danh sách theo loại tài liệu
        if (docType != 8) {
            Activity context = this.activity;
            Intent intent = new Intent(context, DetailDocTypeActivity.class);
            intent.putExtra("intent_doc_type", docType);
            intent.putExtra("intent_search", false);
            context.startActivity(intent);
        } else if (DocFileProvider.INSTANCE.isScanComplete()) {
            Activity context = this.activity;
            Intent intent = new Intent(context, ToolFileActivity.class);
            // The extra key is put with an explicit null value.
            intent.putExtra("bundle_doc_file", (Parcelable) null);
            context.startActivity(intent);
        } else {
            DocumentUtilsKt.showToast(this.activity, R.string.loading_data);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Launches the document-save picker intent through the activity's result launcher. A null intent,
 * which onExportDocument passes when it cannot build the intent, shows a save-error toast instead.
 */
package app.edit;

import android.content.Intent;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.util2.DocumentUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DocumentTypeCallback extends Lambda implements Function1 {
	public final EditDocumentActivity activity;

	public DocumentTypeCallback(EditDocumentActivity activity) {
		super(1);
		this.activity = activity;
	}

	public final Object invoke(Object value) {
		Intent intent = (Intent) value;
		Object launched = null;
		if (intent != null) {
			this.activity.activityResultLauncher.launch(intent, null);
			launched = Unit.INSTANCE;
		}

		// launched stays null only when the intent was null.
		if (launched == null) {
			DocumentUtilsKt.showToast(this.activity, R.string.sodk_editor_error_saving_document);
		}

		return Unit.INSTANCE;
	}
}

package app.edit;

import android.content.Intent;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.util2.DocumentUtilsKt;

import functions.Callback;

import lambdas.BaseLambda;

import results.NoResult;

/**
 * Launches the save-location picker; a null intent shows the save error instead.
 */
public final class DocumentTypeCallback extends BaseLambda implements Callback {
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
			launched = NoResult.INSTANCE;
		}

		// Stays null only when no intent was given.
		if (launched == null) {
			DocumentUtilsKt.showToast(this.activity, R.string.sodk_editor_error_saving_document);
		}

		return NoResult.INSTANCE;
	}
}

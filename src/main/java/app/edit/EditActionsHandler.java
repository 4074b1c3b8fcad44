/*
 * Routes each edit action to the activity: a signature request opens the signature screen, save
 * results show a toast, and a finished save also reopens the document view. Exports build a
 * CREATE_DOCUMENT intent and hand it to a type callback, which launches it. PDF export is limited
 * to premium users and records saveType 1; document export records saveType 0 and takes its MIME
 * type from the file extension.
 */
package app.edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.SignatureActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.util2.DocumentUtilsKt;

import kotlin.io.FilesKt;


import java.io.File;
import java.util.Objects;

/**
 * Handles the edit screen's actions: signing, saving and exporting.
 */
public final class EditActionsHandler implements EditActionListener {
	public final EditDocumentActivity activity;

	public EditActionsHandler(EditDocumentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSignatureRequested() {
		this.activity.startActivity(SignatureActivity.Companion.newIntent(this.activity));
	}

	@Override
	public void onSaveSuccess() {
		DocumentUtilsKt.showToast(this.activity, R.string.save_successfully);
	}

	@Override
	public void onSaveFinished() {
		DocumentUtilsKt.showToast(this.activity, R.string.save_successfully);
		this.activity.openDocumentView();
	}

	@Override
	public void onExportPdf() {
		// Non-premium users are sent to the subscription screen instead of exporting.
		if (!this.activity.sharedPref.isPremium()) {
			this.activity.startActivity(LifeTimeSubscriptionActivity.createIntent(this.activity));
		} else {
			Uri doc = this.activity.docUri;
			// docUri is checked outside the try, so a null URI throws rather than showing the
			// error toast.
			Objects.requireNonNull(doc);
			PdfTypeCallback callback = new PdfTypeCallback(this.activity);
			try {
				this.activity.saveType = 1;
				Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
				intent.addCategory("android.intent.category.OPENABLE");
				String path = doc.getPath();
				Objects.requireNonNull(path);
				File file = new File(path);

				intent.setType("application/pdf");
				// The suggested name drops the extension, so "report.docx" is offered as "report".
				intent.putExtra("android.intent.extra.TITLE", FilesKt.getNameWithoutExtension(file));
				// The initial-location extra is only recognised from API 26, so older versions
				// open the picker at its default location.
				if (Build.VERSION.SDK_INT >= 26) {
					intent.putExtra("android.provider.extra.INITIAL_URI", doc);
				}

				callback.invoke(intent);
			} catch (java.lang.Exception e) {
				callback.invoke(null);
			}
		}
	}

	@Override
	public void onExportDocument() {
		Uri doc = this.activity.docUri;
		Objects.requireNonNull(doc);
		DocumentTypeCallback callback = new DocumentTypeCallback(this.activity);

		try {
			this.activity.saveType = 0;
			Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
			intent.addCategory("android.intent.category.OPENABLE");
			String path = doc.getPath();
			Objects.requireNonNull(path);
			File file = new File(path);
			// "notes.txt" gives "txt" and so text/plain, while a name without a dot gives an empty
			// extension.
			String extension = FilesKt.getExtension(file);
			// An unknown or missing extension gives a null MIME type, so a generic type is used instead.
			String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			if (mimeType == null) {
				mimeType = "*/*";
			}
			intent.setType(mimeType);
			intent.putExtra("android.intent.extra.TITLE", FilesKt.getNameWithoutExtension(file));
			if (Build.VERSION.SDK_INT >= 26) {
				intent.putExtra("android.provider.extra.INITIAL_URI", doc);
			}
			callback.invoke(intent);
		} catch (java.lang.Exception e) {
			callback.invoke(null);
		}
	}
}

/*
 * Component interface that injects dependencies into an EditDocumentActivity.
 */
package app.edit;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;

public interface ActivityInjector {
	void inject(EditDocumentActivity activity);
}

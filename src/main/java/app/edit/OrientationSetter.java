/*
 * Runnable that, when run, lets the edit activity rotate with the device's sensor.
 */
package app.edit;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;

public final class OrientationSetter implements Runnable {
	public final EditDocumentActivity activity;

	public OrientationSetter(EditDocumentActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		EditDocumentActivity target = this.activity;
		// 10: orientation follows the full sensor
		target.setRequestedOrientation(10);
	}
}

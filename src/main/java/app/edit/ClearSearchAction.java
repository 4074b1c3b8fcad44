package app.edit;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.artifex.sonui.editor.SOEditText;

import functions.Callback;

import lambdas.BaseLambda;

import results.NoResult;

public final class ClearSearchAction extends BaseLambda implements Callback {
	public final SOEditText editText;
	public final EditDocumentActivity activity;

	public ClearSearchAction(SOEditText editText, EditDocumentActivity activity) {
		super(1);
		this.editText = editText;
		this.activity = activity;
	}

	/**
	 * The argument is ignored; the field is emptied first, then the activity's search state is
	 * cleared.
	 */
	public final Object invoke(Object view) {
		this.editText.setText("");
		this.activity.clearSearch();
		return NoResult.INSTANCE;
	}
}

/*
 * Click handler that empties the search field and then asks the activity to clear its search
 * state.
 */
package app.edit;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity;
import com.artifex.sonui.editor.SOEditText;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearSearchAction extends Lambda<Unit> implements Function1<View, Unit> {
	public final SOEditText editText;
	public final EditDocumentActivity activity;

	public ClearSearchAction(SOEditText editText, EditDocumentActivity activity) {
		// Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
		super(1);
		this.editText = editText;
		this.activity = activity;
	}

	public final Unit invoke(View view) {
		this.editText.setText("");
		this.activity.clearSearch();
		return Unit.INSTANCE;
	}
}

/*
 * Binds a print action and a context to the shared base model, adding nothing of its own.
 */
package app.print;

import android.content.Context;

import app.action.PrintAction;

import app.docs.ui.BaseModel;

public final class PrintSessionView extends BaseModel<PrintAction> {

    public PrintSessionView(PrintAction printActionResult , Context context) {
        super(printActionResult,context);
    }
}

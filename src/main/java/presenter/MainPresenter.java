/*
 * Both loading calls go through the single DocFileProvider instance; this class keeps no file data
 * or scan state of its own.
 */
package presenter;

import android.content.Context;

import app.action.Action;
import app.action.PrintAction;
import app.config.DocFileProvider;
import app.docs.ui.BasePresenter;
import app.print.PrintSessionView;

/**
 * Presenter of the home screen. loadFiles shows what the last scan found, or starts the first
 * scan; reloadFiles always scans again. When a scan ends the screen hears of it through
 * ScanFinishedEvent and calls execute() itself. Its model is the first commit's PrintSessionView
 * (a BaseModel with no data of its own: the lists live in DocFileProvider), whose presenter type
 * PrintAction this presenter is.
 */
public final class MainPresenter extends BasePresenter<Action, PrintSessionView> implements PrintAction {

    public MainPresenter(Action view, Context context) {
        super(view, context);
    }

    @Override
    public PrintSessionView createModel() {
        return new PrintSessionView(this, context);
    }

    public void loadFiles() {
        // A finished scan is reused and the view told at once; otherwise a scan starts and the
        // view hears nothing here. With no view attached, nothing happens.
        if (DocFileProvider.INSTANCE.isScanComplete()) {
            if (currentView != null) {
                currentView.execute();
            }
        } else {
            DocFileProvider.INSTANCE.startScan();
        }
    }

    public void reloadFiles() {
        // Unlike loadFiles, isScanComplete is ignored, so every call rescans.
        DocFileProvider.INSTANCE.startScan();
    }
}

package presenter;

import android.content.Context;

import app.action.Action;
import app.config.DocFileProvider;
import app.docs.ui.BaseModel;
import app.docs.ui.BasePresenter;

/**
 * Presenter of the home screen. loadFiles shows what the last scan found, or starts the first
 * scan; reloadFiles always scans again. When a scan ends the screen hears of it through
 * ScanFinishedEvent and calls execute() itself.
 */
public final class MainPresenter extends BasePresenter<Action, MainPresenter.MainModel> {

    public MainPresenter(Action view, Context context) {
        super(view, context);
    }

    @Override
    public MainModel createModel() {
        return new MainModel(this, context);
    }

    public void loadFiles() {
        if (DocFileProvider.INSTANCE.isScanComplete()) {
            if (currentView != null) {
                currentView.execute();
            }
        } else {
            DocFileProvider.INSTANCE.startScan();
        }
    }

    public void reloadFiles() {
        DocFileProvider.INSTANCE.startScan();
    }

    /** The home screen keeps no data of its own: the lists live in DocFileProvider. */
    public static final class MainModel extends BaseModel<MainPresenter> {
        public MainModel(MainPresenter presenter, Context context) {
            super(presenter, context);
        }
    }
}

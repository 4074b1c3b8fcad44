package app.ui.main;

import cn.iwgang.countdownview.CountdownView;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

import n4.MainDocumentBinding;

/**
 * End of the home screen's discount countdown; value is the MainDocumentActivity.
 */
public final class RemoteConfigCallback implements CountdownView.OnCountdownEndListener {

    public final Object value;

    public RemoteConfigCallback(Object obj) {
        this.value = obj;
    }

    /**
     * The discount countdown on the home screen reached zero: the event is over (state 2) and its
     * banner is hidden.
     */
    @Override
    public void onEnd(CountdownView countdownView) {
        MainDocumentActivity activity = (MainDocumentActivity) this.value;
        activity.getSharedPref().saveEventState(2);
        ((MainDocumentBinding) activity.getBinding()).lnGroupDiscount.setVisibility(View.GONE);
    }
}

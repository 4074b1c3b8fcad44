/*
 * Runs Hilt member injection for an InjectableBaseActivity once its context becomes available. The
 * activity's injected flag keeps the generated component from injecting the same instance twice.
 */
package app.ui.ads;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;

public class ActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableBaseActivity component;

    public ActivityInjectionListener(InjectableBaseActivity injectableBaseActivity) {
        this.component = injectableBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableBaseActivity injectableBaseActivity = this.component;
        // The flag is set before inject, so a repeated callback on the same instance skips
        // injection. The cast requires the component to actually be a LanguageActivity, or it
        // throws ClassCastException.
        if (!injectableBaseActivity.injected) {
            injectableBaseActivity.injected = true;
            ((ActivityInjector) injectableBaseActivity.generatedComponent()).inject((LanguageActivity) injectableBaseActivity);
        }
    }
}

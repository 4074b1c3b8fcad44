/*
 * Injects the host activity when a context becomes available, using the host's generated component
 * cast to ActivityComponent.
 */
package app.hilt;

import android.content.Context;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltActivityBase host;

    public ContextAvailableListener(HiltActivityBase host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase host = this.host;
        // Inject the activity only once, on the first available context.
        if (!host.injected) {
            // The flag is set before injecting, so a later context callback on the same host skips
            // injection; a host that is not a LifeTimeSubscriptionActivity causes a
            // ClassCastException.
            host.injected = true;
            ((ActivityComponent) host.generatedComponent()).inject((LifeTimeSubscriptionActivity) host);
        }
    }
}

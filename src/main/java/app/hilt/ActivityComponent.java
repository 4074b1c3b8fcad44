/*
 * Declares one injection method that fills a LifeTimeSubscriptionActivity's dependencies.
 */
package app.hilt;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public interface ActivityComponent {
     void inject(LifeTimeSubscriptionActivity activity);
}

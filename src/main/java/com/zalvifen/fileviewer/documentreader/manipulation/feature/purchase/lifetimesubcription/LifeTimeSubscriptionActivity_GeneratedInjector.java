/*
 * The default inject turns the component's generic call into the activity-specific one. Code that
 * sees the component only as ActivityComponent therefore injects the subscription screen through
 * the same method.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription;

import app.hilt.ActivityComponent;

/**
 * Hilt's injector for LifeTimeSubscriptionActivity; app.di2.ActivityComponentImpl implements it.
 * It is also the app.hilt.ActivityComponent that the activity's Hilt base (app.hilt.HiltActivityBase
 * through ContextAvailableListener) casts the component to.
 */
public interface LifeTimeSubscriptionActivity_GeneratedInjector extends ActivityComponent {
    void injectLifeTimeSubscriptionActivity(LifeTimeSubscriptionActivity lifeTimeSubscriptionActivity);

    @Override
    default void inject(LifeTimeSubscriptionActivity activity) {
        injectLifeTimeSubscriptionActivity(activity);
    }
}

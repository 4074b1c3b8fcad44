/*
 * Declares the single call that fills SubscriptionActivity's injected fields from the activity
 * component.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.subcription;

/** Hilt's injector for SubscriptionActivity; app.di2.ActivityComponentImpl implements it. */
public interface SubscriptionActivity_GeneratedInjector {
    void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}

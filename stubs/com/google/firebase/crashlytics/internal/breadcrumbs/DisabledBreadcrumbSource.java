// Stand-in for Firebase Crashlytics (not served): only the breadcrumb types the app names.
package com.google.firebase.crashlytics.internal.breadcrumbs;

/** A source that never produces breadcrumbs. */
public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
    }
}

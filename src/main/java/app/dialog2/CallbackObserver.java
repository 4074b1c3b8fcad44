/*
 * Adapts one stored target object to two callback roles. As a LiveData Observer it forwards each
 * changed value to a Kotlin Function1. As a Crashlytics BreadcrumbSource it hands breadcrumb
 * handlers to an AnalyticsDeferredProxy. The target must have the type the used role expects, or
 * the cast throws ClassCastException.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.tool.SelectFileFragment;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class CallbackObserver implements Observer, BreadcrumbSource {

    /**
     * Selects the onChanged branch; RemoveAdsDialog passes 0, and any other value takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler callback) {
        // Needs target to be an AnalyticsDeferredProxy; holding its lock keeps the add to the list and the call
        // together.
        AnalyticsDeferredProxy observable = (AnalyticsDeferredProxy) target;
        synchronized (observable) {
            // The handler is queued in the proxy's list only while its source is still the
            // disabled placeholder; it is registered with the current source in both cases.
            if (observable.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                observable.breadcrumbHandlerList.add(callback);
            }
            observable.breadcrumbSource.registerBreadcrumbHandler(callback);
        }
    }

    @Override
    public void onChanged(Object o) {
        // Both branches cast target to Function1 and pass the new value through unchanged; the
        // function's return value is dropped.
        switch (kind) {
            case 0:
                Function1 function = (Function1) target;
                int defaultMode = RemoveAdsDialog.defaultMode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                break;
            default:
                Function1 function2 = (Function1) target;
                int zeroIndex = SelectFileFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                function2.invoke(o);
                break;
        }
    }
}

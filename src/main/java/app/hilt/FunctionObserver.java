package app.hilt;

import androidx.lifecycle.Observer;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;

/** Forwards every received value to the wrapped function. */
public final class FunctionObserver implements Observer, hb.e_2 {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    /**
     * Both callbacks behave the same and pass the value unchanged to the function, so either
     * interface path gives exactly one invocation.
     */
    @Override
    public void c(Object p0) {
        kotlin.jvm.functions.Function1 function = this.function;
        int defaultValue = SettingActivity.defaultValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    @Override
    public void d(Object p0) {
        kotlin.jvm.functions.Function1 function = this.function;
        int initMarker = LifeTimeSubscriptionActivity.initMarker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}

/*
 * Shows a slideshow through the inherited slideshow screen and reports the slide it was on when
 * the user leaves. The system back action and the on-screen back control both end in
 * onBackPressed, which posts a SlideEvent carrying pageCurrent on the default EventBus and then
 * finishes.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.slide;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.SlideShowActivityS;

import app.event.SlideEvent;

import app.remoteconfig.RemoteConfigHelper;

import org.greenrobot.eventbus.EventBus;

import app.util2.ViewExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity responsible for displaying and interacting with slides.
 * Extends SlideShowActivityS to leverage slideshow functionality.
 */
public final class SlideActivity extends SlideShowActivityS {
    @Override
    public void onBackPressed() {
        // The event is posted before finish, and super.onBackPressed is never called, so this post
        // and finish make up the whole back behaviour.
        EventBus.getDefault().post(new SlideEvent(pageCurrent));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteConfigHelper.logCrashMessage("SlideActivity");
        // Any exception from finding or wiring the back view is caught and ignored, so onCreate
        // still completes without that control.
        try {
            FrameLayout ivBack = findViewById(R.id.ivBack);
            Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
            ViewExtensionsKt.setDebouncedClick$default(ivBack, 0L, new Function1() {
                @Override
                public Object invoke(Object it) {
                    Intrinsics.checkNotNullParameter((View) it, "it");
                    SlideActivity.this.onBackPressed();
                    return Unit.INSTANCE;
                }
            }, 1);
        } catch (Exception exception) {
        }
    }
}

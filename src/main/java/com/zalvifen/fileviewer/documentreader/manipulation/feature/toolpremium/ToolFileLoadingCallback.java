/*
 * Passes a Boolean result on to ToolFileActivity.handleRewardResult for the held activity;
 * super(1) gives the function an arity of one.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ToolFileLoadingCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ToolFileActivity activity;

    public ToolFileLoadingCallback(ToolFileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean result) {
        // Unboxes result, so it must not be null.
        ToolFileActivity.handleRewardResult(this.activity, result.booleanValue());
        return Unit.INSTANCE;
    }
}

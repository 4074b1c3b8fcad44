/*
 * Presents a RecyclerView whose height is capped while its width follows the parent unchanged.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleViewMax extends RecyclerView {

    public RecycleViewMax(Context context) {
        // Mask 2 marks the attribute set as omitted, so the delegate below receives null.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RecycleViewMax(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Limits the list height to at most 500 px
    @Override
    public void onMeasure(int i, int i2) {
        // The width spec passes through untouched, but the incoming height spec is discarded: a
        // parent offering exactly 800 px still gets a list at most 500 px tall.
        super.onMeasure(i, MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
    }

    public RecycleViewMax(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With i = 2, (2 & 2) != 0 holds, so the attribute set becomes null; with i = 0, the given
        // attributeSet is used.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}

package com.zalvifen.fileviewer.documentreader.manipulation.model;

import kotlin.jvm.internal.Intrinsics;

public final class TypeFeedback {
    private String content;
    private boolean isSelect;

    public TypeFeedback() {
        // 3 = 1|2, so both content and isSelect take their defaults.
        this(null, false, 3);
    }

    /** Kotlin's one-argument form: the given content, not selected. */
    public TypeFeedback(String content) {
        this(content, false, 2);
    }

    // n is a bit mask of the arguments that take their default value
    public TypeFeedback(String content, boolean isSelect, int n) {
        // Bit 1 is the first argument. The default is applied before Intrinsics.checkNotNullParameter runs, so the null from
        // the no-argument constructor never reaches it.
        if ((n & 1) != 0) {
            content = "";
        }

        Intrinsics.checkNotNullParameter(content, "content");
        // Bit 2 is the second argument.
        if ((n & 2) != 0) {
            isSelect = false;
        }

        this.content = content;
        this.isSelect = isSelect;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

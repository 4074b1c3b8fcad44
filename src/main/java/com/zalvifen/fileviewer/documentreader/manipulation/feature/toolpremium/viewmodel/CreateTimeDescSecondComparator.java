/*
 * Orders DocFile objects by createTime, newest first. The raw Comparator casts both arguments, so
 * it may only sort DocFile lists.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CreateTimeDescSecondComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped, so a createTime of 9 sorts before 4.
        return ComparisonsKt.compareValues(Long.valueOf(((DocFile) second).getCreateTime()), Long.valueOf(((DocFile) first).getCreateTime()));
    }
}

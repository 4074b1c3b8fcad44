/*
 * A plain ViewPager with both standard constructors, so it can be built in code or inflated from a
 * layout. It adds no behaviour of its own.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the signing screen: one PDSPageViewer per page. */
public class PDSViewPager extends ViewPager {
    public PDSViewPager(Context context) {
        super(context);
    }

    public PDSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

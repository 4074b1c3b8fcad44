// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the presentation document
// view (the app's "S" copy); its slideshow button opens the app's slideshow screen.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.Intent;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.slide.SlideActivity;

public class NUIDocViewSPpt extends NUIDocViewS {
    public NUIDocViewSPpt(Context context) {
        super(context);
    }

    /** Starts the slideshow at the current page. */
    public void onClickSlideshow() {
        Intent intent = new Intent(getContext(), SlideActivity.class);
        intent.setData(uri);
        intent.putExtra(SlideShowActivityS.EXTRA_START_PAGE, getTargetPageNumber());
        intent.putExtra(SlideShowActivityS.EXTRA_NAME, name);
        getContext().startActivity(intent);
    }
}

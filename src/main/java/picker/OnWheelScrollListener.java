/*
 * Callbacks at the start and at the end of a wheel's scrolling.
 */
package picker;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelViewS wheel);
    void onScrollingFinished(WheelViewS wheel);
}

/*
 * Callback for a click on the wheel item at itemIndex.
 */
package picker;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public interface OnWheelItemClickListener {
    void onItemClicked(WheelViewS wheel, int itemIndex);
}

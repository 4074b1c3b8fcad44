/*
 * Callback for a wheel whose current item changed from oldValue to newValue.
 */
package picker;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public interface OnWheelChangedListener {
    void onChanged(WheelViewS wheel, int oldValue, int newValue);
}

/*
 * On popup dismissal, detaches the scroll listeners from both FontPicker wheels and clears
 * FontPicker's static wheel, target and font-name references.
 */
package picker;

import android.widget.PopupWindow;

public class PickerDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Listeners are cleared before the wheel fields are nulled, because clearing needs the
            // wheels.
            FontPicker.fontWheel.scrollingListeners.clear();
            FontPicker.sizeWheel.scrollingListeners.clear();
            FontPicker.fontWheel = null;
            FontPicker.sizeWheel = null;
            FontPicker.selectionTarget = null;
            FontPicker.fontNames = null;
        }
    }

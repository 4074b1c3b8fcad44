/*
 * When the size wheel stops, parses a number from the FontPicker.sizeNames entry at the wheel's
 * current item and passes it to the selection target.
 */
package picker;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public class FontSizeChangeListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelViewS wheel) {
        }

        @Override
        public void onScrollingFinished(WheelViewS wheel) {
            String sizeName = FontPicker.sizeNames[FontPicker.sizeWheel.getCurrentItem()];
            // the last three characters are a unit suffix
            float selectedFontSize = Integer.parseInt(sizeName.substring(0, sizeName.length() - 3));
            FontPicker.selectionTarget.setSelectionFontSize(selectedFontSize);
        }
    }

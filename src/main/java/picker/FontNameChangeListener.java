/*
 * When the font wheel stops, reads the name at its current item from FontPicker's static fontNames
 * and hands it to FontPicker.selectionTarget; the start of scrolling does nothing.
 */
package picker;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.wheelview.WheelViewS;

public class FontNameChangeListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelViewS wheel) {
        }

        @Override
        public void onScrollingFinished(WheelViewS wheel) {
            String selectedFontName = FontPicker.fontNames[FontPicker.fontWheel.getCurrentItem()];
            FontPicker.selectionTarget.setSelectionFontName(selectedFontName);
        }
    }

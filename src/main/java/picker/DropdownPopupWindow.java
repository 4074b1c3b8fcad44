/*
 * PopupWindow with a transparent ColorDrawable background that is outside-touchable, so a tap
 * outside the popup can dismiss it.
 */
package picker;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class DropdownPopupWindow extends PopupWindow {
    public DropdownPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
    }
}

/*
 * Array-backed wheel adapter that builds item text the same way as ArrayWheelAdapter and also
 * colours an item red when its text ends with the marker "(red)".
 */
package picker;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ColoredArrayWheelAdapter<T> extends AbstractWheelAdapter {

    public T items3[];

    public ColoredArrayWheelAdapter(Context context, T items[]) {
        super(context);
        this.items3 = items;
    }

    @Override
    public void configureTextView(TextView view) {
        // Default styling runs first, so a reused view that was marked red earlier is reset to
        // textColor. For example, "Fire(red)" shows "Fire" in red. The replace call removes every
        // "(red)" in the text, not only the trailing one.
        super.configureTextView(view);
        String text = view.getText().toString();
        if (text.endsWith("(red)")) {
            view.setText(text.replace("(red)", ""));
            view.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items3.length) {
            T item = items3[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items3.length;
    }
}

/*
 * Wheel adapter over a caller-supplied array. An element's text is the element itself when it is a
 * CharSequence and its toString() otherwise, and out-of-range indexes give null.
 */
package picker;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {
    public T items2[];

    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        this.items2 = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items2.length) {
            T item = items2[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items2.length;
    }
}

/*
 * Supplies a wheel's item views by index, a view for empty slots, the item count, and registration
 * of observers for data changes.
 */
package picker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {
    View getEmptyItem(View convertView, ViewGroup parent);
    View getItem(int index, View convertView, ViewGroup parent);
    int getItemsCount();
    void registerDataSetObserver(DataSetObserver observer);
    void unregisterDataSetObserver(DataSetObserver observer);
}

/*
 * Receives the stored list through setData and drops every entry whose title equals itemKey. It
 * then saves the result with a SaveTask on the background executor of wrapper.data. Unlike
 * AddCallback, it does not sort, so the remaining entries keep their stored order. The wrapped
 * callback gets the saved list afterwards.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

import app.core2.Platform;
import events.Subscriber;

/**
 * Removes files with the given title from the loaded list, then saves it.
 */
public class RemoveCallback extends Platform {

    public final Dependencies.Sorted wrapper;
    public final String itemKey;
    public final Platform callback;

    public RemoveCallback(Dependencies.Sorted wrapper, String itemKey, Platform callback) {
        this.wrapper = wrapper;
        this.itemKey = itemKey;
        this.callback = callback;
    }

    @Override
    public void addSubscriber(Subscriber subscriber) {
        if (callback != null)
            callback.addSubscriber(subscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object data) {
        List<RecentFile> items = (List<RecentFile>) data;
        if (items == null) {
            // With nothing stored, an empty list is still written, so the key then holds an empty
            // list.
            items = new ArrayList<>(0);
        } else {
            List<RecentFile> filteredItems = new ArrayList<>(items.size());
            for (RecentFile item : items) {
                // itemKey must be non-null. An entry with a null title is always kept, since
                // equals(null) is false.
                if (!itemKey.equals(item.title)) filteredItems.add(item);
            }
            items = filteredItems;
        }
        Dependencies.Executors2 args = wrapper.data;
        args.backgroundExecutor.execute(new SaveTask(args, items, callback));
    }

}

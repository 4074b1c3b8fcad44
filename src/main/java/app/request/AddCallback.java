/*
 * Receives the stored list of recent files through setData and merges newItem into a copy of that
 * list. It then sorts the copy newest-first with Dependencies.Sorted.ORDER and passes it to a
 * SaveTask on the background executor of wrapper.data. Subscribers added here go to the wrapped
 * callback, and SaveTask hands the saved list to that callback on the main executor.
 */
package app.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core2.Platform;
import events.Subscriber;
import ui.StringChecks;

/**
 * Adds a file to the loaded list, or replaces the matching one, then saves the sorted list.
 */
public class AddCallback extends Platform {

    public final Dependencies.Sorted wrapper;
    public final RecentFile newItem;
    public final Platform callback;

    public AddCallback(Dependencies.Sorted wrapper, RecentFile newItem, Platform callback) {
        this.wrapper = wrapper;
        this.newItem = newItem;
        this.callback = callback;
    }

    @Override
    public void addSubscriber(Subscriber subscriber) {
        // With a null callback, subscribers are ignored, because SaveTask then has no one to
        // notify.
        if (callback != null)
            callback.addSubscriber(subscriber);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object data) {
        // A null list means nothing is stored yet and is replaced by a new one holding newItem.
        List<RecentFile> items = (List<RecentFile>) data;
        if (items == null) {
            items = new ArrayList<>(1);
            items.add(newItem);
        } else {
            // The copy keeps the caller's list unchanged by the set, add and sort below.
            items = new ArrayList<>(items);
            boolean updated = false;
            for (int i = 0; i < items.size(); i++) {
                RecentFile item = items.get(i);
                // An entry matches on an equal title, or on an equal path when newItem's path has
                // text. Every match is replaced, so two old entries can both become newItem.
                // newItem.title must be non-null here.
                boolean same = newItem.title.equals(item.title);
                boolean samePath = StringChecks.hasText(newItem.path) && newItem.path.equals(item.path);
                if (same || samePath) {
                    items.set(i, newItem);
                    updated = true;
                }
            }
            if (!updated) items.add(newItem);
        }
        Collections.sort(items, Dependencies.Sorted.ORDER);
        Dependencies.Executors2 args = wrapper.data;
        args.backgroundExecutor.execute(new SaveTask(args, items, callback));
    }
}

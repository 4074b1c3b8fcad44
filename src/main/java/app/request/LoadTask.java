/*
 * Reads the saved list of recent files under args.key, then posts the result to mainExecutor,
 * where callback.setData receives it after StringUtils.toList.
 */
package app.request;

import java.lang.reflect.Type;
import java.util.List;

import app.core2.Platform;
import reflect.GenericType;
import ui.StringUtils;

/**
 * Loads the file list from storage and hands it to the callback on the main executor.
 */
public class LoadTask implements Runnable {

    public final Dependencies.Executors2 args;
    public final Platform callback;

    public LoadTask(Dependencies.Executors2 args, Platform callback) {
        this.args = args;
        this.callback = callback;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        final List<RecentFile> items;
        // The anonymous subclass keeps the full List<RecentFile> type, so the store can rebuild
        // elements as RecentFile.
        final Type type = new GenericType<List<RecentFile>>() {
        }.getType();
        // This read runs on the thread that calls run; only the callback is moved to mainExecutor.
        items = (List<RecentFile>) args.store.read(args.key, type);
        args.mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.setData(StringUtils.toList(items));
            }
        });
    }

}

/*
 * Writes a list of recent files to the store under args.key on the calling thread. When a callback
 * is set, it then posts to mainExecutor so the callback receives the same list that was written.
 */
package app.request;

import java.util.List;

import app.core2.Platform;

/**
 * Used to save the file list to storage.
 */
public class SaveTask implements Runnable {

    public final Dependencies.Executors2 args;
    public final List items;
    public final Platform callback;

    public SaveTask(Dependencies.Executors2 args, List items, Platform callback) {
        this.args = args;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void run() {
        args.store.write(args.key, items);
        // Without a callback, the write alone is done.
        if (callback != null)
            args.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.setData(items);
                }
            });
    }

}

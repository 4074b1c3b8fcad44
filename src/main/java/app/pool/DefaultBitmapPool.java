/*
 * A BitmapPool that keeps nothing. Both getters allocate a fresh bitmap of the requested size and
 * config each time, recycleBitmap frees the bitmap at once, and the memory callbacks do nothing.
 */
package app.pool;

import android.graphics.Bitmap;

public class DefaultBitmapPool implements BitmapPool {
    @Override
    public void clearMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}

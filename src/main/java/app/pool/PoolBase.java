/*
 * Abstract base whose single pool field holds a weak view reference, an object factory or a
 * collection, depending on which constructor was used. acquire reuses a queued Recyclable or
 * creates a new one, and release keeps at most 20.
 */
package app.pool;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import common.CommonUtils;
import factory.ObjectFactory;

public abstract class PoolBase {
    public Object pool;

    public PoolBase(View view) {
        this.pool = new WeakReference<>(view);
    }

    public PoolBase(ObjectFactory factory) {
        this.pool = factory;
    }

    public PoolBase(int type) {
        if (type != 3) {
            char[] charTable = CommonUtils.CHAR_TABLE;
            this.pool = new ArrayDeque(20);
        } else {
            this.pool = new ConcurrentHashMap();
        }
    }

    public abstract Recyclable create();

    /**
     * acquire and release cast pool to Queue, so they need the int constructor with a type other
     * than 3.
     */
    public Recyclable acquire() {
        Recyclable item = (Recyclable) ((Queue) pool).poll();
        return item == null ? create() : item;
    }

    public void release(Recyclable item) {
        if (((Queue) pool).size() < 20) {
            ((Queue) pool).offer(item);
        }
    }

    public ViewTreeObserver findTreeObserver() {
        View view = (View) ((WeakReference) pool).get();
        // Null when the view has been garbage collected or its observer is no longer alive.
        if (view == null) {
            return null;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        return viewTreeObserver != null && viewTreeObserver.isAlive() ? viewTreeObserver : null;
    }
}

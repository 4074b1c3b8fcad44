/*
 * Reports a fixed size at once and stores the request it is given; its drawable and lifecycle
 * hooks are empty for subclasses to override.
 */
package app.target;

import android.graphics.drawable.Drawable;

import m7.Request;
import m7.j_2;

import q7.l;

public abstract class SizedTarget<T> implements Target<T> {
    public Request request;
    public final int width;
    public final int height;

    public SizedTarget() {
        // Both dimensions are Integer.MIN_VALUE, and the constructor throws
        // IllegalArgumentException when l.j rejects that pair.
        if (!l.j(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + Integer.MIN_VALUE
                            + " and height: "
                            + Integer.MIN_VALUE);
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    /**
     * The callback is answered synchronously with the stored width and height, which is why
     * removeCallback has nothing to undo.
     */
    @Override
    public final void getSize(SizeReadyCallback cb) {
        ((j_2) cb).b(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void f(Drawable drawable) {
    }

    @Override
    public void e(Drawable drawable) {
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}

/*
 * Defines what receives a loaded resource: it reports its size, takes placeholder drawables, holds
 * its request and, through LifecycleListener, follows start, stop and destroy.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import m7.Request;

import o7.Transition;

public interface Target<R> extends LifecycleListener {

    void getSize(SizeReadyCallback cb);

    void onResourceReady(R resource, Transition<? super R> transition);

    void setRequest(Request request);

    void removeCallback(SizeReadyCallback cb);

    void e(Drawable drawable);

    void onLoadCleared(Drawable placeholder);

    void f(Drawable drawable);

    Request getRequest();
}

/*
 * Lays out and draws a stock AppCompatSeekBar with width and height swapped and the canvas turned
 * a quarter turn, and replaces touch handling with code that maps the finger's height to progress.
 * The listener given to setOnSeekBarChangeListener is kept so that this touch code can send start-
 * and stop-tracking calls. Progress changes reach the listener through the SeekBar's own
 * setProgress.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright: the minimum at the bottom, the maximum at the top (the stroke
 * width of the snapshot editor). Drags change the progress, which the listener hears about.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    /**
     * A copy of the listener, so onTouchEvent can call onStartTrackingTouch and
     * onStopTrackingTouch itself.
     */
    private OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        changeListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped, so the parent lays out the track and thumb as a horizontal bar
        // as long as this view is tall.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as a horizontal bar with the specs swapped, then swaps the result: a horizontal
        // 300×40 becomes 40×300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating −90° makes the drawing's x axis point up, and the translate by −height brings
        // it back into view, so the minimum lands at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-lays out the thumb for the rotated drawing.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so touches go to views behind it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                setPressed(true);
                trackTouch(event);
                // Returning true on down claims the gesture, so the move and up events arrive here
                // too.
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                return true;
            // A cancel ends tracking and leaves the progress where it was.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return false;
        }
    }

    private void trackTouch(MotionEvent event) {
        // Track height inside the padding; before layout it can be 0 or less, and the touch is
        // then ignored.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // With height 300, no padding, min 0 and max 100, a touch at y = 75 gives 225 px from the
        // bottom, a fraction of 0.75 and progress 75. Touches below the track clamp to min, and
        // touches above it clamp to max.
        float fromBottom = getHeight() - getPaddingBottom() - event.getY();
        float fraction = Math.max(0f, Math.min(1f, fromBottom / height));
        int progress = Math.round(getMin() + fraction * (getMax() - getMin()));
        // An unchanged value skips setProgress and the thumb re-layout that comes with it.
        if (progress != getProgress()) {
            // The SeekBar tells the listener (onProgressChanged).
            setProgress(progress);
        }
    }
}

/*
 * Extends AppCompatSpinner with an open flag. performClick sets the flag and calls onSpinnerOpened
 * before the drop-down appears; onWindowFocusChanged clears it and calls onSpinnerClosed when
 * focus comes back to the window while the flag is set. With no listener set, the flag is still
 * tracked.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that reports when its drop-down opens and closes (the feedback form turns its arrow).
 * Opening is a click on the spinner; closing is the window getting the focus back while open.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface SpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);

        void onSpinnerClosed(Spinner spinner);
    }

    private SpinnerEventsListener listener;
    /**
     * True between a click and the next close, so hasBeenOpened means "open right now", not "ever
     * opened".
     */
    private boolean openInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(SpinnerEventsListener listener) {
        this.listener = listener;
    }

    public boolean hasBeenOpened() {
        return openInitiated;
    }

    @Override
    public boolean performClick() {
        // Set before super.performClick, which shows the drop-down and takes focus from the
        // window; focus coming back later is what signals the close.
        openInitiated = true;
        if (listener != null) {
            listener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    /** Called when the drop-down is gone, whether an item was picked or not. */
    public void performClosedEvent() {
        openInitiated = false;
        if (listener != null) {
            listener.onSpinnerClosed(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Ignores focus gained while nothing is open, such as on first display, and ignores focus
        // lost as the popup appears.
        if (openInitiated && hasWindowFocus) {
            performClosedEvent();
        }
    }
}

/*
 * Turns touches on a document list row into either a tap or a horizontal swipe. A tap briefly
 * highlights the row and then fires the parent ListView's item click, a left swipe slides this
 * row's action controls in from the right, and a right swipe hides them. Per-gesture flags set on
 * ACTION_DOWN and cleared on UP or CANCEL decide which applies, and a 100 ms timer after the press
 * locks the gesture into a tap. The row must sit directly in a ListView with a ListItemTag as its
 * tag, and every row must contain a view with the controls id.
 */
package com.artifex.sonui;

import resources.ResourceIds;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.artifex.solib.ConfigOptions;

public class ChooseDocListItemView extends FrameLayout {

    private boolean swiping = false;
    private boolean pressed = false;
    private boolean highlighted = false;
    /**
     * Cleared by the 100 ms press timer and once controls are shown, so a gesture can open the
     * controls at most once.
     */
    private boolean allowSwipe = true;
    private boolean useControls = true;
    /**
     * X position of the ACTION_DOWN; every MOVE measures its distance from here.
     */
    private float swipeStartX;

    public ChooseDocListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    private void showControls(View v, final ViewGroup listView) {

        // hide anyone else who is showing
        hideAllControls(listView);

        final View controls = v.findViewById(ResourceIds.viewId("controls"));
        ListItemTag tag = (ListItemTag) getTag();

        // Rows for an invalid directory get no controls, but the other rows' controls have already
        // been hidden above.
        if (tag.file.isDir() && !tag.file.isValid()) {
            return;
        }

        boolean isLocalFile = tag.file.isValid();
        int logoutId = ResourceIds.viewId("control_logout");
        int shareId = ResourceIds.viewId("control_share");
        int renameId = ResourceIds.viewId("control_rename");
        int deleteId = ResourceIds.viewId("control_delete");
        int copyId = ResourceIds.viewId("control_copy");

        // A valid file shows only the logout control; any other file shows copy, delete and
        // rename, plus share when the ConfigOptions instance enables it.
        if (isLocalFile) {
            findViewById(copyId).setVisibility(View.GONE);
            findViewById(deleteId).setVisibility(View.GONE);
            findViewById(renameId).setVisibility(View.GONE);
            findViewById(shareId).setVisibility(View.GONE);
            findViewById(logoutId).setVisibility(View.VISIBLE);
        } else {
            ConfigOptions opts = ConfigOptions.getInstance();

            findViewById(copyId).setVisibility(View.VISIBLE);
            findViewById(deleteId).setVisibility(View.VISIBLE);
            findViewById(renameId).setVisibility(View.VISIBLE);
            findViewById(shareId).setVisibility(opts.isShareEnabled() ? View.VISIBLE : View.GONE);
            findViewById(logoutId).setVisibility(View.GONE);
        }

        // The controls start one list width to the right and slide left by that width back to
        // their layout position; they become visible when the animation starts, not before.
        controls.setTranslationX(listView.getWidth());
        controls.animate().translationXBy(-(listView.getWidth()))
                .setDuration(getContext().getResources().getInteger(ResourceIds.integerId("sodk_editor_explorer_swipe_controls_duration")))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        controls.setVisibility(View.VISIBLE);
                    }
                });
    }

    public static void hideAllControls(ViewGroup listView) {
        ListView lv = (ListView) listView;

        // Scans only the ListView's current child views, the rows on screen; rows that are not
        // attached are not touched.
        for (int idx = 0; idx < lv.getChildCount(); idx++) {
            View next = lv.getChildAt(idx);
            next.findViewById(ResourceIds.viewId("controls")).setVisibility(View.GONE);
        }
    }

    public static boolean setAllowSwipe(ChooseDocListItemView v, boolean allow) {
        v.allowSwipe = allow;
        return allow;
    }

    public static void setHighlightOf(ChooseDocListItemView v, boolean highlight) {
        v.setHighlight(highlight);
    }

    public static boolean isPressed(ChooseDocListItemView v) {
        return v.pressed;
    }

    public static boolean isSwiping(ChooseDocListItemView v) {
        return v.swiping;
    }

    public void setUseControls(boolean use) {
        useControls = use;
    }

    private void resetState() {
        // Called from the constructor and hideControls to clear gesture flags and the highlight,
        // so the row starts idle.
        swipeStartX = 0;
        swiping = false;
        pressed = false;
        allowSwipe = true;
        setHighlight(false);
    }

    private void setHighlight(boolean highlight) {
        highlighted = false;
        setBackgroundColor(getContext().getColor(highlight ?
                ResourceIds.colorId("sodk_so_ui_doc_list_highlight")
                : ResourceIds.colorId("sodk_so_ui_doc_list_unhighlight")));
    }

    private boolean anyControlsVisible(ViewGroup listView) {
        ListView lv = (ListView) listView;

        for (int idx = 0; idx < lv.getChildCount(); idx++) {
            View next = lv.getChildAt(idx);
            View controls = next.findViewById(ResourceIds.viewId("controls"));
            if (controls.getVisibility() == View.VISIBLE)
                return true;
        }

        return false;
    }

    private void handleTap() {
        final ListItemTag tag = (ListItemTag) getTag();
        final ListView parent = (ListView) getParent();

        if (highlighted) {
            setHighlight(false);
            parent.performItemClick(ChooseDocListItemView.this, tag.position, 0);
        } else {
            // A tap on an unhighlighted row shows the highlight for 100 ms before the click fires,
            // so the press is visible; the position passed on comes from the row's tag.
            setHighlight(true);
            final ChooseDocListItemView self = ChooseDocListItemView.this;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHighlightOf(self, false);
                    parent.performItemClick(self, tag.position, 0);
                }
            }, 100);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        final ListView listView = (ListView) getParent();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swipeStartX = ev.getX();
                swiping = false;
                pressed = true;
                allowSwipe = true;

                // If the finger is still down and no swipe has begun 100 ms later, the row
                // highlights and swipes are disabled for the rest of this gesture, making it a
                // tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPressed(ChooseDocListItemView.this) && !isSwiping(ChooseDocListItemView.this)) {
                            setHighlightOf(ChooseDocListItemView.this, true);
                            setAllowSwipe(ChooseDocListItemView.this, false);
                        }
                    }
                }, 100);
                break;

            case MotionEvent.ACTION_UP:
                if (!swiping) {
                    if (pressed) {
                        // While any row shows its controls, a tap only dismisses them and does not
                        // open this row.
                        if (!anyControlsVisible(listView)) {
                            handleTap();
                        } else {
                            hideAllControls(listView);
                            setHighlight(false);
                        }
                    }
                } else {
                    setHighlight(false);
                }
                pressed = false;
                allowSwipe = true;
                break;

            case MotionEvent.ACTION_MOVE:
                float diff = ev.getX() - swipeStartX;
                // Example: down at x 200 and a move to x 140 give diff -60, past the 50 pixel
                // threshold, so swiping starts and the left branch below shows the controls; a
                // move to x 230 gives 30 and changes nothing.
                if (allowSwipe && !swiping && Math.abs(diff) > 50) {
                    swiping = true;
                }
                // Left swipes show the controls once per gesture, and only when the row allows
                // them. allowSwipe is cleared so no new swipe can begin in this gesture.
                if (swiping && diff < 0 && useControls && allowSwipe) {
                    allowSwipe = false;
                    showControls(ChooseDocListItemView.this, (ListView)getParent());
                    break;
                } else if (swiping && diff > 0) {
                    /* moving to the right, we are dismissing the controls */
                    hideAllControls(listView);
                    setHighlight(false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                pressed = false;
                allowSwipe = true;
                setHighlight(false);
                break;

            default:
                Log.i("ChooseDocListItemView", "DEFAULT: " +  ev.getAction());
                break;
        }
        // Every event is consumed, so the ListView runs none of its own click handling for this
        // row; handleTap calls performItemClick instead.
        return true;
    }

    public void hideControls() {
        // Puts the row back into its idle state and hides only this row's controls.
        resetState();
        findViewById(ResourceIds.viewId("controls")).setVisibility(View.GONE);
    }
}

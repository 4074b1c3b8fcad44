/*
 * Fits a page into this layout at the largest scale that shows all of it, centred, and keeps one
 * matrix from page points to view pixels that every placement goes through. onSizeChanged derives
 * that matrix. A posted relayout then sizes the page image and every element view from it, and
 * renders the page bitmap on a worker thread when the scale has changed. createElement maps a
 * view-pixel box back to page points, stores it on the page and adds a view. The touch listener
 * edits that page rect and re-places the view from it, so the page rect decides where the element
 * sits.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one PDF page fitted into the view, and the signature elements placed on it. An element is
 * moved by dragging it and removed by a long press; its rect on the page follows.
 */
public class PDSPageViewer extends FrameLayout {
    private final PDSPDFPage page;
    private final ImageView pageImage;
    private final List<PDSElementViewer> elementViewers = new ArrayList<>();
    private final Matrix toViewCoordinatesMatrix = new Matrix();
    /**
     * View pixels per page point, set in onSizeChanged. It stays 0 until a positive view size and
     * page size have both been seen.
     */
    private float scale;
    private float offsetX;
    private float offsetY;
    /**
     * Scale of the last render that was started, so a relayout at an unchanged scale does not
     * render the page again.
     */
    private float renderedScale;

    public PDSPageViewer(Context context, PDSPDFPage page) {
        super(context);
        this.page = page;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.LTGRAY);
        pageImage = new ImageView(context);
        pageImage.setBackgroundColor(Color.WHITE);
        pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The page image starts at 0×0, and relayout gives it its real size and margins once the
        // scale is known.
        addView(pageImage, new LayoutParams(0, 0));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PDSPDFPage getPage() {
        return page;
    }

    /** Page points to view pixels. */
    public Matrix getToViewCoordinatesMatrix() {
        return toViewCoordinatesMatrix;
    }

    /** The part of the view the page covers, in view pixels. */
    public RectF getVisibleRect() {
        // Maps the page's full rect to view pixels and clips it to the view's bounds. A page lying
        // wholly outside the view gives an empty rect.
        RectF rect = new RectF(0, 0, page.getWidth(), page.getHeight());
        toViewCoordinatesMatrix.mapRect(rect);
        if (!rect.intersect(0, 0, getWidth(), getHeight())) {
            rect.setEmpty();
        }
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero view or page size would give an infinite or zero scale, so in that case the
        // previous matrix is kept as it is.
        if (w <= 0 || h <= 0 || page.getWidth() <= 0 || page.getHeight() <= 0) {
            return;
        }
        // The tighter axis wins. For a 612×792 page in a 1080×1920 view, scale is min(1.76, 2.42)
        // = 1.76, so the page is 1080×1398 pixels, offsetX is 0 and offsetY is (1920 − 1398) / 2 ≈
        // 261.
        scale = Math.min(w / page.getWidth(), h / page.getHeight());
        offsetX = (w - page.getWidth() * scale) / 2f;
        offsetY = (h - page.getHeight() * scale) / 2f;
        // Scaling comes first and translating second, so the offsets are applied in view pixels
        // rather than page points.
        toViewCoordinatesMatrix.reset();
        toViewCoordinatesMatrix.postScale(scale, scale);
        toViewCoordinatesMatrix.postTranslate(offsetX, offsetY);
        // Posted so the child layout params change after the layout pass that delivered this size
        // has finished.
        post(this::relayout);
    }

    private void relayout() {
        LayoutParams lp = new LayoutParams(Math.round(page.getWidth() * scale), Math.round(page.getHeight() * scale));
        lp.leftMargin = Math.round(offsetX);
        lp.topMargin = Math.round(offsetY);
        pageImage.setLayoutParams(lp);
        // Each element view is re-placed from its page rect, so it keeps its spot on the page when
        // the view size changes.
        for (PDSElementViewer viewer : elementViewers) {
            placeView(viewer.getElementView(), viewer.getElement().getRect());
        }
        if (renderedScale != scale) {
            renderedScale = scale;
            // A captured copy, so this render uses the scale it was started for even if scale
            // changes before it finishes.
            final float renderScale = scale;
            final Handler main = new Handler(Looper.getMainLooper());
            // renderPage runs off the main thread, and the bitmap is handed to the image on the
            // main looper because views may only be touched there. A null bitmap leaves the
            // previous image in place.
            new Thread(() -> {
                final Bitmap bitmap = page.getDocument().renderPage(page.getIndex(), renderScale);
                if (bitmap != null) {
                    main.post(() -> pageImage.setImageBitmap(bitmap));
                }
            }).start();
        }
    }

    private void placeView(View view, RectF pageRect) {
        // Copied because mapRect overwrites its argument, and the caller passes the element's
        // stored page rect.
        RectF r = new RectF(pageRect);
        toViewCoordinatesMatrix.mapRect(r);
        LayoutParams lp = new LayoutParams(Math.round(r.width()), Math.round(r.height()));
        lp.leftMargin = Math.round(r.left);
        lp.topMargin = Math.round(r.top);
        view.setLayoutParams(lp);
    }

    /**
     * Places the signature in file at (x, y) with size (width, height), all in view pixels, and
     * records it on the page.
     */
    public PDSElement createElement(File file, float x, float y, float width, float height) {
        // The inverse matrix turns the view-pixel box into page points, so the element does not
        // depend on the current fit. With scale 2 and offsets (0, 100), a 200×100 box at (50, 300)
        // becomes a 100×50 rect at (25, 100).
        Matrix toPage = new Matrix();
        toViewCoordinatesMatrix.invert(toPage);
        RectF rect = new RectF(x, y, x + width, y + height);
        toPage.mapRect(rect);
        PDSElement element = new PDSElement(PDSElement.PDSElementType.PDSElementTypeSignature, file, rect);
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(element.getBitmap());
        view.setBackgroundColor(0x221E88E5);
        PDSElementViewer viewer = new PDSElementViewer(this, element, view);
        // relayout walks elementViewers, while the page's own list is where the element is kept
        // for the document.
        elementViewers.add(viewer);
        page.addElement(element);
        addView(view);
        // The view is placed from the page rect rather than from the given pixels, so its rounding
        // matches every later relayout.
        placeView(view, rect);
        attachTouch(viewer);
        return element;
    }

    /**
     * Undoes createElement. The viewer, the page's element and the child view are all dropped.
     */
    public void removeElement(PDSElementViewer viewer) {
        elementViewers.remove(viewer);
        page.removeElement(viewer.getElement());
        removeView(viewer.getElementView());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachTouch(final PDSElementViewer viewer) {
        final View view = viewer.getElementView();
        view.setOnLongClickListener(v -> {
            removeElement(viewer);
            return true;
        });
        view.setOnTouchListener(new OnTouchListener() {
            private float lastX;
            private float lastY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragged = false;
                        // Returning false lets the view's own touch handling see the press, and
                        // that handling is what fires the long-press removal.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Movement is converted to page points. Raw screen coordinates are used
                        // because the view itself moves under the finger, which would skew
                        // view-local coordinates.
                        float dx = (event.getRawX() - lastX) / scale;
                        float dy = (event.getRawY() - lastY) / scale;
                        // While both axes stay under 2 page points the gesture is still a press,
                        // so the long press stays armed.
                        if (!dragged && Math.abs(dx) < 2 && Math.abs(dy) < 2) {
                            return false;
                        }
                        dragged = true;
                        v.cancelLongPress();
                        // The pager above keeps its hands off the rest of this gesture.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        RectF rect = viewer.getElement().getRect();
                        // Clamps the step so the rect stays inside the page. With left at 10 and
                        // dx at −25, dx becomes −10 and the element stops at the edge.
                        dx = Math.max(-rect.left, Math.min(dx, page.getWidth() - rect.right));
                        dy = Math.max(-rect.top, Math.min(dy, page.getHeight() - rect.bottom));
                        rect.offset(dx, dy);
                        placeView(v, rect);
                        return true;
                    default:
                        // On up or cancel this returns whether a drag happened, so a finished drag
                        // is not also handled as a click.
                        return dragged;
                }
            }
        });
    }
}

// Stand-in for the app's modified copy of Android Image Cropper's CropImageView
// (com.theartofdev.edmodo:android-image-cropper, not served): an image with a movable crop
// rectangle and a drawing layer (CustomImageEdit), with the members SnapDocActivity calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit;

/**
 * The image is shown by a CustomImageEdit, the user can draw on it when the crop overlay is
 * hidden, and the overlay's rectangle (dragged by its corners or moved as a whole) picks the part
 * getCroppedImage() returns. getCurrentImage() is the image with the strokes drawn on it.
 */
public class CropImageViewS extends FrameLayout {

    /** Stroke settings of the drawing layer (the image view). */
    public final PaintLayer c;

    private final CustomImageEdit imageView;
    private final CropOverlay overlay;
    private boolean croped;

    public CropImageViewS(Context context) {
        this(context, null);
    }

    public CropImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new CustomImageEdit(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlay(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c = new PaintLayer(imageView);
        setShowCropOverlay(true);
    }

    /** Shows a new image; the strokes and the crop rectangle start over. */
    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.clearDrawing();
        imageView.getLastPaths().clear();
        overlay.reset();
    }

    public CustomImageEdit getImageView() {
        return imageView;
    }

    public void setCroped(boolean croped) {
        this.croped = croped;
    }

    public boolean isCroped() {
        return croped;
    }

    public void setWidthStroke(float width) {
        imageView.setStrokeWidth(width);
    }

    /** The overlay is shown in crop mode; without it the finger draws on the image. */
    public void setShowCropOverlay(boolean show) {
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
        imageView.setDrawingEnabled(!show);
    }

    public void setModeErase(boolean erase) {
        imageView.setEraser(erase);
    }

    /** The image with the strokes on it, or null without an image. */
    public Bitmap getCurrentImage() {
        return imageView.renderBitmap();
    }

    /** What share and save write: the current image. */
    public Bitmap getCurrentImageShare() {
        return imageView.renderBitmap();
    }

    /** The part of the current image under the crop rectangle, or null without an image. */
    public Bitmap getCroppedImage() {
        Bitmap full = imageView.renderBitmap();
        RectF shown = imageView.getImageRect();
        if (full == null || shown == null || shown.width() <= 0 || shown.height() <= 0) {
            return null;
        }
        RectF crop = overlay.getCropRect();
        float sx = full.getWidth() / shown.width();
        float sy = full.getHeight() / shown.height();
        int left = clamp(Math.round((crop.left - shown.left) * sx), 0, full.getWidth() - 1);
        int top = clamp(Math.round((crop.top - shown.top) * sy), 0, full.getHeight() - 1);
        int right = clamp(Math.round((crop.right - shown.left) * sx), left + 1, full.getWidth());
        int bottom = clamp(Math.round((crop.bottom - shown.top) * sy), top + 1, full.getHeight());
        return Bitmap.createBitmap(full, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Stroke settings forwarded to the image view. */
    public static final class PaintLayer {
        private final CustomImageEdit target;

        PaintLayer(CustomImageEdit target) {
            this.target = target;
        }

        public void setAlpha(int alpha) {
            target.setStrokeAlpha(alpha);
        }

        public void setColor(int color) {
            target.setStrokeColor(color);
        }

        /** Drops the strokes (called once they are part of the image). */
        public void b() {
            target.clearDrawing();
            target.getLastPaths().clear();
        }
    }

    /** The crop rectangle over the shown image, with the outside dimmed. */
    private final class CropOverlay extends View {
        private final Paint dim = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final float touchSlop;
        private final float minSize;
        private int dragging = -1; // 0..3 corners, 4 move, -1 none
        private float lastX;
        private float lastY;

        CropOverlay(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            touchSlop = 24 * density;
            minSize = 48 * density;
            dim.setColor(Color.argb(0x88, 0, 0, 0));
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.WHITE);
            border.setStrokeWidth(2 * density);
            handle.setColor(Color.WHITE);
        }

        RectF bounds() {
            RectF shown = imageView.getImageRect();
            if (shown == null) {
                return new RectF(0, 0, getWidth(), getHeight());
            }
            shown.offset(imageView.getLeft(), imageView.getTop());
            return shown;
        }

        void reset() {
            rect.setEmpty();
            invalidate();
        }

        RectF getCropRect() {
            if (rect.isEmpty()) {
                rect.set(bounds());
            }
            RectF r = new RectF(rect);
            r.offset(-imageView.getLeft(), -imageView.getTop());
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (rect.isEmpty()) {
                rect.set(bounds());
            }
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addRect(rect, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawRect(rect, border);
            float r = touchSlop / 3f;
            canvas.drawCircle(rect.left, rect.top, r, handle);
            canvas.drawCircle(rect.right, rect.top, r, handle);
            canvas.drawCircle(rect.left, rect.bottom, r, handle);
            canvas.drawCircle(rect.right, rect.bottom, r, handle);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (rect.isEmpty()) {
                        rect.set(bounds());
                    }
                    dragging = hit(x, y);
                    lastX = x;
                    lastY = y;
                    return dragging >= 0;
                case MotionEvent.ACTION_MOVE:
                    if (dragging < 0) {
                        return false;
                    }
                    drag(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = -1;
                    return true;
                default:
                    return false;
            }
        }

        private int hit(float x, float y) {
            float[][] corners = {{rect.left, rect.top}, {rect.right, rect.top}, {rect.left, rect.bottom}, {rect.right, rect.bottom}};
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - corners[i][0]) <= touchSlop && Math.abs(y - corners[i][1]) <= touchSlop) {
                    return i;
                }
            }
            return rect.contains(x, y) ? 4 : -1;
        }

        private void drag(float dx, float dy) {
            RectF limit = bounds();
            if (dragging == 4) {
                dx = Math.max(limit.left - rect.left, Math.min(limit.right - rect.right, dx));
                dy = Math.max(limit.top - rect.top, Math.min(limit.bottom - rect.bottom, dy));
                rect.offset(dx, dy);
                return;
            }
            if (dragging == 0 || dragging == 2) {
                rect.left = Math.max(limit.left, Math.min(rect.right - minSize, rect.left + dx));
            } else {
                rect.right = Math.min(limit.right, Math.max(rect.left + minSize, rect.right + dx));
            }
            if (dragging == 0 || dragging == 1) {
                rect.top = Math.max(limit.top, Math.min(rect.bottom - minSize, rect.top + dy));
            } else {
                rect.bottom = Math.min(limit.bottom, Math.max(rect.top + minSize, rect.bottom + dy));
            }
        }
    }
}

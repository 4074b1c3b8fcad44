/*
 * Turns finger touches into stroke paths kept in view coordinates. onDraw paints those paths over
 * the shown image, and renderBitmap paints them onto a full-size copy of the image, both through
 * drawStrokes. drawStrokes uses an offscreen layer so that eraser strokes clear only earlier
 * strokes. For renderBitmap it is given a matrix and a width factor that map view coordinates to
 * bitmap pixels. A new stroke empties undonePaths and lastPaths; undo and redo move single
 * strokes, and every change reports counts through notifyCounts.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.PaintOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An image view the user can draw on with the finger (the snapshot editor). Each stroke is a Path
 * with the PaintOptions (colour, width, alpha, eraser) in force when it was drawn; the eraser
 * clears strokes, never the image. Strokes are kept in drawing order in mPaths; undo moves the
 * last one to undonePaths and redo moves it back. The listener gets both counts after each change.
 * Drawing is on only while setDrawingEnabled(true) (not in crop mode).
 */
public class CustomImageEdit extends AppCompatImageView {

    /** Told the number of drawn and of undone strokes after each change. */
    public interface PathCountListener {
        /**
         * notifyCounts calls only this method, with the sizes of mPaths and undonePaths.
         */
        void onPathCountChanged(int pathCount, int undoneCount);

        /** Same as onPathCountChanged. */
        default void onUndoRedoChanged(int pathCount, int undoneCount) {
            onPathCountChanged(pathCount, undoneCount);
        }
    }

    /** The snapshot editor's form of PathCountListener: sizeStack drawn, sizeSaver undone. */
    public interface DrawListener extends PathCountListener {
        /**
         * The default onPathCountChanged below sends every notification here, so an implementer
         * needs only this method.
         */
        void onDrawChanged(int sizeStack, int sizeSaver);

        @Override
        default void onPathCountChanged(int pathCount, int undoneCount) {
            onDrawChanged(pathCount, undoneCount);
        }
    }

    /**
     * Insertion order decides both the draw order, so later and eraser strokes act on earlier
     * ones, and which stroke undo removes.
     */
    private LinkedHashMap<Path, PaintOptions> mPaths = new LinkedHashMap<>();
    /** The strokes removed by the last clearDrawing, for the undo of a clear. */
    private LinkedHashMap<Path, PaintOptions> lastPaths = new LinkedHashMap<>();
    /**
     * The last undone stroke is at the end, where redo takes it from; a new stroke or a clear
     * empties this map.
     */
    private final LinkedHashMap<Path, PaintOptions> undonePaths = new LinkedHashMap<>();

    /** Listener of the stroke counts; null for none. */
    public PathCountListener pathListener;

    /**
     * One paint serves every stroke; applyOptions rewrites width, colour, alpha and transfer mode
     * before each stroke is drawn.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These settings are copied into a new PaintOptions at each touch-down, so changing them later
     * leaves finished strokes unchanged.
     */
    private int strokeColor = Color.BLACK;
    private int strokeAlpha = 255;
    private float strokeWidth = 10f;
    private boolean eraser = false;
    private boolean drawingEnabled = false;

    /**
     * The stroke under the finger, already stored in mPaths; it is null between gestures, so a
     * move or lift without a touch-down is ignored.
     */
    private Path currentPath;
    private float lastX;
    private float lastY;

    public CustomImageEdit(Context context) {
        this(context, null);
    }

    public CustomImageEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        // Round caps turn the tiny segment added at touch-down into a round dot of the stroke
        // width.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Returns the live map; a caller's edits change what is drawn but send no counts and cause no
     * redraw.
     */
    public LinkedHashMap<Path, PaintOptions> getMPaths() {
        return mPaths;
    }

    /**
     * Replaces the map by reference and reports counts, but does not call invalidate.
     */
    public void setMPaths(LinkedHashMap<Path, PaintOptions> paths) {
        mPaths = paths;
        notifyCounts();
    }

    public LinkedHashMap<Path, PaintOptions> getLastPaths() {
        return lastPaths;
    }

    public LinkedHashMap<Path, PaintOptions> getUndonePaths() {
        return undonePaths;
    }

    public PathCountListener getOnPathChangeListener() {
        return pathListener;
    }

    public void setDrawListener(DrawListener listener) {
        pathListener = listener;
        notifyCounts();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** 0 (transparent) to 255 (opaque). */
    public void setStrokeAlpha(int alpha) {
        // Clamped to the Paint alpha range, so 300 becomes 255 and -5 becomes 0.
        strokeAlpha = Math.max(0, Math.min(255, alpha));
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** The next strokes erase (true) or draw (false). */
    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public boolean isEraser() {
        return eraser;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    /** Removes the last stroke; it can be brought back with redo. */
    public void undo() {
        // After a clear, the restored map is a new copy and lastPaths is emptied, so the next undo
        // goes stroke by stroke.
        if (mPaths.isEmpty() && !lastPaths.isEmpty()) {
            // The last action was a clear: bring its strokes back.
            mPaths = new LinkedHashMap<>(lastPaths);
            lastPaths.clear();
        } else if (!mPaths.isEmpty()) {
            Path last = lastKey(mPaths);
            undonePaths.put(last, mPaths.remove(last));
        }
        // Counts are sent even when nothing changed, for example when undo runs on an empty view.
        notifyCounts();
        invalidate();
    }

    /** Brings back the stroke undone last. */
    public void redo() {
        if (undonePaths.isEmpty()) {
            return;
        }
        // Re-adding appends the stroke, so it draws on top again and is the next one undo removes.
        Path last = lastKey(undonePaths);
        mPaths.put(last, undonePaths.remove(last));
        notifyCounts();
        invalidate();
    }

    /** Removes every stroke (kept in lastPaths so one undo restores them). */
    public void clearDrawing() {
        // A second clear on an empty view leaves lastPaths alone, so undo still restores the
        // strokes of the first clear.
        if (!mPaths.isEmpty()) {
            lastPaths = new LinkedHashMap<>(mPaths);
        }
        mPaths.clear();
        undonePaths.clear();
        notifyCounts();
        invalidate();
    }

    public boolean hasDrawing() {
        return !mPaths.isEmpty();
    }

    /**
     * Walks every key and returns the last in insertion order, or null for an empty map; callers
     * check for emptiness first.
     */
    private static Path lastKey(LinkedHashMap<Path, PaintOptions> map) {
        Path last = null;
        for (Path p : map.keySet()) {
            last = p;
        }
        return last;
    }

    private void notifyCounts() {
        if (pathListener != null) {
            pathListener.onPathCountChanged(mPaths.size(), undonePaths.size());
        }
    }

    /**
     * Widths are stored in view pixels and multiplied by scale. For example, width 10 with a 2000
     * px bitmap shown 500 px wide gives scale 4 and a 40 px line; onDraw passes 1.
     */
    private void applyOptions(Paint paint, PaintOptions options, float scale) {
        paint.setStrokeWidth(options.getStrokeWidth() * scale);
        // CLEAR zeroes the pixels an eraser stroke covers on the current layer, so no colour or
        // alpha matters for it.
        if (options.isEraserOn()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setColor(Color.TRANSPARENT);
        } else {
            // The transfer mode is reset because the shared paint may have just drawn an eraser
            // stroke.
            paint.setXfermode(null);
            paint.setColor(options.getColor());
            paint.setAlpha(options.getAlpha());
        }
    }

    /** Draws the strokes (view coordinates, mapped by the given matrix) on their own layer. */
    private void drawStrokes(Canvas canvas, Matrix toTarget, float scale) {
        if (mPaths.isEmpty() && currentPath == null) {
            return;
        }
        // Only strokes go on this layer, so cleared pixels reveal the image below when
        // restoreToCount composites the layer back.
        int layer = canvas.saveLayer(null, null);
        Path mapped = new Path();
        // Iterating over a copy keeps changes to mPaths during drawing from disturbing the loop.
        for (Map.Entry<Path, PaintOptions> entry : new ArrayList<>(mPaths.entrySet())) {
            applyOptions(strokePaint, entry.getValue(), scale);
            if (toTarget != null) {
                entry.getKey().transform(toTarget, mapped);
                canvas.drawPath(mapped, strokePaint);
            } else {
                canvas.drawPath(entry.getKey(), strokePaint);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas, null, 1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With drawing off, touches go to the normal image view handling.
        if (!drawingEnabled) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The path joins mPaths at once, so the stroke shows while the finger is still
                // down.
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A dot is drawn even when the finger does not move.
                currentPath.lineTo(x + 0.1f, y + 0.1f);
                mPaths.put(currentPath, new PaintOptions(strokeColor, strokeWidth, strokeAlpha, eraser));
                undonePaths.clear();
                lastPaths.clear();
                lastX = x;
                lastY = y;
                notifyCounts();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Each move adds a curve with the previous point as control and the midpoint
                    // as end. For example, from (0,0) to (10,4) the curve ends at (5,2).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // The last curve only reached a midpoint, so the path is finished at the lift
                    // point; a cancel keeps the partial stroke the same way.
                    currentPath.lineTo(x, y);
                    currentPath = null;
                }
                break;
            // Other actions, such as extra pointers, are not consumed and cause no redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** The bitmap shown, or null. */
    public Bitmap getSourceBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /** Where the image is drawn inside this view, in view coordinates; null without an image. */
    public RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // The intrinsic size is mapped through the FIT_CENTER image matrix and then shifted by the
        // padding. For example, a 2000x1000 image in a 500x500 content area maps to 500x250,
        // starting 125 px down.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /**
     * The image at full size with the strokes drawn on it (a new bitmap), or null without an
     * image.
     */
    public Bitmap renderBitmap() {
        Bitmap source = getSourceBitmap();
        if (source == null) {
            return null;
        }
        // Strokes are drawn on a mutable copy, so the shown bitmap is left untouched.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        RectF shown = getImageRect();
        // The size check also keeps the scale division below from dividing by zero.
        if (mPaths.isEmpty() || shown == null || shown.width() <= 0 || shown.height() <= 0) {
            return result;
        }
        // View coordinates to bitmap pixels.
        Matrix toBitmap = new Matrix();
        // FIT_CENTER keeps the aspect ratio, so x and y scale equally and one width factor fits
        // all stroke widths.
        toBitmap.setRectToRect(shown, new RectF(0, 0, source.getWidth(), source.getHeight()), Matrix.ScaleToFit.FILL);
        float scale = source.getWidth() / shown.width();
        Canvas canvas = new Canvas(result);
        // Strokes go on a transparent layer first so the eraser clears strokes only.
        Bitmap strokes = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(strokes), toBitmap, scale);
        canvas.drawBitmap(strokes, 0, 0, null);
        // The temporary stroke bitmap is recycled once it has been composited onto the result.
        strokes.recycle();
        return result;
    }
}

/*
 * Collects finger strokes into one Path that onDraw paints, curving each move through the midpoint
 * of consecutive touch points. getSignature crops the path's bounds, plus a one-stroke margin,
 * into a transparent bitmap. Once a bitmap is set, onDraw fits that bitmap instead of the path and
 * touches are refused.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A pad to draw a signature with a finger, or (with [setSignatureBitmap]) a view that shows a
 * saved signature fitted into its bounds.
 */
class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // The width is in pixels scaled by screen density, so strokes look equally thick on every
        // screen. The same value sets the crop margin.
        strokeWidth = 6f * resources.displayMetrics.density
    }
    private val path = Path()
    private val bounds = RectF()
    private var lastX = 0f
    private var lastY = 0f
    private var signatureBitmap: Bitmap? = null

    /** True while nothing has been drawn. */
    var isEmpty = true
        private set

    fun setStrokeColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Shows [bitmap] fitted and centred instead of taking strokes. */
    fun setSignatureBitmap(bitmap: Bitmap?) {
        signatureBitmap = bitmap
        invalidate()
    }

    /**
     * Only the strokes are reset; a bitmap set with setSignatureBitmap stays.
     */
    fun clear() {
        path.reset()
        isEmpty = true
        invalidate()
    }

    /** The strokes cropped to their bounds (plus a margin) on a transparent background. */
    fun getSignature(): Bitmap? {
        if (isEmpty) return null
        // A one-stroke-width margin on each side keeps the round caps, which reach past the path,
        // from being cut. Bounds of 300×100 with width 18 give a 336×136 bitmap.
        path.computeBounds(bounds, true)
        val margin = paint.strokeWidth
        // createBitmap rejects zero sizes, so each side is at least 1.
        val width = (bounds.width() + 2 * margin).toInt().coerceAtLeast(1)
        val height = (bounds.height() + 2 * margin).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifts the path so its top-left bound lands at (margin, margin).
        canvas.translate(margin - bounds.left, margin - bounds.top)
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = signatureBitmap
        // A recycled bitmap cannot be drawn, so the strokes are drawn instead.
        if (bitmap != null && !bitmap.isRecycled) {
            val matrix = Matrix()
            // CENTER keeps the aspect ratio. A 336×136 bitmap in a 200×200 view scales by about
            // 0.6 and is centred vertically.
            matrix.setRectToRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
            canvas.drawBitmap(bitmap, matrix, null)
        } else {
            canvas.drawPath(path, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In display mode touches are refused, so they pass on to the parent.
        if (signatureBitmap != null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Curves to the midpoint, with the previous point as the control point, which
                // rounds the corners between samples.
                path.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                lastX = event.x
                lastY = event.y
                isEmpty = false
            }
            MotionEvent.ACTION_UP -> {
                // Finishes the stroke at the lift point, which the last midpoint curve has not
                // reached.
                path.lineTo(event.x, event.y)
                isEmpty = false
            }
            else -> return false
        }
        invalidate()
        return true
    }
}

/*
 * Draws count filled circles of radius 4 dp, one diameter apart, centred in the view, painting the
 * selected one in main_color and the rest in light_field. setCount and setSelection keep selection
 * within 0..count-1 and redraw. setCount also asks for a new measure, because the width depends on
 * the number of dots.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * A row of dots, one per page, with the selected page's dot in the main colour (the walkthrough
 * pager). The page count is set with setCount, the selected page with setSelection.
 */
public class PageIndicatorView extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Three dots are shown until setCount is called.
     */
    private int count = 3;
    private int selection = 0;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.light_field));
    }

    public void setCount(int count) {
        // Negative counts become 0, and selection is pulled back inside the new range: selection 4
        // with setCount(3) becomes 2, and setCount(0) leaves selection 0 with nothing drawn.
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /** Marks the page at this position; a position outside 0..count-1 is ignored. */
    public void setSelection(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    private float radius() {
        // 4 dp in pixels; at density 2.0 this is 8 px.
        return 4f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        // count diameters plus count − 1 gaps, each one diameter wide. For 3 dots at r = 8 px: 48
        // + 32 = 80 px plus padding. A count of 0 gives only the padding.
        int width = (int) (count * 2 * r + Math.max(0, count - 1) * 2 * r) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * r) + getPaddingTop() + getPaddingBottom();
        // resolveSize respects an exact or at-most size from the parent and falls back to the
        // computed size otherwise.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        float total = count * 2 * r + Math.max(0, count - 1) * 2 * r;
        // Centres the row in the full width without regard to padding; x starts at the first dot's
        // centre.
        float x = (getWidth() - total) / 2f + r;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, r, i == selection ? selectedPaint : unselectedPaint);
            // The step from one centre to the next is 4r, one diameter plus one gap.
            x += 4 * r;
        }
    }
}

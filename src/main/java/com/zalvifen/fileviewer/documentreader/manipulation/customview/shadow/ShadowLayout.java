/*
 * Paints a rounded rectangle that has a shadow layer behind the children, inside the padding,
 * before the children themselves are drawn. The rectangle and paint are cached and rebuilt only
 * when invalidateShadow is set, which a setter, a size change or one of the one-shot flags does.
 * The shadow shows only while all four enable flags are true, and setShadowEnabled writes all of
 * them at once.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A FrameLayout that draws a soft drop shadow behind its content. Callers toggle the shadow by
 * writing {@link #shadowEnabled} and set {@link #invalidateShadow} so the shadow is rebuilt on
 * the next draw, then call requestLayout()/invalidate().
 */
public class ShadowLayout extends FrameLayout {

    /** Whether the shadow is drawn. */
    public boolean shadowEnabled = true;
    /** Set to rebuild the shadow geometry and paint on the next draw. */
    public boolean invalidateShadow = true;

    // The same two switches under the names other screens write (each screen writes one set):
    // forceRedraw / useClickState / mShadowColor == invalidateShadow; mShowShadow / clickEnabled
    // / shadowActive == shadowEnabled. The shadow shows only while every "enabled" flag is true.
    public boolean forceRedraw;
    public boolean useClickState;
    public boolean mShadowColor;
    public boolean mShowShadow = true;
    public boolean clickEnabled = true;
    public boolean shadowActive = true;

    /**
     * The default is black at alpha 0x44 of 0xFF, a translucent grey.
     */
    private int shadowColor = Color.argb(0x44, 0, 0, 0);
    private float cornerRadius;
    private float shadowRadius;
    /**
     * dx is never assigned here, so it stays 0 and the shadow drops straight down by dy.
     */
    private float dx;
    private float dy;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are given in dp; at density 2 they are a 16 px corner, an 8 px blur and a 4 px
        // drop.
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8f * density;
        shadowRadius = 4f * density;
        dy = 2f * density;
        // Padding of blur plus drop, 12 px at density 2, leaves room for the shadow. It is applied
        // only when the layout set no padding of its own.
        int pad = (int) (shadowRadius + dy);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    /** Sets the shadow color from a color resource id. */
    public void setShadowColor(@ColorRes int colorRes) {
        shadowColor = ContextCompat.getColor(getContext(), colorRes);
        invalidateShadow = true;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setCornerRadius(float radiusPx) {
        cornerRadius = radiusPx;
        invalidateShadow = true;
        invalidate();
    }

    public void setShadowRadius(float radiusPx) {
        shadowRadius = radiusPx;
        invalidateShadow = true;
        invalidate();
    }

    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
        mShowShadow = enabled;
        clickEnabled = enabled;
        shadowActive = enabled;
        invalidateShadow = true;
        invalidate();
    }

    public boolean isShadowEnabled() {
        // Mirrors the visibility condition checked in dispatchDraw.
        return shadowEnabled && mShowShadow && clickEnabled && shadowActive;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // shadowRect depends on the size, so it is rebuilt on the next draw.
        invalidateShadow = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Each of these flags triggers one rebuild and is then reset.
        if (forceRedraw || useClickState || mShadowColor) {
            invalidateShadow = true;
            forceRedraw = false;
            useClickState = false;
            mShadowColor = false;
        }
        if (shadowEnabled && mShowShadow && clickEnabled && shadowActive && getWidth() > 0 && getHeight() > 0) {
            if (invalidateShadow) {
                // A transparent fill means only the shadow layer shows; it is blurred by
                // shadowRadius and offset by dx and dy.
                shadowPaint.setColor(Color.TRANSPARENT);
                shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
                // The rectangle is the padded content area, so the shadow spreads into the
                // padding.
                shadowRect.set(getPaddingLeft(), getPaddingTop(),
                        getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
                invalidateShadow = false;
            }
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        }
        // Children are drawn after the shadow, so they cover it.
        super.dispatchDraw(canvas);
    }
}

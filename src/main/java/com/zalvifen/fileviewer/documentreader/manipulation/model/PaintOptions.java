/*
 * Holds brush settings for drawing: colour, stroke width, alpha and an eraser flag, all changeable
 * through setters. The mask constructor substitutes defaults for the chosen arguments, and the
 * no-argument constructor asks for every default. equals and hashCode cover all four fields, so
 * the hash changes whenever a setter runs.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

public final class PaintOptions {
    private int color;
    private float strokeWidth;
    private int alpha;
    private boolean isEraserOn;

    public PaintOptions(int color, float strokeWidth, int alpha, boolean isEraserOn) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.isEraserOn = isEraserOn;
    }

    // n is a bit mask of the arguments that take their default value (opaque black, 8px, full alpha, no eraser)
    public PaintOptions(int color, float strokeWidth, int alpha, boolean isEraserOn, int n) {
        // Bits 1, 2, 4 and 8 select the first to fourth arguments; a set bit discards the passed
        // value. For example, n = 6 keeps the given colour and eraser flag but takes the default
        // width and alpha.
        this((n & 1) != 0 ? -16777216 : color, (n & 2) != 0 ? 8.0F : strokeWidth,
                (n & 4) != 0 ? 255 : alpha, (n & 8) != 0 ? false : isEraserOn);
    }

    public PaintOptions() {
        // 15 is 1 + 2 + 4 + 8, so all four arguments are replaced and the zeros passed here never
        // reach the fields.
        this(0, 0.0F, 0, false, 15);
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final boolean isEraserOn() {
        return this.isEraserOn;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PaintOptions)) {
            return false;
        } else if (this.color != ((PaintOptions) o).color) {
            return false;
        } else if (Float.compare(this.strokeWidth, ((PaintOptions) o).strokeWidth) != 0) {
            return false;
        } else if (this.alpha != ((PaintOptions) o).alpha) {
            return false;
        } else {
            return this.isEraserOn != ((PaintOptions) o).isEraserOn ? false : true;
        }
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setEraserOn(boolean isEraserOn) {
        this.isEraserOn = isEraserOn;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int hashCode() {
        return ((color * 31 + Float.floatToIntBits(strokeWidth)) * 31 + alpha) * 31 + (isEraserOn ? 1 : 0);
    }

    public String toString() {
        return "PaintOptions(color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", alpha=" + this.alpha + ", isEraserOn=" + this.isEraserOn + ")";
    }
}

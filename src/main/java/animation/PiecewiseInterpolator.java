/*
 * Clamps the input to [0, 1] and treats the values array as equal-width segments. The input picks
 * a segment and a fraction within it, which go to Interpolation.interpolate together with that
 * segment's two end values.
 */
package animation;

import android.view.animation.Interpolator;

import math.Interpolation;

/**
 * Interpolator that maps its input onto a sequence of evenly spaced values.
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float   segmentLength;
    public final float[] values;

    /**
     * Creates a new interpolator with the specified values.
     *
     * @param values values that map to points in a segment returned by the interpolator
     */
    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // n values make n - 1 segments, so at least two values are needed for a usable width.
        segmentLength = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float v) {
        if(v >= 1.0f) {
            return 1.0f;
        }
        if(v <= 0.0f) {
            return 0.0f;
        }
        // With five values, segmentLength is 0.25, and v = 0.6 gives seg = min(2, 3) = 2 and u =
        // (0.6 - 0.5) / 0.25 = 0.4; the min keeps seg + 1 inside the array.
        final int seg = Math.min((int) ((values.length - 1) * v), values.length - 2);
        final float u = (v - seg * segmentLength) / segmentLength;
        final float start = values[seg];
        final float ret = Interpolation.interpolate(values[seg + 1], values[seg], u, start);
        return ret;
    }
}

// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package admodel;

public final class AdDimension {
    public static final AdDimension FLUID = new AdDimension(-3, -4);
    public final int width;
    public final int height;

    public AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

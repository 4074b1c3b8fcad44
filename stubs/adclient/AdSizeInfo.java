// Stand-in for Google Mobile Ads SDK internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package adclient;

import android.content.Context;

import admodel.AdDimension;

public final class AdSizeInfo {
    public final boolean fluid;
    public final int width;
    public final int height;
    public final AdDimension[] sizes;

    public AdSizeInfo(Context context, AdDimension[] sizes) {
        this.sizes = sizes;
        AdDimension first = sizes.length > 0 ? sizes[0] : null;
        this.fluid = first == AdDimension.FLUID;
        this.width = first != null ? first.width : 0;
        this.height = first != null ? first.height : 0;
    }
}

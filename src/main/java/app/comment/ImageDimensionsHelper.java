/*
 * Derives image sizes from the screen. ImageSizeCache computes a default size from the display
 * width minus two dimension resources, with a 16:9 height, and keeps a map for sizes by key.
 * CacheHolder only keeps the persister. The helper's constructor builds both from the same
 * persister.
 */
package app.comment;

import android.content.Context;
import android.content.res.Resources;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import java.util.HashMap;
import java.util.Map;

import persistence.Persister;

public class ImageDimensionsHelper {

    public final ImageSizeCache config;
    public final CacheHolder cache;

    public ImageDimensionsHelper(Persister persister, Context context) {
        this.config = new ImageSizeCache(persister, context);
        this.cache = new CacheHolder(persister);
    }

    /**
     * Holds image sizes by key and a default size derived from the screen width.
     */
    public static class ImageSizeCache {

        /**
         * Plain width and height pair; the only constructor always overwrites the -1 field
         * defaults.
         */
        public static class ImageDimensions {

            public int width = -1;
            public int height = -1;

            public ImageDimensions(int width, int height) {
                this.width = width;
                this.height = height;
            }

            @Override
            public String toString() {
                return new StringBuilder().append("ImageDimensions{")
                        .append("width=").append(width)
                        .append(", height=").append(height)
                        .append('}')
                        .toString();
            }
        }

        /**
         * Starts empty, and nothing in this class adds to it.
         */
        public final Map<String, ImageDimensions> sizes = new HashMap<String, ImageDimensions>();
        public final ImageDimensions defaultSize;
        public final Persister cache;

        /**
         * Display metrics are read once, so a later rotation or resize does not change
         * defaultSize.
         */
        public ImageSizeCache(Persister persister, Context context) {
            this.cache = persister;

            Resources resources = context.getResources();
            // Worked example: a 1080 px wide screen with both dimensions at 40 px gives 1000, and
            // the height below becomes 562 because the cast truncates 562.5.
            int defaultWidth = resources.getDisplayMetrics().widthPixels
                    - resources.getDimensionPixelSize(R.dimen._414sdp)
                    - resources.getDimensionPixelSize(R.dimen._421sdp);
            this.defaultSize = new ImageDimensions(
                    defaultWidth,
                    (int) (defaultWidth / 1.7777777777777777)); // 16:9 ratio
        }
    }

    /**
     * Holds the persister.
     */
    public static class CacheHolder {

        public final Persister cache;

        public CacheHolder(Persister cache) {
            this.cache = cache;
        }
    }
}

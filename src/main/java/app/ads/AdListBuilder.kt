/*
 * Merges files and native ads into one list of mixed row types, with DocFile for files and
 * NativeAd or null for ad slots. The slot count is computed from the file count and capped before
 * any slot is inserted.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

/**
 * Builds the rows of a file list with native ad slots in it (FileListAdapter, FileListAdapter2).
 * A slot holds a loaded NativeAd, or null while its ad is still loading; the screen fills or
 * removes the null slots when the load ends. There is one slot per 14 files, at least one and at
 * most two, the same count DetailDocTypeActivity asks NativeAdLoader for.
 */
object AdListBuilder {
    private const val FILES_PER_AD = 14
    private const val MAX_ADS = 2

    /**
     * [isImageList]: the rows are image thumbnails laid out three to a row, so the first slot
     * comes after one full row (3 files) instead of after 2 files. [noAds]: no slot at all (VIP
     * user or native ads switched off).
     */
    @JvmStatic
    fun build(files: List<DocFile>, ads: List<NativeAd>, isImageList: Boolean, noAds: Boolean): ArrayList<Any?> {
        val rows = ArrayList<Any?>(files)
        if (noAds || files.isEmpty()) return rows
        // Example: 10 files give 0 slots, raised to 1; 30 files give 2; 50 files give 3, capped at
        // 2.
        val slots = (files.size / FILES_PER_AD).coerceIn(1, MAX_ADS)
        val first = if (isImageList) 3 else 2
        // Inserted from the last slot back, so earlier file positions are not shifted.
        for (k in slots - 1 downTo 0) {
            // Slot k goes after first + 14·k files, capped at the end of the list; with 30 files
            // in a list, the slots land after 2 and after 16 files. getOrNull leaves a null slot
            // when fewer ads are loaded.
            val position = minOf(first + k * FILES_PER_AD, files.size)
            rows.add(position, ads.getOrNull(k))
        }
        return rows
    }

    /** Name used by the grid of DetailDocTypeActivity; same as [build]. */
    @JvmStatic
    fun mergeAds(files: List<DocFile>, ads: List<NativeAd>, isImageList: Boolean, noAds: Boolean): ArrayList<Any?> =
        build(files, ads, isImageList, noAds)
}

/*
 * Compares two DocFile values by timeFavorite through compareValues, so times 5 and 9 put the 5
 * first.
 */
package ui

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

/**
 * Order of the "favorite" sort of the per-type list: by the time each file was marked favorite,
 * oldest favourite first.
 */
class ScreenShotAscComparator : Comparator<DocFile> {
    override fun compare(a: DocFile, b: DocFile): Int = compareValues(a.timeFavorite, b.timeFavorite)
}

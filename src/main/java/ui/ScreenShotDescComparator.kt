/*
 * Swaps the arguments of compareValues, so for timeFavorite values 5 and 9 the 9 comes first.
 */
package ui

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

/**
 * Order of the "favorite" sort of the per-type list: by the time each file was marked favorite,
 * newest favourite first.
 */
class ScreenShotDescComparator : Comparator<DocFile> {
    override fun compare(a: DocFile, b: DocFile): Int = compareValues(b.timeFavorite, a.timeFavorite)
}

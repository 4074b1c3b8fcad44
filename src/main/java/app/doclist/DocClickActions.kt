/*
 * Turns list taps into plain values: each action bundles the kind of tap, the document and its
 * adapter position, so one handler can switch on the type.
 */
package app.doclist

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

/** The document's path (DocFile.file), under the name the list adapter uses. */
val DocFile.filePath: String
    get() = file

/** A tap on a row of the Recent list: the row itself, its "more" button, or its delete action. */
class RecClickAction(val action: Type, val docFile: DocFile, val pos: Int) {
    enum class Type { ItemClick, OptionClick, DeleteClick }

    companion object {
        @JvmField val ItemClick = Type.ItemClick
        @JvmField val OptionClick = Type.OptionClick
        @JvmField val DeleteClick = Type.DeleteClick
    }
}

/** An entry picked from a Recent row's menu. */
class RecentClickAction(val action: Type, val docFile: DocFile, val pos: Int) {
    enum class Type { Rename, RemoveRecent, Rate, MoveTo, CopyTo, Delete }

    companion object {
        /**
         * Lower-case aliases of the Type constants, exposed as static fields for Java callers;
         * each is the same enum value.
         */
        @JvmField val rename = Type.Rename
        @JvmField val removerecent = Type.RemoveRecent
        @JvmField val rate = Type.Rate
        @JvmField val moveto = Type.MoveTo
        @JvmField val copyTo = Type.CopyTo
        @JvmField val delete = Type.Delete
    }
}

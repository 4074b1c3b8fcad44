/*
 * Deletes a batch of documents from storage and, for each file actually removed, drops it from the
 * shared DocFileProvider lists and from the favorite and recent tables. After the loop it switches
 * to the main thread to notify the model's callback. The work before that switch runs on whatever
 * dispatcher the caller uses.
 */
package feature.detaildoc.model

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import app.config.DocFileProvider
import entity.Favorite
import entity.Recent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RemoveMultiSuspend(
    val files: ArrayList<DocFile>,
    val model: DetailDocModel
) {
    suspend fun invoke(): Any {
        for (file in files) {
            val target = File(file.file)
            // A file that is already missing, or whose delete returns false, is skipped, so its
            // cached entries and table rows stay.
            if (target.exists()) {
                val deleted = target.delete()
                if (deleted) {
                    // Drop the deleted file from every cached list
                    val provider = DocFileProvider.instance
                    DocFileProvider.allFiles.remove(file)
                    // Each doc type keeps its own file list, so the file has to be removed from
                    // every one of them.
                    val iterator = DocFileProvider.docTypes.iterator()
                    while (iterator.hasNext()) {
                        val type = iterator.next()
                        type.files.remove(file)
                    }
                    DocFileProvider.favoriteFiles.remove(file)
                    DocFileProvider.recentFiles.remove(file)
                    DocFileProvider.lastMonthFiles.remove(file)
                    provider.favoriteDao.delete(Favorite(file.file, 0L, 2))
                    provider.recentDao.delete(Recent(file.file, 0L, 2))
                }
            }
        }
        // The screen is told once, on the main thread, after the whole loop, even when no
        // file was deleted.
        val result = withContext(Dispatchers.Main) {
            model.callback.onDeleteSuccess()
            Unit
        }
        // The value is always Unit, returned under the declared type Any.
        return result
    }
}

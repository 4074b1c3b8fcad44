package app.config

import android.os.Environment
import app.data.dao.FavoriteDao
import app.data.dao.FolderRuleDao
import app.data.dao.RecentDao
import app.data.model.FavoriteFile
import app.data.model.Recent
import app.events.ScanFinishedEvent
import app.events.ScanStartedEvent
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule
import app.fonts.u0_2
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.Calendar

object DocFileProvider {

    lateinit var scope: u0_2

    lateinit var favoriteDAO: FavoriteDao
    lateinit var recentDAO: RecentDao
    lateinit var folderRuleDAO: FolderRuleDao

    private var scanStatus = 0
    private var isScanning = false

    var allFiles = ArrayList<DocFile>()
    private var lastMonthFiles = ArrayList<DocFile>()

    var docTypes: ArrayList<DocType> = DocTypes.allTypes
    private var favorites: ArrayList<FavoriteFile> = arrayListOf()
    private var favoritePaths: ArrayList<String> = arrayListOf()
    private var recentPaths: ArrayList<String> = arrayListOf()

    private var folderRules: ArrayList<FolderRule> = arrayListOf()

    private var favoriteFiles: ArrayList<DocFile> = arrayListOf()
    var recentFiles: ArrayList<DocFile> = arrayListOf()

    private val trashPattern: Regex = Regex(".Trash")
    private val screenshotPattern: Regex = Regex("ScreenShot")


    private fun addFile(file: File, docType: DocType) {
        val docFile = DocFile(
            filePath = file.path,
            fileName = file.name,
            size = file.lastModified(),
            lastModified = file.lastModified(),
            iconFileId = docType.iconFileId,
            isFavorite = isFavorite(file),
            docType = docType.id,
            daysSinceModified = daysSinceModified(file)
        )
        if (isFavorite(file)) favoriteFiles.add(docFile)
        allFiles.add(docFile)
        docType.files.add(docFile)
        if (recentPaths.contains(file.path)) recentFiles.add(docFile)

        val days: Int = daysSinceModified(file)
        // Negative values from future timestamps fall outside this range and are left out.
        if (days in 0..30) {
            lastMonthFiles.add(docFile)
        }
    }

    private fun isFavorite(file: File): Boolean {
        return favoritePaths.contains(file.path)
    }

    private fun isAllowedFolder(file: File): Boolean {
        if (folderRules.isNotEmpty()) {
            val filePath: String? = file.parent
            if (!filePath.isNullOrEmpty()) {
                for (r in folderRules) {
                    // Only an exact parent match excludes a file. Files in subfolders of a ruled
                    // folder are still allowed, and a file with no parent is always allowed.
                    if (filePath == r.path) return false
                }
            }
        }
        return true
    }

    private fun daysSinceModified(file: File): Int {
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()
        c2.timeInMillis = file.lastModified()
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            return (c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR))
        } else {
            // When the file is from an earlier year, its remaining days are added to today's day
            // of year. With getMaximum at 366, a file on day 360 and today on day 5 gives (366 -
            // 360) + 5 = 11.
            val maxDay = c2.getMaximum(Calendar.DAY_OF_YEAR)
            return (maxDay - c2.get(Calendar.DAY_OF_YEAR)) + c1.get(Calendar.DAY_OF_YEAR)
        }
    }

    fun isScanComplete(): Boolean {
        return scanStatus == 2
    }


    private fun scanFolder(file: File) {
        val files = file.listFiles() ?: return
        if (files.isEmpty()) return
        for (f in files) {
            if (f.isDirectory) {
                // The dot in the pattern matches any character, and the whole path is tested, so
                // any directory whose path contains such a match is skipped along with everything
                // below it.
                if (!trashPattern.containsMatchIn(f.path)) scanFolder(f)
                continue
            }
            // There is no break, so a file matching several loaded types is added once per type
            // and can appear in allFiles more than once.
            for (docType in docTypes) {
                if (docType.isLoad) {
                    val fileExtension: String = f.extension.lowercase()
                    if (isAllowedFolder(f) && docType.extensionFile.contains(fileExtension)) {
                        // type 6 only takes files from screenshot folders
                        if (docType.id == 6) {
                            if (screenshotPattern.containsMatchIn(f.path)) addFile(f, docType)
                        } else {
                            addFile(f, docType)
                        }
                    }
                }
            }
        }
    }

    fun startScan() {
        // Status is 0 before any scan, 1 while scanning and 2 when done. It is set before the
        // coroutine starts, so a second call during a scan does nothing.
        if (scanStatus != 1) {
            scanStatus = 1
            for (dt in docTypes) dt.files.clear()
            allFiles.clear()
            recentFiles.clear()
            recentPaths.clear()
            favoriteFiles.clear()
            favorites.clear()
            lastMonthFiles.clear()

            EventBus.getDefault().post(ScanStartedEvent())
            CoroutineScope(Dispatchers.IO).launch {
                // These lists must be loaded before scanFolder, because addFile checks
                // favoritePaths and recentPaths for every file it adds.
                favorites = favoriteDAO.all as ArrayList<FavoriteFile>
                favoritePaths = favoriteDAO.paths as ArrayList<String>
                recentPaths = recentDAO.paths as ArrayList<String>

                folderRules = folderRuleDAO.rules as ArrayList<FolderRule>

                val rootPath = Environment.getExternalStorageDirectory()
                scanFolder(rootPath)

                //recent
                var newRecent: ArrayList<DocFile> = arrayListOf()
                // This rebuilds the recent list in the order of recentPaths. A recent file outside
                // the scan results is kept only if it still exists, with docType 6 and no icon.
                for (r in recentPaths) {
                    val file = File(r)
                    if (isAllowedFolder(file)) {
                        var isAdded = false
                        for (df in recentFiles) {
                            if (df.file == r) {
                                newRecent.add(df)
                                isAdded = true
                            }
                        }
                        if (!isAdded) {
                            if (file.exists()) {
                                val docFile = DocFile(
                                    filePath = file.path,
                                    fileName = file.name,
                                    size = file.lastModified(),
                                    lastModified = file.lastModified(),
                                    iconFileId = null,
                                    docType = 6
                                )
                                newRecent.add(docFile)
                            }
                        }
                    }
                }

                recentFiles.clear()
                recentFiles.addAll(newRecent)

                //favorite
                newRecent.clear()
                // This reorders favorites to follow the stored favorites order and stamps each one
                // with its favorite time.
                for (f in favorites) {
                    for (df in favoriteFiles) {
                        if (df.file == f.path) {
                            df.timeFavorite = f.time
                            newRecent.add(df)
                        }
                    }
                }
                favoriteFiles.clear()
                favoriteFiles.addAll(newRecent)

                // These entries now share the same list objects as allFiles and favoriteFiles, so
                // later changes to either show up in both.
                docTypes[0].files = allFiles
                docTypes[7].files = favoriteFiles
                if (lastMonthFiles.size > 1) {
                    // Sorted newest first.
                    lastMonthFiles.sortWith { o1: DocFile, o2: DocFile ->
                        -1 * o1.lastModified.compareTo(o2.lastModified)
                    }
                }
                scanStatus = 2
                EventBus.getDefault().post(ScanFinishedEvent())
            }
        }
    }

    fun setRecentFile(docFile: DocFile) {
        recentFiles.remove(docFile)
        recentFiles.add(0, docFile)
        CoroutineScope(Dispatchers.IO).launch {
            // This trims the list to 40 entries by dropping the oldest from the tail and deleting
            // them from storage as well.
            if (recentFiles.size > 40) {
                while (recentFiles.size > 40) {
                    val deleteDocFile: DocFile = recentFiles[recentFiles.size - 1]
                    recentDAO.delete(Recent(deleteDocFile.file))
                    recentFiles.remove(deleteDocFile)
                }
            }
            // The entry is deleted and then inserted again, which refreshes its stored timestamp.
            recentDAO.delete(Recent(docFile.file))
            recentDAO.insert(Recent(docFile.file, System.currentTimeMillis()))
        }
    }

    fun createDocFile(file: File): DocFile {
        var t: DocType = DocTypes.allFilesType
        for (dt in docTypes) {
            for (ext in dt.extensionFile) {
                // The extension comparison here is case-sensitive, unlike in scanFolder. The last
                // matching type wins, and allFilesType is used when no type matches.
                if (ext == file.extension) {
                    t = dt
                }
            }
        }

        return DocFile(
            filePath = file.path,
            fileName = file.name,
            size = file.lastModified(),
            lastModified = file.lastModified(),
            iconFileId = t.iconFileId,
            isFavorite = isFavorite(file),
            docType = t.id,
            daysSinceModified = daysSinceModified(file)
        )
    }
}

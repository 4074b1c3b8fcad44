package app.config

import android.os.Environment
import app.data.dao.FavoriteDao
import app.data.dao.FolderRuleDao
import app.data.dao.RecentDao
import entity.Favorite as FavoriteFile
import entity.Recent
import app.event.ScanFinishedEvent
import app.event.ScanStartedEvent
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.Calendar

object DocFileProvider {

    /** The object itself, for Java callers that write DocFileProvider.instance. */
    @JvmField
    val instance: DocFileProvider = this

    /** The DAOs that App hands over after injection (favoriteDAO, recentDAO, folderRuleDAO). */
    @JvmStatic
    var favoriteDao: FavoriteDao
        get() = favoriteDAO
        set(value) { favoriteDAO = value }

    @JvmStatic
    var recentDao: RecentDao
        get() = recentDAO
        set(value) { recentDAO = value }

    @JvmStatic
    var folderRuleDao: FolderRuleDao
        get() = folderRuleDAO
        set(value) { folderRuleDAO = value }

    /** True while a conversion runs; clearing it stops the running conversion's callbacks. */
    @JvmField
    var isConverting = false

    /** The running conversion and scan jobs, kept so a screen can cancel them. */
    @JvmField
    var convertJob: Job? = null

    @JvmField
    var scanJob: Job? = null

    /** The document last saved by the signing screen. */
    @JvmField
    var recentFile: DocFile? = null

    lateinit var scope: CoroutineScope

    lateinit var favoriteDAO: FavoriteDao
    lateinit var recentDAO: RecentDao
    lateinit var folderRuleDAO: FolderRuleDao

    @JvmField
    var scanStatus = 0
    var isScanning: Boolean get() = isConverting; set(value) { isConverting = value }

    @JvmField
    var allFiles = ArrayList<DocFile>()
    @JvmField
    var lastMonthFiles = ArrayList<DocFile>()

    @JvmField
    var docTypes: ArrayList<DocType> = DocTypes.allTypes
    @JvmField
    var favorites: ArrayList<FavoriteFile> = arrayListOf()
    private var favoritePaths: ArrayList<String> = arrayListOf()
    private var recentPaths: ArrayList<String> = arrayListOf()

    @JvmField
    var folderRules: ArrayList<FolderRule> = arrayListOf()

    @JvmField
    var favoriteFiles: ArrayList<DocFile> = arrayListOf()
    @JvmField
    var recentFiles: ArrayList<DocFile> = arrayListOf()

    @JvmField
    val trashPattern: Regex = Regex(".Trash")
    private val screenshotPattern: Regex = Regex("ScreenShot", RegexOption.IGNORE_CASE)


    private fun addFile(file: File, docType: DocType) {
        val docFile = DocFile(
            filePath = file.path,
            fileName = file.name,
            createTime = file.lastModified(),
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

    fun isFavorite(file: File): Boolean {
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

    fun daysSinceModified(file: File): Int {
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()
        c2.timeInMillis = file.lastModified()
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            return (c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR))
        } else {
            // When the years differ, the day-of-year difference is adjusted by the actual length
            // of every year in between. A file from a later year gives a negative count.
            val later = if (c1.get(Calendar.YEAR) > c2.get(Calendar.YEAR)) c1 else c2
            val earlier = if (later === c1) c2 else c1
            var days = later.get(Calendar.DAY_OF_YEAR) - earlier.get(Calendar.DAY_OF_YEAR)
            earlier.set(Calendar.DAY_OF_YEAR, 1)
            while (earlier.get(Calendar.YEAR) < later.get(Calendar.YEAR)) {
                days += earlier.getActualMaximum(Calendar.DAY_OF_YEAR)
                earlier.add(Calendar.YEAR, 1)
            }
            return if (later === c1) days else -days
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
                                    createTime = file.lastModified(),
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

    /**
     * Flips a file's favorite mark: the in-memory favorites list changes at once (a new favorite
     * goes first) and the favorite table is updated on the IO dispatcher.
     */
    fun toggleFavorite(docFile: DocFile) {
        val wasFavorite = docFile.isFavorite
        favoriteFiles.remove(docFile)
        if (wasFavorite) {
            docFile.isFavorite = false
            docFile.timeFavorite = 0
        } else {
            docFile.isFavorite = true
            docFile.timeFavorite = System.currentTimeMillis()
            favoriteFiles.add(0, docFile)
        }
        CoroutineScope(Dispatchers.IO).launch {
            favoriteDAO.delete(FavoriteFile(docFile.file))
            if (!wasFavorite) favoriteDAO.insert(FavoriteFile(docFile.file, docFile.timeFavorite))
        }
    }

    /** True once a scan has finished (ViewDocumentActivity builds its menu then). */
    fun isLoaded(): Boolean = isScanComplete()

    /** The scanned DocFile behind uri (a file uri's path or a content uri's "_data" path), or null; queries on IO. */
    suspend fun getDocFile(uri: android.net.Uri): DocFile? =
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            val path = if (uri.scheme == null || uri.scheme == "file") uri.path else try {
                com.zalvifen.fileviewer.documentreader.App.getAppContext().contentResolver
                    .query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data")) else null
                    }
            } catch (e: Exception) {
                null
            }
            DocTypes.allFilesType.files.lastOrNull { it.file == path }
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
            createTime = file.lastModified(),
            lastModified = file.lastModified(),
            iconFileId = t.iconFileId,
            isFavorite = isFavorite(file),
            docType = t.id,
            daysSinceModified = daysSinceModified(file)
        )
    }

    /**
     * PDF to page images: ConvertPdfToImageTask renders every page to a Bitmap on the IO
     * dispatcher and hands the list to callback while isConverting is set.
     */
    suspend fun convertPdfToImage(file: DocFile, callback: (java.util.ArrayList<android.graphics.Bitmap>) -> Unit) {
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(com.zalvifen.fileviewer.documentreader.App.getAppContext())
            ConvertPdfToImageTask(file, callback, null).invoke(this, null)
        }
    }

    /**
     * PDF to text: ConvertPdfToTxtTask writes the text of every page to outputFile on the IO
     * dispatcher and reports true or false to callback while isConverting is set.
     */
    suspend fun convertPdfToTxt(file: DocFile, outputFile: File, callback: (Boolean) -> Unit) {
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(com.zalvifen.fileviewer.documentreader.App.getAppContext())
            ConvertPdfToTxtTask(file, outputFile, callback, null).invoke(this, null)
        }
    }

    /**
     * Packs files into zipFile, each entry under its file name, on the IO dispatcher. Any failure
     * (an unreadable file, two files with the same name) clears isZipSuccess; the result goes to
     * callback while isConverting is set.
     */
    /**
     * The display name the content resolver gives for uri ("" when it has none), as
     * DisplayNameQueryTask reads it; call it off the main thread.
     */
    fun queryDisplayNameTask(uri: android.net.Uri): String =
        DisplayNameQueryTask(uri, null).invoke(null, null) as String

    suspend fun zipFiles(files: ArrayList<File>, zipFile: File, isZipSuccess: kotlin.jvm.internal.Ref.BooleanRef, callback: (Boolean) -> Unit) {
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            try {
                java.util.zip.ZipOutputStream(java.io.FileOutputStream(zipFile)).use { zip ->
                    for (file in files) {
                        zip.putNextEntry(java.util.zip.ZipEntry(file.name))
                        file.inputStream().use { it.copyTo(zip) }
                        zip.closeEntry()
                    }
                }
            } catch (e: Exception) {
                isZipSuccess.element = false
            }
            if (isConverting) {
                callback(isZipSuccess.element)
            }
        }
    }
}

/**
 * Builds a DocFile from the scan's names: createTime and lastModified are the file's times
 * (createTime, accessTime), iconFileId its icon, docType its type id and daysSinceModified its
 * age in days (timeModified).
 */
fun DocFile(
    filePath: String,
    fileName: String,
    createTime: Long,
    lastModified: Long,
    iconFileId: Int?,
    isFavorite: Boolean = false,
    docType: Int = 0,
    daysSinceModified: Int? = null
): DocFile = DocFile(
    file = filePath, fileName = fileName, createTime = createTime, accessTime = lastModified,
    idType = docType, iconSource = iconFileId, isFavorite = isFavorite, timeModified = daysSinceModified
)

/** The time shown and sorted on as the file's last change (DocFile.accessTime). */
val DocFile.lastModified: Long
    get() = accessTime

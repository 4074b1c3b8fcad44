/*
 * Shows a fixed list of blank documents to start from and opens the chosen one in edit mode.
 * initConfig builds seven ContentAssets entries and installs them in a ContentAssetBinder on the
 * recycler view. initListener registers on that same lateinit adapter, so initConfig must run
 * first or the adapter access throws.
 */
package app.fragments

import android.net.Uri
import android.os.Bundle
import app.ads.InterstitialAdManager
import app.assets.ContentAssetBinder
import app.config.DocTypes
import app.util2.openDocument
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.ContentAssets
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.artifex.sonui.editor.Utilities
import com.artifex.solib.AssetFiles
import n4.FragmentNewFileBinding
import app.docs.ui.BasePresenter
import kotlin.io.extension
import java.io.File

class CreateFileFragment : HiltBaseFragment<FragmentNewFileBinding, BasePresenter<*, *>>() {

    private lateinit var createFileAdapter: ContentAssetBinder
    private lateinit var fileList: ArrayList<ContentAssets>

    /**
     * The host activity is resolved on first use and cached; the cast throws if the fragment is
     * hosted by any activity other than CreateFileActivity.
     */
    private val activityLazy = lazy { requireActivity() as CreateFileActivity }
    private fun getCreateActivity() = activityLazy.value

    override fun bindingView(): FragmentNewFileBinding = FragmentNewFileBinding.inflate(layoutInflater)
    override fun initConfig(bundle: Bundle?) {
        fileList = ArrayList()
        fileList.add(ContentAssets(
            "spreadsheet-blank.xlsx",
            R.drawable.ic_create_excel_xlsx
        ))
        // Only some entries pass an explicit name; the rest keep whatever the ContentAssets
        // constructor defaults it to.
        fileList.add(ContentAssets(
            "spreadsheet-office2003.xls",
            R.drawable.ic_create_excel_xls,
            name = "Spreadsheet.xlsx"
        ))
        fileList.add(ContentAssets(
            "document-blank.docx",
            R.drawable.ic_create_word_docx
        ))
        fileList.add(ContentAssets(
            "document-office2003.doc",
            R.drawable.ic_create_word_doc,
            name = "Document.docx"
        ))

        fileList.add(ContentAssets(
            "presentation-blank.pptx",
            R.drawable.ic_create_powerpoint_pptx
        ))
        fileList.add(ContentAssets(
            "presentation-office2003.ppt",
            R.drawable.ic_create_powerpoint_ppt,
            name = "Presentation.pptx"
        ))

        fileList.add(ContentAssets(
            "",
            R.drawable.ic_create_text_txt,
            name = "Text document.txt"
        ))

        createFileAdapter = ContentAssetBinder()
        (binding as FragmentNewFileBinding).recyclerView.adapter = createFileAdapter
        createFileAdapter.set(fileList)
    }

    override fun initListener() {
        // When an item is selected, its asset is copied to a temp file, a background colour is
        // picked for its type, and the copy is opened for editing as a template.
        createFileAdapter.setOnItemSelectListener { fileAssetModel, itemNewFileBinding, position ->
            try {
                Utilities.hideKeyboard(getCreateActivity())
                val file = File(AssetFiles.copyAssetToTemp(getCreateActivity(), fileAssetModel.path))
                var colorBackgroundId = 0
                // Every doc type whose extensionFile contains the temp file's extension overwrites
                // the colour, so the last match wins; with no match the colour stays 0.
                DocTypes.allTypes.forEach { docType ->
                    if (docType.extensionFile.contains(file.extension)) {
                        colorBackgroundId = docType.colorBackgroundId
                    }
                }
                getCreateActivity().openDocument(
                    data = Uri.fromFile(file), isEdit = true,
                    isTemplate = true, colorID = colorBackgroundId,
                )
            } catch (e: Exception) {
                // Any failure while copying or opening falls through to
                // InterstitialAdManager.showAd, which gets a CreateTxtFileAction bound to this
                // fragment and false.
                InterstitialAdManager.showAd(getCreateActivity(), CreateTxtFileAction(this), false)
            }
        }
    }

    companion object {
        /** The host CreateFileActivity, for Java callers (CreateTxtFileAction). */
        @JvmStatic
        fun getCreateActivity(fragment: CreateFileFragment): CreateFileActivity = fragment.activityLazy.value
    }
}

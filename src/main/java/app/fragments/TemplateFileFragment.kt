/*
 * Lists fourteen ready-made document templates, each with a preview image from the app's assets,
 * and opens the chosen one as an editable copy. Unlike CreateFileFragment, this is a dialog
 * fragment, and its entries carry a preview uri and a title instead of an icon resource.
 * initConfig fills the list and installs the ContentAssetBinder that initListener then needs, so
 * initConfig must run first. On selection the asset is copied to a temp file and given a
 * background colour from DocTypes by extension before openDocument is called; a failure shows an
 * error toast.
 */
package app.fragments

import android.net.Uri
import android.os.Bundle
import ads.FragmentUtils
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

class TemplateFileFragment : HiltBaseDialogFragment<FragmentNewFileBinding, BasePresenter<*, *>>() {
    private lateinit var createFileAdapter: ContentAssetBinder
    private lateinit var fileList: ArrayList<ContentAssets>

    /**
     * The host activity is cast lazily and cached; the cast throws if the dialog is shown from any
     * activity other than CreateFileActivity.
     */
    private val activityLazy = lazy { requireActivity() as CreateFileActivity }
    private fun getCreateActivity() = activityLazy.value

    override fun bindingView(): FragmentNewFileBinding = FragmentNewFileBinding.inflate(layoutInflater)
    override fun initConfig(bundle: Bundle?) {
        fileList = arrayListOf(
            ContentAssets(
                "template-docx-a.docx",
                uri = "file:///android_asset/template-docx-a.png",
                title = "Resume.docx"
            ),
            ContentAssets(
                "template-docx-b.docx",
                uri = "file:///android_asset/template-docx-b.png",
                title = "Report II.docx"
            ),
            ContentAssets(
                "template-pptx-a.pptx",
                uri = "file:///android_asset/template-pptx-a.png",
                title = "Dark II.pptx"
            ),
            ContentAssets(
                "template-pptx-b.pptx",
                uri = "file:///android_asset/template-pptx-b.png",
                title = "Light II.pptx"
            ),
            ContentAssets(
                "template-xlsx-a.xlsx",
                uri = "file:///android_asset/template-xlsx-a.png",
                title = "Expenses II.xlsx"
            ),
            ContentAssets(
                "template-xlsx-b.xlsx",
                uri = "file:///android_asset/template-xlsx-b.png",
                title = "Invoice.xlsx"
            ),
            ContentAssets(
                "document-letter.docx",
                uri = "file:///android_asset/document-letter.png",
                title = "Letter.docx"
            ),
            ContentAssets(
                "document-report.docx",
                uri = "file:///android_asset/document-report.png",
                title = "Report I.docx"
            ),
            ContentAssets(
                "presentation-dark-amber.pptx",
                uri = "file:///android_asset/presentation-dark-amber.png",
                title = "Dark I.pptx"
            ),
            ContentAssets(
                "presentation-light-bubbles.pptx",
                uri = "file:///android_asset/presentation-light-bubbles.png",
                title = "Light I.pptx"
            ),
            ContentAssets(
                "spreadsheet-chart-data.xlsx",
                uri = "file:///android_asset/spreadsheet-chart-data.png",
                title = "Chart.xlsx"
            ),
            ContentAssets(
                "spreadsheet-expense-budget.xlsx",
                uri = "file:///android_asset/spreadsheet-expense-budget.png",
                title = "Expenses I.xlsx"
            ),
            ContentAssets(
                "modern-excel-invoice-template.xlsx",
                uri = "file:///android_asset/modern-excel-invoice-template.png",
                title = "Modern invoice.xlsx"
            ),
            ContentAssets(
                "classic-excel-invoice-template.xlsx",
                uri = "file:///android_asset/classic-excel-invoice-template.png",
                title = "Classic excel.xlsx"
            )
        )


        // The adapter is created here because initListener registers its selection callback on
        // this same instance.
        createFileAdapter = ContentAssetBinder()
        (binding as FragmentNewFileBinding).recyclerView.adapter = createFileAdapter
        createFileAdapter.set(fileList)
    }

    override fun initListener() {
        createFileAdapter.setOnItemSelectListener { fileAssetModel, itemNewFileBinding, position ->
            try {
                Utilities.hideKeyboard(getCreateActivity())
                // Every tap makes a fresh temp copy through AssetFiles.copyAssetToTemp, and the
                // editor is given that copy, not the bundled asset.
                val file = File(AssetFiles.copyAssetToTemp(getCreateActivity(), fileAssetModel.path))
                var colorBackgroundId = 0
                // For example, a temp file ending in pptx takes the colorBackgroundId of the last
                // DocTypes entry whose extensionFile contains pptx; if nothing matches, 0 is
                // passed.
                DocTypes.allTypes.forEach { docType ->
                    if (docType.extensionFile.contains(file.extension)) {
                        colorBackgroundId = docType.colorBackgroundId
                    }
                }
                // isEdit and isTemplate are both true, the same flags CreateFileFragment passes,
                // so both screens open what the user picked in the same way.
                getCreateActivity().openDocument(
                    data = Uri.fromFile(file), isEdit = true,
                    isTemplate = true, colorID = colorBackgroundId,
                )
            } catch (e: Exception) {
                // CreateFileFragment falls back to an interstitial and a text-file action, but
                // this dialog only reports sodk_editor_error_opening as a toast.
                FragmentUtils.showToast(this, R.string.sodk_editor_error_opening)
            }
        }
    }
}

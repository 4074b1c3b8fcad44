/*
 * Shows the conversion tools as a RecyclerView list, filtered by the document held in the
 * activity-scoped ToolViewModel. The tools are built in initConfig, filtered, then handed to a
 * ToolAdapter that gets an open handler and an item-click handler. onResume then rebinds every
 * row.
 */
package app.ui.tool

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.adapter.ToolAdapter
import n4.FragmentListFileBinding
import app.prefs.AppPreferences
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolConvert
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import javax.inject.Inject

class ToolFragment : ToolMvpHiltFragment<ViewBinding, app.docs.ui.BasePresenter<*, *>>()
{
    private lateinit var toolAdapter: ToolAdapter
    private lateinit var listTool: ArrayList<ToolFile>
    /**
     * activityViewModels returns a Lazy without a `by` delegate, so callers read `.value`, and the
     * instance is shared with the host activity.
     */
    @JvmField val viewModel = activityViewModels<ToolViewModel>()
    @Inject
    lateinit var sharedPref: AppPreferences
    /**
     * Resolved on first access; the cast throws if the host activity is not a ToolFileActivity.
     */
    private val toolActivity: ToolFileActivity by lazy {
        requireActivity() as ToolFileActivity
    }

    /**
     * initConfig casts this binding to FragmentListFileBinding, so the two must stay in step.
     */
    override fun bindingView(): ViewBinding
    {
        return FragmentListFileBinding.inflate(layoutInflater)
    }

    override fun initConfig(bundle: Bundle?)
    {
        val pdfToImage = ToolFile(R.drawable.ic_tool_pdf_to_image, getString(R.string.pdf_to_image), ToolConvert.PDF_TO_IMAGE)
        val pdfToWord = ToolFile(R.drawable.ic_pdf_to_word, getString(R.string.convert_pdf_to_word), ToolConvert.PDF_TO_WORD)
        val fileToPdf = ToolFile(R.drawable.ic_word_to_pdf, getString(R.string.convert_to_pdf), ToolConvert.FILE_TO_PDF)
        val pdfToText = ToolFile(R.drawable.ic_tool_pdf_to_text, getString(R.string.pdf_to_text), ToolConvert.PDF_TO_TXT)
        val pdfCompress = ToolFile(R.drawable.ic_tool_compress, getString(R.string.pdf_compress), ToolConvert.PDF_COMPRESS)
        // This order is the display order.
        listTool = arrayListOf(
            fileToPdf,
            pdfToText,
            pdfCompress,
            pdfToWord,
            pdfToImage,
            ToolFile(R.drawable.ic_tool_zip, getString(R.string.zip_makers), ToolConvert.ZIP_FILES),
        )
        // File type 3 drops the convert-to-PDF tool, any other type drops the PDF tools
        viewModel.value.previewDocFile?.let {
            // Example: idType 3 leaves five tools, without convert-to-PDF; idType 1 leaves only
            // convert-to-PDF and zip. A null previewDocFile keeps all six.
            when
            {
                it.idType == 3 -> listTool.remove(fileToPdf)

                else -> {
                    listTool.remove(pdfToImage)
                    listTool.remove(pdfToText)
                    listTool.remove(pdfCompress)
                    listTool.remove(pdfToWord)
                }
            }
        }
        // The adapter must exist before the listener and items are set on it.
        toolAdapter = ToolAdapter(ToolFileOpenHandler(this@ToolFragment))
        toolAdapter.setOnItemSelectListener(ToolItemClickHandler(this))
        (binding as FragmentListFileBinding).recyclerView.adapter = toolAdapter
        toolAdapter.set(listTool)
    }

    override fun initListener()
    {

    }

    override fun onResume()
    {
        super.onResume()
        // toolAdapter is lateinit, so this relies on initConfig having run before the first
        // onResume.
        val adapter = toolAdapter
        sharedPref.isVip()
        adapter.notifyDataSetChanged()
    }
}

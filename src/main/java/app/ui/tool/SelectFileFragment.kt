/*
 * Runs the file picker for one document tool, such as converting, compressing or zipping, and
 * reads which tool from its arguments. initConfig first resets the activity-scoped ToolViewModel,
 * then builds two pages and one checkable chip per file type the tool accepts, then colours the
 * screen for day or night. Checked chips become numeric type codes in the view model's filter
 * list, and each change re-runs the view model's search. Clicks go to shared dispatchers with this
 * fragment as their target, and onDestroy clears the selection flags on the shared DocFileProvider
 * file list.
 */
package app.ui.tool

import app.assets.FragmentListAdapter
import app.docs.ui.BaseFragment
import app.dialog2.CallbackObserver
import app.config.DocFileProvider
// This screen's clicks go to the shared click dispatchers of app.ui.dialog, each under the name
// this file gives it; every code passed below selects that dispatcher's SelectFileFragment branch:
// ClickDispatcher = back (handleBack), ClickHandler = convert, ActionClickListener = recent page,
// ViewClickListener = all page, ActionClickDispatcher = toggle "replace the original file",
// DialogClickListener = close the search bar, ButtonClickListener = upgrade.
import app.ui.dialog.ViewClickListener as ActionClickDispatcher
import app.ui.dialog.ClickDispatcher2 as ActionClickListener
import app.ui.tool.UpgradeClickListener as ButtonClickListener
import app.ui.dialog.ShareClickListener as ClickDispatcher
import app.ui.dialog.ActionClickListener as ClickHandler
import app.ui.dialog.CompressProgressDialog
import app.ui.dialog.DialogClickListener
import app.ui.dialog.LoadingConvertDialog
import app.ui.dialog.ActionClickDispatcher as ViewClickListener
import app.util2.setDebouncedClick as clicks
import app.util2.setGone as gone
import app.util2.setInvisible
import app.util2.setVisible
import app.permissions.PermissionCallbackAdapter
import app.prefs.AppPreferences
import app.dialog2.CallbackObserver as FunctionObserver
import app.toolselect.ToolSelectFragment as AllFileFragment
import app.toolselect.ToolSelectDialog as RecentFileFragment
import app.util2.goBack
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolConvert
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile
import com.artifex.sonui.editor.SOFileDatabase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.alldocumentreader.office.reader.fileviewer.doc.R
import databinding.ToolFilesBinding
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.FragmentSelectFileBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectFileFragment : ToolFileMvpHiltFragment<FragmentSelectFileBinding, app.docs.ui.BasePresenter<*, *>>(), LoadingConvertDialog.LoadingListener,
    CompressProgressDialog.CompressListener {
    lateinit var searchEdit: EditText
    private lateinit var closeSearchImageView: ImageView

    @Inject
    lateinit var sharedPref: AppPreferences
    /**
     * Scoped to the host activity, so this state is shared with the activity and outlives this
     * fragment; initConfig must reset it for each new tool.
     */
    val viewModel: ToolViewModel by activityViewModels()
    /**
     * Lazy cast, so it fails with a ClassCastException only when first read from a host that is
     * not ToolFileActivity; only the upgrade text click reads it.
     */
    private val toolActivity by lazy { requireActivity() as ToolFileActivity }
    /**
     * Both colours stay 0 until the theme branch at the end of initConfig assigns them.
     */
    private var selectedTabColor: Int = 0
    private var unselectedTabColor: Int = 0
    private lateinit var viewPagerAdapter: FragmentListAdapter
    private lateinit var arrayTabFragment: ArrayList<BaseFragment<*, *>>

    override fun bindingView(): FragmentSelectFileBinding {
        return FragmentSelectFileBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        // Clears what an earlier tool run left in the shared view model, so no old document,
        // dialog, size or PDF list can enable Convert here.
        viewModel.docHandle = null
        viewModel.loadingDialog.value = null
        viewModel.fileSize = 0f
        viewModel.hasDoc.value = false
        viewModel.hasPdf.clear()
        // Any exception from the database lookup is dropped, and fileDatabase then keeps whatever
        // value it already had.
        try {
            if (SOFileDatabase.getDatabase() != null)
                viewModel.fileDatabase = SOFileDatabase.getDatabase()
        } catch (e: Exception) {
        }
        // Selection lives on the shared file objects, so it is cleared here and again in onDestroy
        // to keep picks from crossing tool runs.
        DocFileProvider.allFiles.forEach {
            it.isSelected = false
        }
        // The fragment must be built through newInstance; without the "bundle_tool_file" argument
        // the !! throws NullPointerException.
        viewModel.toolFile = arguments?.getParcelable<ToolFile>("bundle_tool_file")!!
        // Only the ZIP_FILES tool starts with isProcessing true.
        viewModel.isProcessing = viewModel.toolFile.type == ToolConvert.ZIP_FILES

        binding.tvContentUpgrade.isSelected = true
        binding.tevTitle.text = viewModel.toolFile.name
        binding.lnReplaceOrigin.visibility = View.GONE
        // Only compress and zip relabel the action; other tools keep the label from the layout.
        when (viewModel.toolFile.type) {
            ToolConvert.PDF_COMPRESS -> binding.tbCv.text =
                getString(R.string.compress)

            ToolConvert.ZIP_FILES -> binding.tbCv.text = getString(R.string.create_zip)
            else -> {}
        }
        // Page 0 is the recent list and page 1 the full list, matching the positions handled in
        // onPageSelected and ZERO_INDEX.
        arrayTabFragment = arrayListOf<BaseFragment<*, *>>(RecentFileFragment(), AllFileFragment())
        viewPagerAdapter = FragmentListAdapter(childFragmentManager,lifecycle,arrayTabFragment)
        binding.vpData.adapter = viewPagerAdapter
        showNewFileTab()
        // Both views are the SearchView's inner children, found by appcompat's own ids.
        searchEdit = binding.layoutSearch.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        closeSearchImageView =
            binding.layoutSearch.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView
        // getDimension already returns pixels, so the unit is PX; passing SP would scale the size
        // a second time.
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.size_small))
        searchEdit.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        // This when has no else, so it compiles only while it covers every ToolConvert value; a
        // new tool type needs a branch here.
        val listChip = when (viewModel.toolFile.type) {
            ToolConvert.PDF_TO_WORD -> listOf(getString(R.string.pdf))
            ToolConvert.FILE_TO_PDF -> listOf(
                getString(R.string.word),
                getString(R.string.excel),
                getString(R.string.power_point),
                getString(R.string.screenshot)
            )
            ToolConvert.PDF_TO_IMAGE -> listOf(getString(R.string.pdf))
            ToolConvert.PDF_TO_TXT -> listOf(getString(R.string.pdf))
            ToolConvert.PDF_COMPRESS-> listOf(getString(R.string.pdf))
            ToolConvert.ZIP_FILES -> listOf(getString(R.string.word),
                getString(R.string.excel),
                getString(R.string.power_point),
                getString(R.string.screenshot),
                getString(R.string.txt),
                getString(R.string.pdf),)
        }
        // Each chip starts checked, so at first every listed file type passes the filter.
        listChip.forEach { strChip ->
            val chip = layoutInflater.inflate(R.layout.chip, null, false) as Chip
            chip.apply {
                text = strChip
                isChecked = true
                isCheckable = true
            }
            binding.chipGroup.addView(chip)
        }
        // Seeds the filter from the initial chips; for FILE_TO_PDF that is Word, Excel, PowerPoint
        // and Screenshot, giving codes 1, 2, 4 and 6.
        updateSelectedTypes(binding.chipGroup.checkedChipIds,binding.chipGroup)
        // Owned by the fragment rather than its view, so this observer lives until onDestroy.
        viewModel.showNewFile.observe(
            this, CallbackObserver(SearchToggleHandler(this), 1)
        )
        // Convert is enabled when a document is flagged or at least one PDF is recorded. The
        // view lifecycle is the owner here, so this observer stays active until the view is
        // destroyed.
        viewModel.hasDoc.observe(viewLifecycleOwner) {
            // hasPdf is a plain collection, so changing it alone does not re-run this check; only
            // a new hasDoc value does.
            if (viewModel.hasDoc.value == true || viewModel.hasPdf.isNotEmpty()) {
                enableConvert()
            } else {
                disableConvert()
            }
        }
        viewModel.listFile.observe(this, FunctionObserver(EmptyListHandler(this), 1))
        // Masks out the night bits of uiMode, so the dark palette is used only when the system
        // reports night mode.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            binding.chipGroup.forEach {
                if (it is Chip) {
                    it.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }
            }
            binding.layoutTitle.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color_dark
                )
            )
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.main_color_dark
                )
            )
            selectedTabColor = ContextCompat.getColor(requireActivity(), R.color.white)
            unselectedTabColor = ContextCompat.getColor(requireActivity(), R.color.main_tab_unselected)
        } else {
            binding.chipGroup.forEach {
                if (it is Chip) {
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                }
            }
            binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
            selectedTabColor =
                ContextCompat.getColor(requireActivity(), R.color.main_tab_selected)
            unselectedTabColor = ContextCompat.getColor(requireActivity(), R.color.main_tab_unselected)
            binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.blue_m))
        }
    }

    /**
     * Maps each checked chip to a type code by comparing its label with the localized strings,
     * with 0 for any other label. It then replaces the view model's filter list in place and
     * re-runs the search with the current text. If only the PDF chip is checked, the list becomes
     * [3]; if nothing is checked, the list is empty and the search still runs.
     */
    fun updateSelectedTypes(list:List<Int>, chipGroup: ChipGroup){
        val mutableList = mutableListOf<Int>()
        list.forEach {
            // file type codes used by the view model's filter
            mutableList.add(when(chipGroup.findViewById<Chip>(it).text.toString()){
                getString(R.string.word) -> 1
                getString(R.string.pdf) -> 3
                getString(R.string.power_point) -> 4
                getString(R.string.excel) -> 2
                getString(R.string.screenshot) -> 6
                getString(R.string.txt) -> 5
                else -> 0
            })
        }
        val filters = viewModel.list
        filters.clear()
        filters.addAll(mutableList)
        viewModel.search(viewModel.searchText)
    }

    /**
     * Wires every control once the view exists. The back callback is bound to viewLifecycleOwner,
     * so it is removed with the view.
     */
    override fun initListener() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }

            })


        binding.btnBack.setOnClickListener(ClickDispatcher(this, 4))
        // Only a submitted query filters, and a null query does nothing; typed text is ignored
        // until submit, and returning false leaves the SearchView's own submit handling in place.
        binding.layoutSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                  override fun onQueryTextSubmit(query: String?): Boolean {
                      if (query != null) {
                          viewModel.search(query)
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }

        })
        binding.chipGroup.setOnCheckedChangeListener(
            PermissionCallbackAdapter(this)
        )

        // Swipes and tab clicks both end here, so tab underline and text colours follow the page
        // actually shown.
        binding.vpData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    ZERO_INDEX -> {
                        showNewFileTab()
                    }
                    1 -> {
                        binding.vlNewFile.setInvisible()
                        binding.vlTemplate.setVisible()
                        binding.tvRecent.setTextColor(unselectedTabColor)
                        binding.tvAll.setTextColor(selectedTabColor)
                    }
                }
            }
        })
        binding.lnReplaceOrigin.setOnClickListener(ActionClickDispatcher(this, 4))
        // Forwards to the host activity's upgrade button, which needs the activity's binding to be
        // a ToolFilesBinding.
        binding.tvUpgrade.clicks {
            (toolActivity.binding as ToolFilesBinding).btnUpgrade.performClick()
        }
        binding.tvRecent.setOnClickListener(ActionClickListener(this, 5))
        binding.tvAll.setOnClickListener(ViewClickListener(this, 5))
        closeSearchImageView.setOnClickListener(DialogClickListener(this, 4))
        // The search button opens the search bar (the dispatcher's SelectFileFragment branch sets
        // the view model's search flag, which SearchToggleHandler follows).
        binding.btnSearch.setOnClickListener(app.ui.dialog.DialogClickListener2(this, 5))
        binding.btnUpgrade.setOnClickListener(ButtonClickListener(this, 5))
        binding.btnConvert.setOnClickListener(ClickHandler(this, 7))
    }

    /**
     * Back first closes an open search bar by clearing showNewFile, and leaves the screen only
     * when the bar is already closed.
     */
    fun handleBack() {
        if (viewModel.showNewFile.value == true) {
            viewModel.showNewFile.value = false
        }
        else {
           goBack()
        }

    }
    /**
     * Marks the recent page (position 0) as selected; initConfig also calls it before the tab
     * colours are assigned.
     */
    fun showNewFileTab() {
        binding.vlNewFile.setVisible()
        binding.vlTemplate.setInvisible()
        binding.tvAll.setTextColor(unselectedTabColor)
        binding.tvRecent.setTextColor(selectedTabColor)
    }

    /**
     * Convert is gated on tbCv's enabled state, which only the hasDoc observer changes.
     */
    private fun disableConvert() {
        binding.tbCv.isEnabled = false
    }
    private fun enableConvert() {
        binding.tbCv.isEnabled = true
    }

    /**
     * For VIP users, leaving this screen also cancels the shared file scan and marks scanning as
     * stopped.
     */
    override fun onDestroy() {
        DocFileProvider.allFiles.forEach {
            it.isSelected = false
        }
        if(sharedPref.isVip()){
            DocFileProvider.scanJob?.cancel(null)
            DocFileProvider.isScanning = false
        }

        super.onDestroy()
    }

    /**
     * Checked on every resume, so a user who became VIP while elsewhere loses the upgrade banner
     * and its shadow on return.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPref.isVip()) {
            binding.cslUpgrade.gone()
            binding.frShadow.gone()
        }
    }



    /** The binding as its own type (Java and the search toggle read it this way). */
    fun castBinding(): FragmentSelectFileBinding = binding

    companion object {
        const val ZERO_INDEX = 0

        /**
         * Static form of castBinding, for Java callers that hold only the fragment.
         */
        @JvmStatic
        fun castBinding(fragment: SelectFileFragment): FragmentSelectFileBinding = fragment.binding
        @JvmStatic
        fun newInstance(toolFile: ToolFile) = SelectFileFragment().apply {
            arguments = bundleOf(
                "bundle_tool_file" to toolFile
            )
        }
    }


}

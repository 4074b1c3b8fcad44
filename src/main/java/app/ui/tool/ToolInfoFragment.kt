/*
 * Shows one document tool before it is used: its name, a list of feature notes, an upgrade card
 * and a select-file button. initConfig reads a ToolFile from "bundle_tool_file" and colours the
 * header and background for night or day mode. It then chooses the notes by comparing the tool's
 * name with localized string resources and passes them to FeatureAdapter. The select-file button
 * opens SelectFileFragment for VIP users and otherwise triggers the upgrade click. That click
 * checks connectivity, reports the result to AdManager's network listener, and then shows
 * InitFailedDialog when offline or opens the subscription activity when online. onResume hides the
 * upgrade card once the user is VIP.
 */
package app.ui.tool

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FeatureAdapter
import n4.ToolInfoBinding
import app.util2.setDebouncedClick as setOnClick
import app.prefs.AppPreferences
import app.ui.dialog.InitFailedDialog
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import ads.AppUtils
import ads.FragmentUtils
import ads.AdManager
import javax.inject.Inject

class ToolInfoFragment : MvpHiltFragment<ToolInfoBinding, app.docs.ui.BasePresenter<*, *>>() {
    /**
     * Filled in initConfig only by appending, and never cleared first; it is the list the adapter
     * receives.
     */
    val notes = ArrayList<String>()
    /**
     * Assigned in initConfig; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var toolFile: ToolFile

    lateinit var adapter: FeatureAdapter
    /**
     * Injected; its isVip flag gates file selection and the upgrade card.
     */
    @Inject
    lateinit var sharedPref: AppPreferences

    override fun bindingView(): ToolInfoBinding {
        // Inflated without a parent; the root must be a ConstraintLayout, because it is cast when
        // the binding is returned.
        val view = layoutInflater.inflate(R.layout.fragment_tool_info, null, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.btn_back
        val btnBack = AppUtils.findChildViewById(view, R.id.btn_back) as FrameLayout?
        if (btnBack != null) {
            missingId = R.id.btnSelectFile
            val btnSelectFile = AppUtils.findChildViewById(view, R.id.btnSelectFile) as ShadowLayout?
            if (btnSelectFile != null) {
                missingId = R.id.btnUpgrade
                val btnUpgrade = AppUtils.findChildViewById(view, R.id.btnUpgrade) as ShadowLayout?
                if (btnUpgrade != null) {
                    missingId = R.id.cslUpgrade
                    val cslUpgrade = AppUtils.findChildViewById(view, R.id.cslUpgrade) as ConstraintLayout?
                    if (cslUpgrade != null) {
                        missingId = R.id.frShadow
                        // Looked up as a plain View, because only its visibility is changed later.
                        val frShadow = AppUtils.findChildViewById<View>(view, R.id.frShadow)
                        if (frShadow != null) {
                            missingId = R.id.imageView
                            val imageView = AppUtils.findChildViewById(view, R.id.imageView) as ImageView?
                            if (imageView != null) {
                                missingId = R.id.layout_title
                                val layoutTitle = AppUtils.findChildViewById(view, R.id.layout_title) as LinearLayout?
                                if (layoutTitle != null) {
                                    missingId = R.id.rcvFeature
                                    val rcvFeature = AppUtils.findChildViewById(view, R.id.rcvFeature) as RecyclerView?
                                    if (rcvFeature != null) {
                                        missingId = R.id.tvContentUpgrade
                                        val tvContentUpgrade =
                                            AppUtils.findChildViewById(view, R.id.tvContentUpgrade) as TextView?
                                        if (tvContentUpgrade != null) {
                                            missingId = R.id.tvFeature
                                            val tvFeature = AppUtils.findChildViewById(view, R.id.tvFeature) as TextView?
                                            if (tvFeature != null) {
                                                missingId = R.id.tvSelect
                                                val tvSelect = AppUtils.findChildViewById(view, R.id.tvSelect) as TextView?
                                                if (tvSelect != null) {
                                                    missingId = R.id.tvTitleScreen
                                                    val tvTitleScreen =
                                                        AppUtils.findChildViewById(view, R.id.tvTitleScreen) as TextView?
                                                    if (tvTitleScreen != null) {
                                                        missingId = R.id.tvUpgrade
                                                        val tvUpgrade =
                                                            AppUtils.findChildViewById(view, R.id.tvUpgrade) as TextView?
                                                        if (tvUpgrade != null) {
                                                            return ToolInfoBinding(view as ConstraintLayout, btnBack,
                                                                btnSelectFile, btnUpgrade, cslUpgrade, frShadow,
                                                                imageView, layoutTitle, rcvFeature, tvContentUpgrade,
                                                                tvFeature, tvSelect, tvTitleScreen, tvUpgrade)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacked the upgrade text, the message would name tvUpgrade in
        // full resource-name form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initConfig(bundle: Bundle?) {
        // The non-null assertion throws NullPointerException when the arguments are absent or hold
        // no ToolFile under this key.
        toolFile = arguments?.getParcelable("bundle_tool_file")!!
        // Masking keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // take the else branch.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_color_dark))
                binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.main_color_dark))
            }
            else -> {
                binding.layoutTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.blue_m))
                binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
            }
        }
        // If the layout sets marquee ellipsizing on this text, being selected is what lets it
        // scroll.
        binding.tvFeature.setSelected(true)
        binding.tvTitleScreen.text = toolFile.name
        adapter = FeatureAdapter()
        // Matching compares the tool name with strings in the current locale, so the name must
        // come from the same resources. A name that matches no branch leaves notes empty and the
        // list blank. For example, the compress tool gets two notes, feature 5 and feature 6.
        when {
            toolFile.name == getString(R.string.convert_to_pdf) -> {
                notes.add(getString(R.string.note_feature_3))
                notes.add(getString(R.string.note_feature_4))
            }
            toolFile.name == getString(R.string.convert_pdf_to_word) -> {
                notes.add(getString(R.string.note_feature_1))
                notes.add(getString(R.string.note_feature_2))
                notes.add(getString(R.string.note_feature_12))
            }
            toolFile.name == getString(R.string.pdf_compress) -> {
                notes.add(getString(R.string.note_feature_5))
                notes.add(getString(R.string.note_feature_6))
            }
            toolFile.name == getString(R.string.pdf_to_text) -> {
                notes.add(getString(R.string.note_feature_9))
            }
            toolFile.name == getString(R.string.pdf_to_image) -> {
                notes.add(getString(R.string.note_feature_7))
                notes.add(getString(R.string.note_feature_8))
                notes.add(getString(R.string.note_feature_17))
            }
            toolFile.name == getString(R.string.zip_makers) -> {
                notes.add(getString(R.string.note_feature_15))
                notes.add(getString(R.string.note_feature_16))
            }
        }
        // Called after every branch, so the adapter receives the list only once it is fully built.
        adapter.set(notes)
        binding.rcvFeature.adapter = adapter
    }

    override fun initListener() {
        backListener(binding.btnBack) {
            // Going back only removes this fragment; the file-selection flow is not started.
            AppUtils.removeFragment(this)
        }
        binding.tvUpgrade.setOnClick {
            val connectivityManager = App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, which the checks below
            // treat as offline.
            val activeNetwork = connectivityManager.activeNetworkInfo
            // The listener, if one is registered, is told the state before branching: true only
            // for a network that is connected or connecting.
            AdManager.networkListener?.onNetworkStateChanged(activeNetwork?.isConnectedOrConnecting == true)
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
                FragmentUtils.showDialog(this, InitFailedDialog())
            }else {
                startActivity(LifeTimeSubscriptionActivity.createIntent(requireActivity()))
            }
        }
        binding.btnSelectFile.setOnClick {
            // VIP status is read at click time, so a purchase made after the screen opened takes
            // effect without rebuilding it.
            if (sharedPref.isVip) {
                AppUtils.replaceFragmentOnActivity(this, SelectFileFragment.newInstance(toolFile))
            } else {
                // Sends non-VIP users through the same connectivity check and upgrade flow as
                // tapping the upgrade text.
                binding.tvUpgrade.performClick()
            }
        }
    }

    /**
     * Runs on every resume, including the return from the subscription activity, so a completed
     * purchase hides the upgrade card. Nothing here makes those views visible again.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPref.isVip) {
            binding.cslUpgrade.visibility = View.GONE
            binding.frShadow.visibility = View.GONE
            // The select label changes only for VIP users; for everyone else the layout's own text
            // stays.
            binding.tvSelect.text = getString(R.string.select_file)
        }
    }
}

/*
 * Shows a feedback screen where the user picks a feedback type from a spinner and types a message
 * before submitting. bindingView inflates the layout and wraps its views in a binding. initConfig
 * then sets the theme colours, the disabled submit state, keyboard focus and the five spinner
 * entries, and preselects the type passed in the intent. initListener wires the text watcher,
 * which switches the submit button on and off, and the spinner listener, which keeps the adapter's
 * isSelect flags and feedbackType in step. adapterSpinnerSuggestion and feedbackType are lateinit
 * and set in initConfig, so it must run before the spinner callback fires; onResume shows a thanks
 * dialog while shouldSendFeedback is true.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvifen.fileviewer.documentreader.manipulation.customview.CustomSpinner
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout
import com.zalvifen.fileviewer.documentreader.manipulation.model.TypeFeedback
import com.alldocumentreader.office.reader.fileviewer.doc.R
import androidx.core.content.ContextCompat
import n4.FeedbackBinding
import app.detaildoc.ToolbarClickListener
import app.ui.dialog.DocumentActionClickListener
import app.ui.dialog.SwitchClickListener
import app.ui.dialog.ThanksDialog
import settings.BaseFeedbackActivity
import settings.TypeFeedbackAdapter
import androidx.viewbinding.ViewBindings as ViewBindingUtil
import app.docs.ui.BasePresenter

class FeedbackActivity : BaseFeedbackActivity<FeedbackBinding, BasePresenter<*, *>>() {
    /**
     * Text of the chosen feedback type. It is set once in initConfig and replaced on each spinner
     * selection after the first.
     */
    lateinit var feedbackType: String
    @JvmField var shouldSendFeedback = false
    lateinit var adapterSpinnerSuggestion: TypeFeedbackAdapter
    /**
     * Holds the same list instance the adapter is built with, so it fixes the spinner's order.
     */
    private var feedbackTypes: ArrayList<TypeFeedback> = ArrayList()
    /**
     * Starts true so that only the first onItemSelected call is swallowed.
     */
    private var ignoreNextSelection = true
    /**
     * The layout is inflated with no parent and attachToRoot false, so the returned root is not
     * yet attached to any view tree.
     */
    override fun bindingView(): FeedbackBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.btn_back
        val btnBack = ViewBindingUtil.findChildViewById(view, R.id.btn_back) as FrameLayout?
        if (btnBack != null) {
            id = R.id.btn_submit
            val btnSubmit = ViewBindingUtil.findChildViewById(view, R.id.btn_submit) as TextView?
            if (btnSubmit != null) {
                id = R.id.edt_input
                val edtInput = ViewBindingUtil.findChildViewById(view, R.id.edt_input) as EditText?
                if (edtInput != null) {
                    id = R.id.ivDropSpinner
                    val ivDropSpinner = ViewBindingUtil.findChildViewById(view, R.id.ivDropSpinner) as ImageView?
                    if (ivDropSpinner != null) {
                        id = R.id.layout_title
                        val layoutTitle = ViewBindingUtil.findChildViewById(view, R.id.layout_title) as LinearLayout?
                        if (layoutTitle != null) {
                            id = R.id.lnEdit
                            val lnEdit = ViewBindingUtil.findChildViewById(view, R.id.lnEdit) as LinearLayout?
                            if (lnEdit != null) {
                                id = R.id.shaw_btn_submit
                                val shawBtnSubmit = ViewBindingUtil.findChildViewById(view, R.id.shaw_btn_submit) as ShadowLayout?
                                if (shawBtnSubmit != null) {
                                    id = R.id.spinner
                                    val spinner = ViewBindingUtil.findChildViewById(view, R.id.spinner) as CustomSpinner?
                                    if (spinner != null) {
                                        id = R.id.tv1
                                        val tv1 = ViewBindingUtil.findChildViewById(view, R.id.tv1) as TextView?
                                        if (tv1 != null) {
                                            // All nine lookups succeeded. The root must be a
                                            // ConstraintLayout, or the cast throws
                                            // ClassCastException.
                                            return FeedbackBinding(
                                                view as ConstraintLayout, btnBack, btnSubmit, edtInput, ivDropSpinner,
                                                layoutTitle, lnEdit, shawBtnSubmit, spinner, tv1
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one that came back null. getResourceName
        // gives the full package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun initConfig(bundleExtra: Bundle?) {
        // With no bundle, or no such key, the flag is false.
        shouldSendFeedback = bundleExtra?.getBoolean(KEY_SEND_FEED_BACK) ?: false
        binding.lnEdit.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_inside_grey)

            // Khi chạy Light mode
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                // In night mode the title keeps whatever background the layout gives it.
                binding.layoutTitle.setBackgroundColor(getColor(R.color.main_color))
            }

        // A null or empty extra falls back to the first type's text, so the loop below selects
        // index 0. An extra equal to the feedback_type3 text selects index 2. Text that matches no
        // entry leaves every item unselected and the spinner at its default.
        feedbackType = intent?.getStringExtra(KEY_TYPE_FEEDBACK).let {
            if (it.isNullOrEmpty()) getString(R.string.feedback_type1) else intent?.getStringExtra(KEY_TYPE_FEEDBACK).toString()
        }

        // The input starts empty, so submit starts grey and disabled.
        updateSubmitState(false)

        // If focusing or showing the keyboard throws, the exception is printed and setup carries
        // on.
        try {
            binding.edtInput.requestFocus()
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.edtInput, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Entries are added in this order, so feedback_type1 through feedback_type5 sit at spinner
        // positions 0 to 4.
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_type1)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_type2)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_type3)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_type4)))
        feedbackTypes.add(TypeFeedback(getString(R.string.feedback_type5)))
        adapterSpinnerSuggestion = TypeFeedbackAdapter(this, feedbackTypes)
        binding.spinner.adapter = adapterSpinnerSuggestion

        // The match is on exact text. If two entries shared a text, both would be flagged and the
        // spinner would end on the later index.
        feedbackTypes.forEachIndexed { index, feedback ->
            if (feedback.content == feedbackType) {
                feedback.isSelect = true
                binding.spinner.setSelection(index)
            }
        }

    }

    override fun initListener() {
        binding.btnBack.setOnClickListener(ToolbarClickListener(this,5))
        binding.btnSubmit.setOnClickListener(
            DocumentActionClickListener(
                this,
                2,
            )
        )
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Any non-empty text enables submit, including text made only of spaces. Clearing the
            // field disables it again. A null sequence changes nothing.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                s?.let {
                    if (it.toString() != "") {
                        updateSubmitState(true)
                    } else {
                        updateSubmitState(false)
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {

                // A Spinner reports its initial selection once after layout. Skipping that call
                // keeps the preselection made in initConfig.
                if (ignoreNextSelection) {
                    ignoreNextSelection = false
                    return
                }

                // Every flag is cleared first, so afterwards only the item at position carries
                // isSelect.
                adapterSpinnerSuggestion.items.forEachIndexed { index, item ->
                    item.isSelect = false
                }
                adapterSpinnerSuggestion.getItem(position)?.isSelect = true
                // Redraws the rows so the new selected marker shows.
                adapterSpinnerSuggestion.notifyDataSetChanged()
                feedbackType = adapterSpinnerSuggestion.getItem(position)?.content.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The drop-down icon follows the spinner's open and closed state.
        binding.spinner.setSpinnerEventsListener(object : CustomSpinner.SpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner) {
                binding.ivDropSpinner.setImageResource(R.drawable.ic_dropdown_open)
            }

            override fun onSpinnerClosed(spinner: Spinner) {
                binding.ivDropSpinner.setImageResource(R.drawable.ic_dropdown_close)
            }
        })
        binding.ivDropSpinner.setOnClickListener(SwitchClickListener(this,
            3))
    }

    /**
     * Both branches set shadowEnabled to true and differ only in colours, isEnabled and
     * shadowActive. requestLayout and invalidate make the ShadowLayout measure and draw again with
     * the new state.
     */
    private fun updateSubmitState(isSubmitActive: Boolean) {
        if (isSubmitActive) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_main_color)
            binding.btnSubmit.setTextColor(getColor(R.color.white))
            binding.btnSubmit.isEnabled = isSubmitActive
            binding.shawBtnSubmit.shadowEnabled = true
            binding.shawBtnSubmit.shadowActive = isSubmitActive
            binding.shawBtnSubmit.requestLayout()
            binding.shawBtnSubmit.invalidate()

        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_gray)
            binding.btnSubmit.setTextColor(getColor(R.color.main_description))
            binding.btnSubmit.isEnabled = isSubmitActive
            binding.shawBtnSubmit.shadowEnabled = true
            binding.shawBtnSubmit.shadowActive = isSubmitActive
            binding.shawBtnSubmit.requestLayout()
            binding.shawBtnSubmit.invalidate()
        }
    }

    /**
     * The dialog is shown on every resume for as long as the flag stays true.
     */
    override fun onResume() {
        super.onResume()
        if (shouldSendFeedback) {
            ThanksDialog().show(supportFragmentManager, ThanksDialog::class.java.simpleName)
        }
    }

    /**
     * Stores the flag under the same key that initConfig reads from its bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SEND_FEED_BACK, shouldSendFeedback)
    }

    companion object {
        /** The companion under the name the submit listener reads it by. */
        @JvmField
        val companion: Companion = this
        /**
         * Bundle key for the boolean that triggers the thanks dialog.
         */
        const val KEY_SEND_FEED_BACK = "key_send_feed_back"
        /**
         * Intent extra key holding the type text to preselect. It is compared as exact text with
         * the spinner entries.
         */
        const val KEY_TYPE_FEEDBACK = "key_type_feedback"
    }
}

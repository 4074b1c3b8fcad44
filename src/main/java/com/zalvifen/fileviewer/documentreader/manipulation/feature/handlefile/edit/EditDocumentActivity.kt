/*
 * Hosts the document editor for a DocFile passed in the Intent. It switches the toolbar to edit
 * mode, wires the undo, redo, back and search-clear buttons, and hands editor callbacks to
 * EditActionsHandler. Leaving goes through onBackPressed: an unmodified document returns straight
 * to the viewer, while a modified one shows SaveQuestionDialog, whose callbacks either save
 * through mNUIView and log an analytics event, or reopen the viewer. A template session deletes
 * the file behind docUri when leaving without saving. A SlideEvent from EventBus pins the screen
 * to portrait for two seconds; EventBus is registered in onCreate and unregistered in onDestroy.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit

import app.remoteconfig.RemoteConfigHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.main.ActionHandler
import app.dialog.LoadingDialog
import app.prefs.AppPreferences
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.artifex.sonui.editor.SOEditText
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.dialog.ActionClickDispatcher
import app.ui.dialog.ClickDispatcher2
import app.ui.dialog.DialogClickListener
import app.ui.dialog.SaveQuestionDialog
import app.edit.ClearSearchAction
import app.edit.EditActionsHandler
import app.edit.HiltEditActivity
import app.edit.OrientationSetter
import app.event.SlideEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.openDocumentFile
import app.util2.ViewExtensionsKt.setGone
import app.util2.setDebouncedClick
import app.util2.ViewExtensionsKt.setVisible
import app.util2.showBaseDialog as showFragmentDialog
import app.util2.showToast
import java.io.File

class EditDocumentActivity : HiltEditActivity(), SaveQuestionDialog.SaveQuestionListener {
    /**
     * Taken from the launching Intent's data; for templates its path is the file removed by
     * deleteTempFile.
     */
    @JvmField var docUri: Uri? = null
    private lateinit var ivBack: ImageView
    /**
     * Set from the "IS_TEMPLATE" extra; it picks between the create and save analytics events and
     * allows file deletion on exit.
     */
    private var isTemplate = false
    /**
     * Colour resource for the toolbar and status bar in day mode, also passed on when reopening
     * the viewer; it defaults to R.color.main_color.
     */
    private var colorId = 0
    private var docFile: DocFile? = null
    private lateinit var toolbar: ConstraintLayout
    private lateinit var layoutMenu: LinearLayout
    private lateinit var layoutAd: FrameLayout
    private lateinit var layoutToolbarView: LinearLayout
    private lateinit var layoutToolbarEdit: LinearLayout
    private lateinit var btnUndo: FrameLayout
    private lateinit var btnRedo: FrameLayout
    /**
     * Created afresh on each SlideEvent so that onDestroy can drop its pending orientation
     * callback.
     */
    private var handler: Handler? = null
    private var pageIndex = 0

    /** 0 = save the document, 1 = export it as PDF (set by EditActionsHandler, read by ActionHandler). */
    @JvmField var saveType = 0

    lateinit var sharedPref: AppPreferences

    lateinit var dialogLoading: LoadingDialog
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; results go to ActionHandler.
     */
    @JvmField val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(), ActionHandler(this)
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called from SaveQuestionDialog. With an editor view present it saves and logs one event:
     * files_create for templates, otherwise a per-type event, so type 2 gives
     * files_edit_excel_save and type 3 falls to files_edit_other_save. Without the view it reports
     * the error and leaves through the base back handling, bypassing this class's override.
     */
    override fun onSaveClicked() {
        if (mNUIView != null) {
            mNUIView.save(true)
            if (!isTemplate) {
                // No event is logged when the activity was started without a DocFile.
                docFile?.let {
                    val type = it.getIdType()
                    val bundle = RemoteConfigHelper.eventBundle
                    // The shared bundle is cleared first so that keys from earlier events are not
                    // sent along.
                    bundle.clear()
                    bundle.putBoolean("saveFileType", true)
                    // document type: 1 word, 2 excel, 4 powerpoint
                    val eventName = when (type) {
                        1 -> "files_edit_word_save"
                        2 -> "files_edit_excel_save"
                        4 -> "files_edit_ppt_save"
                        else -> "files_edit_other_save"
                    }
                    FirebaseAnalytics.getInstance(App.getAppContext()).logEvent(eventName, bundle)
                }
            } else {
                val bundle = RemoteConfigHelper.eventBundle.apply {
                    clear()
                    putBoolean("createFile", true)
                }
                FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("files_create", bundle)
            }
        } else {
            showToast(R.string.sodk_editor_error_saving_document)
            RemoteConfigHelper.logFileSaveFailure()
            super.onBackPressed()
        }
    }

    /**
     * The template file is removed before returning to the viewer, so discarded template work
     * leaves nothing on disk.
     */
    override fun onDiscardClicked() {
        deleteTempFile()

        openDocumentView()
    }

    /**
     * Closes this screen through focusFinish and reopens the same DocFile in the viewer with the
     * current colour; with no DocFile it only closes.
     */
    fun openDocumentView() {
        focusFinish()
        docFile?.let {
            openDocumentFile(it, colorID = colorId)
        }
    }

    private fun deleteTempFile() {
        // Non-template documents are never deleted here; only a template's non-empty docUri path
        // is.
        if (isTemplate) {
            docUri?.path?.let {
                if (it.isNotEmpty()) File(it).delete()
            }
        }
    }

    override fun onBackPressed() {
        // Hides the soft keyboard first so it does not stay over the dialog or the next screen.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

        if (isDocModified()) {
            showFragmentDialog(this, SaveQuestionDialog())
        } else {
            deleteTempFile()

            openDocumentView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        dialogLoading = LoadingDialog(this)

        colorId = intent.getIntExtra("color_id", R.color.main_color)
        val file = intent.getParcelableExtra<DocFile?>("intent_doc_file")
        docFile = file
        RemoteConfigHelper.logCrashMessage(
            "editDocument-${
                file?.getFile()
            }"
        )
        docUri = intent.data
        isTemplate = intent.getBooleanExtra("IS_TEMPLATE", false)
        ivBack = findViewById(R.id.imv_back)
        toolbar = findViewById(R.id.toolbar)
        layoutMenu = findViewById(R.id.layout_menu)
        layoutAd = findViewById(R.id.layout_load_ad)
        layoutToolbarView = findViewById(R.id.layout_toolbar_view)
        layoutToolbarEdit = findViewById(R.id.layout_toolbar_edit)
        btnUndo = findViewById(R.id.btn_undo)
        btnRedo = findViewById(R.id.btn_redo)

        // The footer and the ad area are always hidden in the editor.
        setGone(findViewById<View>(R.id.footer_lead))
        setGone(layoutAd)
        // documents of type 3 have no undo/redo
        if (file?.getIdType() == 3) {
            setGone(btnUndo)
            setGone(btnRedo)
        }

        //init view
        file?.let {
            setTypeDoc(it.getIdType())
            try {
                val mClearSearch = findViewById<AppCompatImageView>(R.id.clearS)
                mClearSearch.setDebouncedClick(
                    onClick = ClearSearchAction(
                        findViewById<SOEditText?>(R.id.search_text_input), this
                    )
                )
            } catch (ignored: Exception) {
            }
        }

        setGone(layoutMenu)
        setGone(layoutToolbarView)
        setVisible(layoutToolbarEdit)
        // In night mode the dark main colour is used and colorId is ignored.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.statusBarColor = getColor(R.color.main_color_dark)
            toolbar.setBackgroundColor(getColor(R.color.main_color_dark))
        } else {
            window.statusBarColor = getColor(colorId)
            toolbar.setBackgroundColor(getColor(colorId))
        }

        //init Event
        ivBack.setOnClickListener(ClickDispatcher2(this, 2))
        val btnUndoInit = findViewById<Button>(R.id.undo_button)
        // The toolbar undo and redo frames forward clicks to the editor's own undo_button and
        // redo_button views.
        btnUndo.setOnClickListener(ActionClickDispatcher(btnUndoInit, 2))
        val btnRedoInit = findViewById<Button>(R.id.redo_button)
        btnRedo.setOnClickListener(DialogClickListener(btnRedoInit, 2))

        mNUIView.getNuiView().setViewDocCall(EditActionsHandler(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the delayed OrientationSetter so it does not run after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    fun onSlideEvent(event: SlideEvent) {

        // Portrait is forced at once; OrientationSetter runs 2000 ms later on the main thread.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed(
            OrientationSetter(this@EditDocumentActivity),
            2000
        )
    }
}

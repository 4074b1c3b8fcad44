/*
 * Gathers the document helpers and UI extensions used across the app. Opening runs through
 * openDocumentFile, which checks that the file exists and turns it into a file URI, then through
 * openDocument. openDocument waits for the interstitial ad callback before it logs analytics,
 * records the recent file, builds the intent and grants URI read access to every activity that can
 * handle it. The analytics steps share RemoteConfigHelper.eventBundle, so each use clears it
 * before adding its key. The two top-level functions that take a defaults mask let Java callers
 * choose which arguments take their Kotlin defaults.
 */
@file:JvmName("DocumentUtilsKt")

package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ads.AdFinishedListener
import app.ads.InterstitialAdManager
import app.config.DocFileProvider
import app.config.SetRecentFileTask
import app.event.ShowPopupEvent
import app.prefs.AppPreferences
import app.remoteconfig.RemoteConfigHelper
import app.storage.DocFileActionListener
import com.zalvifen.fileviewer.documentreader.App
import app.docs.ui.BaseActivity2
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.edit.EditDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.artifex.sonui.editor.BaseActivity
import com.artifex.sonui.editor.Utilities
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tom_roush.pdfbox.pdmodel.PDDocument

// Only PDFs are checked: true when the file cannot be opened with the given password
fun DocFile.isPasswordWrong(pass: String): Boolean {
    if (idType != 3) {
        return false
    }
    // A non-empty pass replaces the stored password before the attempt. An empty one leaves the
    // previous password in place, so a retry can reuse it.
    if (pass.isNotEmpty()) {
        password = pass
    }
    // Any exception from loading counts as a wrong password, including a missing or damaged file.
    // The document is closed right after a successful load.
    return try {
        PDDocument.load(File(file), password).close()
        false
    } catch (e: Exception) {
        true
    }
}

/**
 * Converts density-independent pixels to whole pixels and drops the fraction: 52dp at density 2.75
 * gives 143.0, and 10.5dp at density 1.5 gives 15.75, which becomes 15.
 */
fun Context.dpToPx(value: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}

fun Context.getColorCompat(colorID: Int): Int = androidx.core.content.ContextCompat.getColor(this, colorID)

fun AppCompatActivity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the keyboard only while an input method is taking text and some view holds focus;
    // otherwise nothing happens.
    if (inputMethodManager.isAcceptingText) {
        this.currentFocus?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}

fun Context.rateApp() {
    val sIsRateApp = AppPreferences(this)
    val uri = Uri.parse("market://details?id=${this.packageName}")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    // The store app is tried first, and only that path marks the app as rated. If no app handles
    // market: URIs, the web store page opens instead, and the app is not marked.
    try {
        startActivity(goToMarket)
        sIsRateApp.markRated()
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${this.packageName}"))
        )
    }
}

// Commits with state loss allowed once the fragment manager state can no longer change
fun BaseActivity.showDialogAllowingStateLoss(dialogFragment: DialogFragment) {
    if (canChangeFragmentManagerState()) {
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    } else {
        supportFragmentManager.beginTransaction()
            .add(dialogFragment, dialogFragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}

/**
 * Makes the same choice as showDialogAllowingStateLoss, for activities built on BaseActivity2: a
 * normal show while state can change, otherwise an add committed with state loss allowed. The
 * class simple name is the tag, so two dialogs of one class share a tag.
 */
fun BaseActivity2<*, *>.showDialogFragment(dialogFragment: DialogFragment) {
    if (canChangeFragmentManagerState()) {
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    } else {
        supportFragmentManager.beginTransaction()
            .add(dialogFragment, dialogFragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}

/**
 * Builds and shows the per-file options popup below v. Each of its eight buttons gets its own
 * listener object, which carries the DocFileActionListener, the file and the popup. Only the
 * rename and delete buttons' listeners also get the position.
 */
fun Context.showMoreOptionsPopup(
    v: View, docFile: DocFile, position: Int, listener: DocFileActionListener, copyFile: Boolean = false
) {
    val inflater = LayoutInflater.from(this)
    val popupView = inflater.inflate(R.layout.popup_more_option, null)
    val btnRead = popupView.findViewById<LinearLayout>(R.id.btn_read)
    val btnRename = popupView.findViewById<LinearLayout>(R.id.btn_rename)
    val btnShare = popupView.findViewById<LinearLayout>(R.id.btn_share)
    val btnDelete = popupView.findViewById<LinearLayout>(R.id.btn_delete)
    val btnInformation = popupView.findViewById<LinearLayout>(R.id.btn_information)
    val btnEliminate = popupView.findViewById<LinearLayout>(R.id.btnEliminate)
    val btnBlockFolder = popupView.findViewById<LinearLayout>(R.id.btnBlockFolder)
    val btnPrint = popupView.findViewById<LinearLayout>(R.id.btnPrint)

    val listButton = listOf(
        btnRead,
        btnRename,
        btnShare,
        btnDelete,
        btnInformation,
        btnEliminate,
        btnBlockFolder,
        btnPrint
    )

    // The eliminate button is made visible only when copyFile is true, which the recent-files
    // handler passes. The popup height comes from the button count, not from which buttons are
    // visible: 52dp times eight buttons gives 416dp, even when eliminate stays hidden.
    listButton.apply {
        if (copyFile) {
            btnEliminate.setVisible()
        }
    }

    // Create the PopupWindow
    val popupWindow = PopupWindow(
        popupView, ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(52.0f) * listButton.size, true
    )

    btnRead.setOnClickListener(
        DocFileActionClickListener(
            listener, docFile, popupWindow
        )
    )
    btnRename.setOnClickListener(
        IndexedDocActionClickListener(
            listener, docFile, position, popupWindow
        )
    )
    btnShare.setOnClickListener(
        DocFileDeleteClickListener(
            listener, docFile, popupWindow
        )
    )
    btnDelete.setOnClickListener(
        IndexedDocCopyClickListener(
            listener, docFile, position, popupWindow
        )
    )
    btnInformation.setOnClickListener(
        DocFileRenameClickListener(
            listener, docFile, popupWindow
        )
    )
    btnEliminate.setOnClickListener(
        DocFileShareClickListener(
            listener, docFile, popupWindow
        )
    )
    btnBlockFolder.setOnClickListener(
        DocFileDetailsClickListener(
            listener, docFile, popupWindow
        )
    )
    btnPrint.setOnClickListener(
        DocFileOpenClickListener(
            listener, docFile, popupWindow
        )
    )

    // ShowPopupEvent is posted with the row position after the popup shows, and the dismiss
    // listener gets the same position, so subscribers can pair the popup's opening and closing for
    // that row.
    popupWindow.showAsDropDown(v)
    org.greenrobot.eventbus.EventBus.getDefault().post(ShowPopupEvent(position))
    popupWindow.setOnDismissListener(PopupDismissEventListener(position))
}

/**
 * Shows a short snackbar with the app's background drawable and 14sp text in the snack_text color.
 * The styling is applied to the Material snackbar's own text view, found by its library id.
 */
fun Context.showSnackBar(view: View, messageID: Int) {
    val snackBar = Snackbar.make(view, getString(messageID), Snackbar.LENGTH_SHORT)
    snackBar.view.let { view ->
        view.setBackgroundResource(R.drawable.bg_snack_bar)
        (view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView).let { textView ->
            textView.setTextColor(getColorCompat(R.color.snack_text))
            textView.textSize = 14f
        }
    }
    snackBar.show()
}

fun Context.showToast(messageID: Int) {
    Toast.makeText(
        this, getString(messageID), Toast.LENGTH_SHORT
    ).show()
}

/**
 * Does all its work inside the ad callback's onFinished. Keyboard hiding, analytics, the
 * recent-file update and the activity start happen only after InterstitialAdManager reports the ad
 * finished. showInterstitial is handed to the ad manager unchanged.
 */
fun Activity.openDocument(data: Uri, startPage: Int = 0, isEdit: Boolean = false, isTemplate: Boolean = false,
                          isFavorite: Boolean = false, startOpen: Boolean = false,
                          colorID: Int = R.color.main_color, docFile: DocFile? = null, showInterstitial: Boolean = false) {
    val src = if (startOpen) "startOpen" else "startNormal"
    // The crash log records whether the open came from startOpen or from a normal open.
    RemoteConfigHelper.logCrashMessage("viewDocument-$src")
    InterstitialAdManager
        .showAd(this, object : AdFinishedListener {
            override fun onFinished() {
                Utilities.hideKeyboard(this@openDocument)
                // Templates log only create_document. Edits log a type-specific event and then
                // files_edit. Views log a type-specific event, record the file as recent and then
                // log files_view or files_view_open_with.
                if (isTemplate) {
                    RemoteConfigHelper.eventBundle.apply {
                        clear()
                        putBoolean("createDocument", true)
                    }.run {
                        FirebaseAnalytics.getInstance(App.appContext).logEvent("create_document", this)
                    }
                } else if (isEdit) {
                    docFile?.let {
                        val idType = it.idType
                        // Edit events cover only types 1, 2 and 4, so a type 3 file, for example,
                        // logs other_edit_files.
                        val event = when (idType) {
                            1 -> "files_edit_word"
                            2 -> "files_edit_excel"
                            4 -> "files_edit_ppt"
                            else -> "other_edit_files"
                        }
                        RemoteConfigHelper.eventBundle.apply {
                            clear()
                            putBoolean("editFileType", true)
                        }.run {
                            FirebaseAnalytics.getInstance(App.appContext).logEvent(event, this)
                        }
                    }
                    RemoteConfigHelper.eventBundle.apply {
                        clear()
                        putBoolean("editFile", true)
                    }.run {
                        FirebaseAnalytics.getInstance(App.appContext).logEvent("files_edit", this)
                    }
                } else {
                    docFile?.let {
                        val idType = it.idType
                        // For example, idType 5 logs files_view_txt, and an unlisted type such as
                        // 7 logs files_view_other.
                        val event = when (idType) {
                            1 -> "files_view_word"
                            2 -> "files_view_excel"
                            4 -> "files_view_ppt"
                            3 -> "files_view_pdf"
                            5 -> "files_view_txt"
                            6 -> "files_view_screenshot"
                            else -> "files_view_other"
                        }
                        RemoteConfigHelper.eventBundle.apply {
                            clear()
                            putBoolean("viewFileType", true)
                        }.let {
                            FirebaseAnalytics.getInstance(App.appContext).logEvent(event, it)
                        }
                    }
                    // Only the view path records the recent file here; edits and templates do not.
                    docFile?.let {
                        DocFileProvider.setRecentFile(it)
                    }
                    RemoteConfigHelper.eventBundle.apply {
                        clear()
                        putBoolean("viewFile", true)
                    }.run {
                        if (startOpen) {
                            FirebaseAnalytics.getInstance(App.appContext).logEvent("files_view_open_with", this)
                        } else {
                            FirebaseAnalytics.getInstance(App.appContext).logEvent("files_view", this)
                        }
                    }
                }

                // isEdit alone picks the target activity, while the IS_EDIT extra below can differ
                // from it.
                val intent = if (isEdit) {
                    Intent(this@openDocument, EditDocumentActivity::class.java)
                } else {
                    Intent(this@openDocument, ViewDocumentActivity::class.java)
                }

                intent.action = "android.intent.action.VIEW"
                intent.data = data
                intent.putExtra("STARTED_FROM_EXPLORER", true)
                intent.putExtra("START_PAGE", startPage)
                intent.putExtra("IS_TEMPLATE", isTemplate)
                docFile?.let {
                    // A type 3 file always gets IS_EDIT true. When it is opened for viewing, it
                    // still starts ViewDocumentActivity, but with IS_EDIT set.
                    if (it.idType == 3) {
                        intent.putExtra("IS_EDIT", true)
                    } else {
                        intent.putExtra("IS_EDIT", isEdit)
                    }
                } ?: kotlin.run {
                    intent.putExtra("IS_EDIT", isEdit)
                }
                intent.putExtra("intent_favorite", isFavorite)

                intent.putExtra("color_id", colorID)
                intent.putExtra("intent_doc_file", docFile)
                intent.putExtra("intent_start_open", startOpen)

                // Opens started from outside the app grant read access through the intent flag and
                // save the URI as a recent file on the IO dispatcher.
                if (startOpen) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // SetRecentFileTask is a compiled suspend lambda (CoroutineScope receiver).
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.IO).launch(
                        block = SetRecentFileTask(this@openDocument, data, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }

                // Read permission on data is granted to every activity that matches the intent
                // with MATCH_DEFAULT_ONLY. A SecurityException is only logged, and the start below
                // goes ahead regardless.
                try {
                    val packageManager: PackageManager = this@openDocument.packageManager
                    val resInfoList: List<ResolveInfo> =
                        packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        this@openDocument.grantUriPermission(
                            packageName,
                            data,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    }
                } catch (ex: SecurityException) {
                    Log.d("hahahaha", "changeMainScreen: ${ex.message}")
                }

                // A URI with no scheme is refused with an error toast. A URI from openDocumentFile
                // always has the file scheme, so it always passes this check.
                val scheme = intent.data?.scheme
                if (scheme != null && scheme.isNotEmpty()) {
                    this@openDocument.startActivity(intent)
                } else {
                    this@openDocument.showToast(R.string.sodk_editor_error_opening)
                }
            }
        }, showInterstitial)
}

fun Activity.openDocumentFile(docFile: DocFile, startPage: Int = 0, isEdit: Boolean = false, isTemplate: Boolean = false,
                              isFavorite: Boolean = false, startOpen: Boolean = false,
                              colorID: Int = R.color.main_color, showInterstitial: Boolean = false) {
    // The keyboard is hidden before the existence check. A missing file only shows a toast and
    // never reaches the ad step.
    Utilities.hideKeyboard(this)
    val file = File(docFile.file)
    if (!file.exists()) {
        showToast(R.string.title_file_not_exists)
    } else {
        val data = Uri.fromFile(file)
        openDocument(data, startPage, isEdit, isTemplate, isFavorite, startOpen, colorID, docFile, showInterstitial)
    }
}

/**
 * Shows a dialog tagged with its class name; once the activity's state is saved it is added with
 * state loss allowed instead.
 */
fun androidx.fragment.app.FragmentActivity.showBaseDialog(dialogFragment: DialogFragment) =
    ads.FragmentUtils.showDialog(this, dialogFragment)

/** Shows a dialog from a fragment, as a child of that fragment (ads.FragmentUtils.showDialog). */
fun androidx.fragment.app.Fragment.showDialog(dialogFragment: DialogFragment) =
    ads.FragmentUtils.showDialog(this, dialogFragment)

/**
 * Shows a toast from a fragment through ads.FragmentUtils.showToast; DocumentMenuHandler calls it
 * under the alias toast.
 */
fun androidx.fragment.app.Fragment.showToast(messageID: Int) = ads.FragmentUtils.showToast(this, messageID)

/**
 * Java form of [openDocument] with Kotlin's default-argument mask: bit 1 = data, 2 = startPage,
 * 4 = isEdit, 8 = isTemplate, 16 = isFavorite, 32 = startOpen, 64 = colorID, 128 = docFile,
 * 256 = showInterstitial take their default value.
 */
fun openDocument(activity: Activity, data: Uri, startPage: Int, isEdit: Boolean, isTemplate: Boolean,
                 isFavorite: Boolean, startOpen: Boolean, colorID: Int, docFile: DocFile?,
                 showInterstitial: Boolean, defaults: Int) {
    // Each set bit swaps in that argument's default, and data is always forwarded. For example,
    // defaults 66 (2 + 64) gives startPage 0 and main_color, while every other argument passes
    // through as given.
    activity.openDocument(
        data,
        if (defaults and 2 != 0) 0 else startPage,
        if (defaults and 4 != 0) false else isEdit,
        if (defaults and 8 != 0) false else isTemplate,
        if (defaults and 16 != 0) false else isFavorite,
        if (defaults and 32 != 0) false else startOpen,
        if (defaults and 64 != 0) R.color.main_color else colorID,
        if (defaults and 128 != 0) null else docFile,
        if (defaults and 256 != 0) false else showInterstitial
    )
}

/**
 * Java form of [openDocumentFile] with Kotlin's default-argument mask: bit 2 = startPage,
 * 4 = isEdit, 8 = isTemplate, 16 = isFavorite, 32 = startOpen, 64 = colorID,
 * 128 = showInterstitial take their default value.
 */
fun openDocumentFile(activity: Activity, docFile: DocFile, startPage: Int, isEdit: Boolean, isTemplate: Boolean,
                     isFavorite: Boolean, startOpen: Boolean, colorID: Int, showInterstitial: Boolean,
                     defaults: Int) {
    // Here bit 128 stands for showInterstitial, because docFile has no default. For example,
    // defaults 254 sets every default, giving page 0, all flags false, main_color and no
    // interstitial request.
    activity.openDocumentFile(
        docFile,
        if (defaults and 2 != 0) 0 else startPage,
        if (defaults and 4 != 0) false else isEdit,
        if (defaults and 8 != 0) false else isTemplate,
        if (defaults and 16 != 0) false else isFavorite,
        if (defaults and 32 != 0) false else startOpen,
        if (defaults and 64 != 0) R.color.main_color else colorID,
        if (defaults and 128 != 0) false else showInterstitial
    )
}

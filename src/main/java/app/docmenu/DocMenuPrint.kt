package app.docmenu

import android.content.Context
import app.docs.ui.BaseActivity2

/**
 * The context whose print service the home tabs' row menus use (DocumentMenuHandler, DocFileActions
 * print a PDF from here). No activity of the app wraps its base context, so it is the activity
 * itself, as for DetailDocTypeActivity.primaryBaseActivity.
 */
val BaseActivity2<*, *>.primaryBaseActivity: Context?
    get() = this

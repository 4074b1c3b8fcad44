/*
 * Gives Kotlin callers receiver-style wrappers over static Java helpers plus a few direct
 * SharedPreferences reads; each wrapper passes its receiver as the first argument. The JvmName
 * keeps the facade class name fixed for Java callers.
 */
@file:JvmName("ExtensionsKt")

package app.util2

import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

// Kotlin extension forms of the helpers in ViewExtensionsKt, PreferencesKt and FileUtilsKt (Java
// classes). Kotlin files import them from app.util2 (e.g. `import app.util2.setGone`).

fun View.setVisible() = ViewExtensionsKt.setVisible(this)

fun View.setGone() = ViewExtensionsKt.setGone(this)

fun View.setInvisible() = ViewExtensionsKt.setInvisible(this)

/** A click listener that ignores taps closer together than [delayMillis]. */
fun View.setDebouncedClick(delayMillis: Long = 600L, onClick: (View) -> Unit) {
    // Setting a listener replaces any earlier one on this view; the guard gets both the callback
    // and the view, with a default window of 600 ms.
    setOnClickListener(DoubleClickGuardListener(onClick, this, delayMillis))
}

/**
 * getString is seen as nullable here, so the elvis falls back to defaultValue whenever it returns
 * null and the result is never null; an absent key also yields defaultValue.
 */
fun SharedPreferences.getStringPref(key: String, defaultValue: String = ""): String =
    getString(key, defaultValue) ?: defaultValue

fun SharedPreferences.putStringPref(key: String, value: String) =
    PreferencesKt.putStringPref(this, key, value)

/**
 * Reads go straight to SharedPreferences while writes go through PreferencesKt; an absent key
 * returns defaultValue, which is 0 unless given.
 */
fun SharedPreferences.getLongPref(key: String, defaultValue: Long = 0L): Long = getLong(key, defaultValue)

fun SharedPreferences.putLongPref(key: String, value: Long) = PreferencesKt.putLongPref(this, key, value)

fun SharedPreferences.getBooleanPref(key: String, defaultValue: Boolean = false): Boolean =
    getBoolean(key, defaultValue)

fun SharedPreferences.putBooleanPref(key: String, value: Boolean) =
    PreferencesKt.putBooleanPref(this, key, value)

fun File.fileSizeMb(): Float = FileUtilsKt.fileSizeMb(this)

fun String.removeDiacritics(): String = FileUtilsKt.removeDiacritics(this)

/** Two-argument form of [FragmentActivity.showBaseDialog]. */
fun showBaseDialog(activity: FragmentActivity, dialog: DialogFragment) = ads.FragmentUtils.showDialog(activity, dialog)

/** Leaves a fragment screen that was added with AppUtils.replaceFragment. */
fun Fragment.goBack() = ads.AppUtils.removeFragment(this)

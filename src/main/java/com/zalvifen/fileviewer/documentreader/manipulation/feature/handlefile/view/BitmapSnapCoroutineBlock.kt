/*
 * A function object with the (scope, continuation) shape of a launch block. Invoking it starts a
 * suspend lambda that calls the suspend function BitmapSnapCoroutine(bitmap, activity) directly in
 * the given continuation. It returns that call's result or the suspension marker.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Java form of the suspend function [BitmapSnapCoroutine], used as a coroutine launch block:
 * `BuildersKt.launch(scope, null, null, new BitmapSnapCoroutine(bitmap, activity, null), ...)`.
 */
class BitmapSnapCoroutine(
    private val bitmap: Bitmap,
    private val activity: ViewDocumentActivity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { BitmapSnapCoroutine(bitmap, activity) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

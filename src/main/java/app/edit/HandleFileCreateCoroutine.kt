/*
 * Acts as a coroutine launch block: invoke runs invokeSuspend on the given continuation.
 * invokeSuspend looks up a display name for uri on the IO dispatcher with DisplayNameQueryTask and
 * posts it on the default EventBus as a SaveAsEvent.
 */
package app.edit

import android.net.Uri
import app.config.DisplayNameQueryTask
import app.event.SaveAsEvent as FileCreatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

class HandleFileCreateCoroutine(private val uri: Uri) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** Java form used as a launch block: HandleFileCreateCoroutine(uri, null). */
    constructor(uri: Uri, completion: Continuation<*>?) : this(uri)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { invokeSuspend() }
        // Returns COROUTINE_SUSPENDED if the block suspends, otherwise its result; the scope
        // argument is not used.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun invokeSuspend() {
        val displayName = withContext(Dispatchers.IO, DisplayNameQueryTask(uri, null) as suspend CoroutineScope.() -> String)
        org.greenrobot.eventbus.EventBus.getDefault().post(FileCreatedEvent(displayName))
    }
}

package app.edit

import android.net.Uri
import app.config.DisplayNameQueryTask
import app.event.FileCreatedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleFileCreateCoroutine(private val uri: Uri) {
    suspend fun invokeSuspend() {
        // The display name is looked up on the IO dispatcher, and the event carries the result.
        val displayName = withContext(Dispatchers.IO, DisplayNameQueryTask(uri))
        org.greenrobot.eventbus.EventBus.getDefault().post(FileCreatedEvent(displayName))
    }
}

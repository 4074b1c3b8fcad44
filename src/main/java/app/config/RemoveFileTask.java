/*
 * Removes one DocFile from every in-memory list kept on DocFileProvider and from the favorite and
 * recent tables, then posts a DocFileRemovedEvent. The lists are shared static state, so each
 * remove relies on DocFile equality and does nothing when the file is absent. The file on disk is
 * not touched here.
 */
package app.config;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import org.greenrobot.eventbus.EventBus;
import entity.Favorite;
import entity.Recent;
import app.event.DocFileRemovedEvent;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$removeFile$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class RemoveFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile $file;
    // List position passed through unchanged to the event; as a boxed Integer it may be null.
    public final Integer $position;

    public RemoveFileTask(DocFile docFile, Integer num, Continuation<? super RemoveFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$position = num;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveFileTask(this.$file, this.$position, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        RemoveFileTask task = new RemoveFileTask(this.$file, this.$position, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DocFileProvider.allFiles.remove(this.$file);
        // Each type keeps its own list, so the file is removed from all of them, not only from the
        // one matching its type id.
        for (DocType files : DocFileProvider.docTypes) {
            files.getFiles().remove(this.$file);
        }
        DocFileProvider.favoriteFiles.remove(this.$file);
        DocFileProvider.recentFiles.remove(this.$file);
        DocFileProvider.lastMonthFiles.remove(this.$file);
        // Both rows are built from the path read from $file; the other constructor arguments are
        // fixed values.
        DocFileProvider.instance.getFavoriteDao().delete(new Favorite(this.$file.getFile(), 0L, 2));
        DocFileProvider.instance.getRecentDao().delete(new Recent(this.$file.getFile(), 0L, 2));
        // Posted last, after all lists and tables are updated, carrying the position and the
        // file's type id.
        EventBus.getDefault().post(new DocFileRemovedEvent(this.$position, this.$file.getIdType()));
        return Unit.INSTANCE;
    }
}

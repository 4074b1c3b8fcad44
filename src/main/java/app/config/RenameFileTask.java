/*
 * Updates the app's records after a file is renamed to $newFile. The favorite and recent rows
 * under the old path are deleted, and the DocFile is repointed to the new name and path and moved
 * to the front of the recent list. Fresh rows are then written under the new path, and a
 * DocFileRenamedEvent with the list position is posted last. The file on disk is not renamed here.
 */
package app.config;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import org.greenrobot.eventbus.EventBus;
import entity.Favorite;
import entity.Recent;
import app.event.DocFileRenamedEvent;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$renameFile$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class RenameFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile $file;
    // Target file; only its name and path are read.
    public final File $newFile;
    public final Integer $position;

    public RenameFileTask(DocFile docFile, File file, Integer num, Continuation<? super RenameFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$newFile = file;
        this.$position = num;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenameFileTask(this.$file, this.$newFile, this.$position, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        RenameFileTask task = new RenameFileTask(this.$file, this.$newFile, this.$position, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // These deletes must run before setFile below, because $file.getFile() still returns the
        // old path here. Afterwards it would return the new path and the old rows would remain.
        DocFileProvider.instance.getFavoriteDao().delete(new Favorite(this.$file.getFile(), 0L, 2));
        DocFileProvider.instance.getRecentDao().delete(new Recent(this.$file.getFile(), 0L, 2));
        // Removed here and re-added at index 0, so the renamed file moves to the front of the
        // shared recent list.
        DocFileProvider.recentFiles.remove(this.$file);
        DocFile docFile = this.$file;
        String name = this.$newFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "newFile.name");
        // The same DocFile object is changed in place, so every other list holding it sees the new
        // name and path.
        docFile.setFileName(name);
        DocFile docFile2 = this.$file;
        String path = this.$newFile.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "newFile.path");
        docFile2.setFile(path);
        DocFileProvider.recentFiles.add(0, this.$file);
        // A favorite stays one, with its old favorite time; the recent row gets the current time.
        if (this.$file.isFavorite())
            DocFileProvider.instance.getFavoriteDao().insert(new Favorite(this.$newFile.getPath(), this.$file.getTimeFavorite()));
        DocFileProvider.instance.getRecentDao().insert(new Recent(this.$newFile.getPath(), System.currentTimeMillis()));
        // Posted after both tables are written.
        EventBus.getDefault().post(new DocFileRenamedEvent(this.$position));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the state of a document tool screen: the chosen tool, the selected document or documents,
 * search results over DocFileProvider's shared lists, and the file a conversion writes. search
 * filters and sorts DocFileProvider.allFiles and recentFiles into two LiveData lists, and
 * selectFile marks one document as selected across both lists. convertFile shows loading and then
 * launches a job on the IO dispatcher that depends on the tool type. It records that job in
 * DocFileProvider.convertJob with isConverting set, and the byte-returning tasks report through
 * writeOutputFile. setToolFile must run before convertFile or currentTool.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.config.DocFileProvider;
import app.config.RequestApiConvertFileToPdfTask;
import app.config.RequestApiConvertPdfToWordTask;
import app.config.RequestConvertPdfResizeTask;

import app.docs.ui.LoadingViewModel;

import kotlinx.coroutines.Dispatchers;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolConvert;
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile;
import com.artifex.solib.SoLibInfo;
import com.artifex.sonui.editor.SOFileDatabase;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.util2.DocumentUtilsKt;
import app.util2.FileUtilsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import pdfconvert.ConvertOfflinePdfJob;
import pdfconvert.ProcessingCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ToolViewModel extends LoadingViewModel {
    /**
     * Read through getToolFile, which throws until setToolFile assigns it.
     */
    public ToolFile toolFile;

    public MutableLiveData<Boolean> hasSelectionLiveData = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<ArrayList<DocFile>> recentSearchLiveData = new MutableLiveData<>(new ArrayList<>());

    public final MutableLiveData<ArrayList<DocFile>> allSearchLiveData = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<File> selectedFileLiveData = new MutableLiveData<>();
    /**
     * Size in MB of the selected document, set by selectFile from FileUtilsKt.fileSizeMb.
     */
    public float fileSize;

    public ArrayList<DocFile> selectedFiles = new ArrayList<>();

    public MutableLiveData<Boolean> busyState = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Type ids that search keeps; when it is empty, search matches nothing.
     */
    public ArrayList<Integer> filterTypes = new ArrayList<>();

    public String searchText = "";

    /**
     * Target of writeOutputFile; the PDF_TO_WORD and PDF_COMPRESS paths assign a fresh file before
     * each write.
     */
    public File outputFile;

    /**
     * The document converted by PDF_TO_WORD, PDF_COMPRESS and processCurrentFile; selectFile sets
     * it.
     */
    public DocFile currentDocFile;

    public SoLibInfo docHandle;

    public DocFile previewDocFile;

    public SOFileDatabase fileDatabase;
    public boolean isProcessing;
    public boolean isBusy;

    /**
     * Converts currentDocFile with RequestApiConvertFileToPdfTask, passing the view model and
     * callback wrapped in a ProcessingCallback. It marks DocFileProvider as converting and stores
     * the launched Job there, replacing any previous one.
     */
    public static final void processCurrentFile(ToolViewModel model, Function1<? super Boolean, Unit> callback) {
        DocFile docFile = model.currentDocFile;
        ProcessingCallback processingCallback = new ProcessingCallback(model, callback);
        DocFileProvider.isConverting = true;
        // Runs in a new CoroutineScope on Dispatchers.IO rather than a scope tied to this view
        // model.
        DocFileProvider.convertJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RequestApiConvertFileToPdfTask(docFile, processingCallback, null));
    }

    /**
     * Writes the bytes to outputFile and then calls callback(true); a null array leads to
     * callback(false). An IOException while opening or writing is rethrown unchecked, so in that
     * case callback gets neither value.
     */
    public static final void writeOutputFile(ToolViewModel model, byte[] bytes, Function1<? super Boolean, Unit> callback) {
        boolean written = false;
        if (bytes != null) {
            // try-with-resources closes the stream whether writing succeeds or fails.
            try (FileOutputStream stream = new FileOutputStream(model.outputFile)) {
                stream.write(bytes);
                callback.invoke(Boolean.TRUE);
                written = true;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        // written stays false only for null bytes, because an IOException leaves the method by
        // throwing.
        if (!written) {
            callback.invoke(Boolean.FALSE);
        }
    }

    /**
     * A file matches when its idType equals an entry of filterTypes and its name contains text,
     * case-sensitively. An empty text matches every name. A file is added once for each matching
     * filter entry, so repeated ids in filterTypes repeat it. Example: with filterTypes [2] and
     * text "rep", "report" of type 2 matches, while "Report" of type 2 and "report" of type 3 do
     * not.
     */
    public final void search(String text) {
        ArrayList<DocFile> recentFiles = DocFileProvider.recentFiles;
        ArrayList<DocFile> allFiles = DocFileProvider.allFiles;
        ArrayList<DocFile> allMatches = new ArrayList<>();
        ArrayList<DocFile> recentMatches = new ArrayList<>();
        for (DocFile docFile : allFiles) {
            for (Integer filterType : this.filterTypes) {
                int intValue = filterType.intValue();
                if (docFile.getIdType() == intValue && StringsKt.contains(docFile.getFileName(), text, false)) {
                    allMatches.add(docFile);
                }
            }
        }
        for (DocFile recentFile : recentFiles) {
            for (Integer filterType : this.filterTypes) {
                int intValue = filterType.intValue();
                if (recentFile.getIdType() == intValue && StringsKt.contains(recentFile.getFileName(), text, false)) {
                    recentMatches.add(recentFile);
                }
            }
        }
        // Newest first by createTime; a list of zero or one entries is left as it is.
        if (allMatches.size() > 1) {
            CollectionsKt.sortWith(allMatches, new CreateTimeDescComparator<>());
        }
        if (recentMatches.size() > 1) {
            CollectionsKt.sortWith(recentMatches, new CreateTimeDescSecondComparator<>());
        }
        this.searchText = text;
        // LiveData.setValue must run on the main thread, so search must be called from it.
        this.recentSearchLiveData.setValue(recentMatches);
        this.allSearchLiveData.setValue(allMatches);
    }

    /**
     * Every path that starts a job sets DocFileProvider.isConverting and stores the Job in
     * convertJob before returning; the result comes later through callback. Tool types not listed
     * start nothing after showLoading.
     */
    public final void convertFile(Activity activity, final Function1<? super Boolean, Unit> callback) {
        showLoading();
        ToolConvert type = getToolFile().getType();
        switch (type) {
            case FILE_TO_PDF: {
                File file = this.selectedFileLiveData.getValue();
                // With no selected file, nothing is launched and callback is not invoked here.
                if (file != null) {
                    DocFileProvider.isConverting = true;
                    DocFileProvider.convertJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ConvertOfflinePdfJob(this, activity, file, callback, null));
                }
                break;
            }
            case PDF_TO_WORD: {
                DocFile docFile = this.currentDocFile;
                // Receives the Word bytes from the task; a null array ends in callback(false)
                // through writeOutputFile.
                Function1<byte[], Unit> onConverted = new Function1<byte[], Unit>() {
                    @Override
                    public Unit invoke(byte[] bytes) {
                        // Output goes to the app's private files directory, which is created if it
                        // is absent.
                        String absolutePath = App.getInstance().getFilesDir().getAbsolutePath();
                        File directory = new File(absolutePath);
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                        // Named by the current time in milliseconds, so at 1234 ms the file is
                        // 1234.docx.
                        String fileName = System.currentTimeMillis() + ".docx";
                        ToolViewModel.this.outputFile = new File(directory, fileName);
                        ToolViewModel.writeOutputFile(ToolViewModel.this, bytes, callback);
                        return Unit.INSTANCE;
                    }
                };
                DocFileProvider.isConverting = true;
                DocFileProvider.convertJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RequestApiConvertPdfToWordTask(docFile, onConverted, null));
                break;
            }
            case PDF_COMPRESS: {
                DocFile docFile = this.currentDocFile;
                // Same flow as PDF_TO_WORD, but the resized PDF is written to a .pdf file.
                Function1<byte[], Unit> onCompressed = new Function1<byte[], Unit>() {
                    @Override
                    public Unit invoke(byte[] bytes) {
                        String absolutePath = App.getInstance().getFilesDir().getAbsolutePath();
                        File directory = new File(absolutePath);
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                        String fileName = System.currentTimeMillis() + ".pdf";
                        ToolViewModel.this.outputFile = new File(directory, fileName);
                        ToolViewModel.writeOutputFile(ToolViewModel.this, bytes, callback);
                        return Unit.INSTANCE;
                    }
                };
                DocFileProvider.isConverting = true;
                DocFileProvider.convertJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RequestConvertPdfResizeTask(docFile, onCompressed, null));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Acts like a Kotlin lateinit property: it returns toolFile, or throws
     * UninitializedPropertyAccessException naming it while it is unset. The throw null is never
     * reached.
     */
    public final ToolFile getToolFile() {
        ToolFile toolFile = this.toolFile;
        if (toolFile != null) {
            return toolFile;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolFile");
        throw null;
    }

    /**
     * First checks the document with an empty password. If that password is not wrong, the
     * document becomes the only selected DocFile in both DocFileProvider lists and becomes
     * currentDocFile, and its file and size are published. result always receives the
     * isPasswordWrong value, so true means the selection was left unchanged.
     */
    public final void selectFile(DocFile docFile, Function1<? super Boolean, Unit> result) {
        boolean isPasswordWrong = DocumentUtilsKt.isPasswordWrong(docFile, "");
        if (!isPasswordWrong) {
            // Set before the filtering below. DocFile.equals excludes the chosen file itself from
            // the lists that get cleared, so it keeps this flag.
            docFile.setSelected(true);
            ArrayList<DocFile> recentFiles = DocFileProvider.recentFiles;
            ArrayList otherRecentFiles = new ArrayList();
            for (Object obj : recentFiles) {
                if (!Intrinsics.areEqual((DocFile) obj, docFile)) {
                    otherRecentFiles.add(obj);
                }
            }
            Iterator iterator = otherRecentFiles.iterator();
            while (iterator.hasNext()) {
                ((DocFile) iterator.next()).setSelected(false);
            }
            ArrayList<DocFile> allFiles = DocFileProvider.allFiles;
            ArrayList otherFiles = new ArrayList();
            for (Object obj : allFiles) {
                if (!Intrinsics.areEqual((DocFile) obj, docFile)) {
                    otherFiles.add(obj);
                }
            }
            Iterator otherIterator = otherFiles.iterator();
            while (otherIterator.hasNext()) {
                ((DocFile) otherIterator.next()).setSelected(false);
            }
            File file = new File(docFile.getFile());
            this.currentDocFile = docFile;
            this.selectedFileLiveData.setValue(file);
            this.fileSize = FileUtilsKt.fileSizeMb(file);
            // Always true here, because currentDocFile was just assigned.
            this.hasSelectionLiveData.setValue(this.currentDocFile != null);
        }
        result.invoke(Boolean.valueOf(isPasswordWrong));
    }

    /**
     * Clears the list held until now and then adopts files itself, not a copy. If the held list is
     * passed in, it is therefore emptied before it is adopted. The selection flag is true only
     * when the list is non-empty.
     */
    public final void setSelectedFiles(ArrayList<DocFile> files) {
        this.selectedFiles.clear();
        this.selectedFiles = files;
        this.hasSelectionLiveData.setValue(Boolean.valueOf(files.size() > 0));
    }

    public final void setToolFile(ToolFile toolFile) {
        this.toolFile = toolFile;
    }

    /** Whether the file picker's search bar is open (busyState). */
    public final MutableLiveData<Boolean> getShowNewFile() {
        return busyState;
    }

    // The screens and helpers written in Kotlin read these values under other names; each
    // accessor below is the same value as the field it returns, not a copy.

    /** The selected document (currentDocFile). */
    public final DocFile getSelectedDocFile() {
        return currentDocFile;
    }

    /** The selected document (currentDocFile). */
    public final DocFile getSelectedFile() {
        return currentDocFile;
    }

    /** The documents chosen in multi-select mode (selectedFiles). */
    public final ArrayList<DocFile> getSelectedDocFiles() {
        return selectedFiles;
    }

    /** The documents chosen in multi-select mode (selectedFiles); convert is enabled while it holds any. */
    public final ArrayList<DocFile> getHasPdf() {
        return selectedFiles;
    }

    /** Whether a document is selected (hasSelectionLiveData). */
    public final MutableLiveData<Boolean> getHasDoc() {
        return hasSelectionLiveData;
    }

    /** The loading flag the host activity shows its loading dialog for (loading). */
    public final MutableLiveData<Boolean> getLoadingDialog() {
        return loading;
    }

    /** The file types the search keeps (filterTypes). */
    public final ArrayList<Integer> getList() {
        return filterTypes;
    }

    /** The search results over all files (allSearchLiveData). */
    public final MutableLiveData<ArrayList<DocFile>> getListFile() {
        return allSearchLiveData;
    }

    /** The file a conversion writes (outputFile); the PDF-to-text screen sets it before converting. */
    public final File getTxtOutputFile() {
        return outputFile;
    }

    public final void setTxtOutputFile(File file) {
        this.outputFile = file;
    }

    /** The size in MB of the selected document before conversion (fileSize). */
    public final float getOriginSizeMb() {
        return fileSize;
    }

    /** The tool being run (toolFile). */
    public final ToolFile currentTool() {
        return getToolFile();
    }

    /**
     * Clears the state of a finished conversion: the busy flags and the selection. The output file
     * and the tool stay, so the result can still be saved or opened.
     */
    public final void reset() {
        isBusy = false;
        busyState.setValue(Boolean.FALSE);
        // A new list instead of clear(), so a list passed in through setSelectedFiles keeps its
        // contents for anyone else holding it.
        selectedFiles = new ArrayList<>();
        hasSelectionLiveData.setValue(Boolean.FALSE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the given exception itself is thrown. The method never
        // returns, which is what lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

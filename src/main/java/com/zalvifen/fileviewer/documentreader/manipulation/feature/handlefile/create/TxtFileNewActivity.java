/*
 * Colours the toolbar for day or night, loads a banner when a helper is set, and wires back and
 * save. save checks the name and picks a free file name in the public Documents folder. It then
 * writes the body as UTF-8, adds the file to DocFileProvider.allFiles and the text type's list,
 * and posts ScanFinishedEvent. Finally it opens the file and closes this screen; any failure
 * leaves the screen open with an error toast.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.ActivityTxtFileNewBinding;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.ads.BannerAdHelper;
import app.config.DocFileProvider;
import app.config.DocTypes;
import app.detaildoc.ToolbarClickListener;
import app.event.ScanFinishedEvent;
import app.util2.DocumentUtilsKt;
import core.BaseActivity;

/**
 * "New text file" screen: a name and a text body. Save writes Documents/&lt;name&gt;.txt (a number is
 * added when the name is taken), adds it to the document lists and opens it in the viewer.
 */
public final class TxtFileNewActivity extends BaseActivity<ActivityTxtFileNewBinding> {
    public static final int defaultValue = 0;

    public BannerAdHelper bannerHelper;

    @Override
    public ActivityTxtFileNewBinding bindingView() {
        return ActivityTxtFileNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initConfig(Bundle bundle) {
        Configuration configuration = getResources().getConfiguration();
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // colour.
        boolean night = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        getBinding().toolbar.setBackgroundColor(getColor(night ? R.color.main_color_dark : R.color.main_color));
        // The field may be unset, and then no banner is loaded.
        if (bannerHelper != null) {
            bannerHelper.loadBanner(getBinding().layoutAds, getBinding().layoutShimmer);
        }
    }

    @Override
    public void initListener() {
        getBinding().ivBack.setOnClickListener(new ToolbarClickListener(this, 3));
        getBinding().tvSave.setOnClickListener(view -> save());
    }

    private void save() {
        String name = getBinding().edtFileName.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces is rejected too.
        if (name.isEmpty()) {
            DocumentUtilsKt.showToast(this, R.string.file_name_empty);
            return;
        }
        // The check ignores case, so "Notes.TXT" becomes "Notes" and the suffix is added once
        // below.
        if (name.toLowerCase().endsWith(".txt")) {
            name = name.substring(0, name.length() - 4);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(dir, name + ".txt");
        // Numbers are tried from 1 upward until a name is free, for example Notes.txt, then Notes
        // (1).txt, then Notes (2).txt.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + " (" + i + ").txt");
        }
        String text = getBinding().edtContent.getText().toString();
        try {
            // A missing folder is created; if that fails, the error path below runs.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is removed and the toast reports the error.
            file.delete();
            DocumentUtilsKt.showToast(this, R.string.sodk_editor_error_saving_document);
            return;
        }
        // The file joins both lists before the event is posted, so receivers can find it.
        DocFile docFile = DocFileProvider.INSTANCE.createDocFile(file);
        DocFileProvider.allFiles.add(docFile);
        DocTypes.textType.getFiles().add(docFile);
        EventBus.getDefault().post(new ScanFinishedEvent());
        DocumentUtilsKt.showToast(this, R.string.text_file_saved);
        // bit 2 = startPage .. bit 128 = showInterstitial keep their default values
        DocumentUtilsKt.openDocumentFile(this, docFile, 0, false, false, false, false, 0, false, 254);
        finish();
    }
}

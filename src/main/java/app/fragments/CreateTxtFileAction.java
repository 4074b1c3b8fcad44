/*
 * Opens the new-text-file screen once an ad flow finishes. onFinished uses the fragment's
 * CreateFileActivity as the intent's context and starts TxtFileNewActivity from the fragment.
 */
package app.fragments;

import android.content.Intent;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.TxtFileNewActivity;

import app.ads.AdFinishedListener;

public final class CreateTxtFileAction implements AdFinishedListener {

    public final CreateFileFragment fragment;

    public CreateTxtFileAction(CreateFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        CreateFileActivity activity = CreateFileFragment.getCreateActivity(fragment);
        fragment.startActivity(new Intent(activity, TxtFileNewActivity.class));
    }
}

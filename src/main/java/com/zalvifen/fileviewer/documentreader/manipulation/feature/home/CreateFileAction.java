/*
 * Starts the document-creation screen once an ad flow reports it has finished. The home activity
 * given at construction is used as the launching context.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.home;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdFinishedListener;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.create.CreateFileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFileAction implements AdFinishedListener {
    public final MainDocumentActivity activity;

    public CreateFileAction(MainDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        Activity context = activity;
        // Throws at once if the stored activity is null, so no intent is built without a context.
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, CreateFileActivity.class));
    }
}

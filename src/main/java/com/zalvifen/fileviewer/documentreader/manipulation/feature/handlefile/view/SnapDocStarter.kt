/*
 * Runs when the interstitial ends and opens SnapDocActivity on the saved snap file.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view

import android.content.Intent
import android.net.Uri

import app.ads.AdFinishedListener

import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity
import com.artifex.sonui.editor.NUIActivityS

import java.io.File

class SnapDocStarter(
    private val activity: ViewDocumentActivity,
    private val file: File
) : AdFinishedListener {
    override fun onFinished() {
        val s: NUIActivityS = activity
        val uri = Uri.fromFile(file)
        val colorId = activity.colorId
        val intent = Intent(s, SnapDocActivity::class.java)
        intent.data = uri
        // The "color_id" key is the same extra ViewDocumentActivity reads in onCreate, so the snap
        // screen gets this viewer's tint.
        intent.putExtra("color_id", colorId)
        s.startActivity(intent)
    }
}

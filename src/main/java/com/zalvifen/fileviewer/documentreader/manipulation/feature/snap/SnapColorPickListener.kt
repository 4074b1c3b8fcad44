/*
 * Applies a picked colour and alpha both to the activity's stored stroke settings and to the crop
 * image view's drawing layer, then closes the picker, so one pick ends the dialog.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.snap

import colorpicker.PickColorDialog

/**
 * The snapshot editor's colour choice: kept on the activity (the next picker opens with it) and
 * handed to the drawing layer for the next strokes.
 */
class SnapColorPickListener(val activity: SnapDocActivity, val dialog: PickColorDialog) :
    PickColorDialog.OnColorPickListener {
    override fun onColorPicked(color: Int, alpha: Int) {
        activity.strokeColor = color
        activity.strokeAlpha = alpha
        activity.binding.cropImageView.c.setColor(color)
        activity.binding.cropImageView.c.setAlpha(alpha)
        dialog.dismiss()
    }
}

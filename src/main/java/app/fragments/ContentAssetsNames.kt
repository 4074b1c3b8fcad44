package app.fragments

import com.zalvifen.fileviewer.documentreader.manipulation.model.ContentAssets

/*
 * The create-file screens build their rows with the argument names of their own model shape:
 * name and title are the row's label (content), uri is the preview image (iconAssets). These
 * forward to the model's own factory.
 */

/** A blank document row: asset path, icon and label. */
internal fun ContentAssets(path: String, icon: Int?, name: String): ContentAssets =
    com.zalvifen.fileviewer.documentreader.manipulation.model.ContentAssets(path = path, icon = icon, content = name)

/** A template row: asset path, preview image (an android_asset URI) and label. */
internal fun ContentAssets(path: String, uri: String, title: String): ContentAssets =
    com.zalvifen.fileviewer.documentreader.manipulation.model.ContentAssets(path = path, iconAssets = uri, content = title)

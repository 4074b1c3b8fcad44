/*
 * Kotlin factory functions named after DocFile and ContentAssets, each forwarding its arguments
 * positionally to the Java constructor; DocFile moves idType from fifth place to eighth on the
 * way.
 */
@file:JvmName("ModelFactories")

package com.zalvifen.fileviewer.documentreader.manipulation.model

// Kotlin callers build these Java models with named arguments, which Java constructors cannot
// take. These functions carry the models' own field names and defaults; `import ...model.DocFile`
// (or ContentAssets) brings them in with the class. idType comes before iconSource so the
// function's parameter types differ from the Java constructor's.

fun DocFile(
    file: String,
    fileName: String,
    createTime: Long = 0L,
    accessTime: Long = 0L,
    idType: Int = 0,
    iconSource: Int? = null,
    isFavorite: Boolean = false,
    isSelected: Boolean = false,
    isShowFavorite: Boolean = true,
    timeModified: Int? = null,
    isLabel: Boolean = false,
    labelStringId: Int = 0,
    timeFavorite: Long = 0L,
    isNewFileAdded: Boolean = false,
    password: String = ""
): DocFile = DocFile(
    file, fileName, createTime, accessTime, iconSource, isFavorite, isSelected, idType,
    isShowFavorite, timeModified, isLabel, labelStringId, timeFavorite, isNewFileAdded, password
)

/**
 * Every argument has a default, so ContentAssets() with no arguments is allowed; the constructor's
 * sixth argument is always 0 here.
 */
fun ContentAssets(
    path: String = "",
    icon: Int? = null,
    iconAssets: String = "",
    content: String = "",
    path2: String = ""
): ContentAssets = ContentAssets(path, icon, iconAssets, content, path2, 0)

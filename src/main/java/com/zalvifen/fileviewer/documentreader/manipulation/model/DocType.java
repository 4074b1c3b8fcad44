/*
 * Holds one document category: resource ids for its icon, title, name, background colour and
 * empty-list text, the file extensions that belong to it, an optional icon file id, and a list of
 * DocFile entries with a load flag. The eleven-argument constructor takes a Kotlin-style default
 * mask, fills in defaults for the chosen optional arguments, then stores everything. After
 * construction only the file list can be replaced, through setFiles. equals, hashCode and toString
 * cover all ten fields, so equality and hash follow the current contents of the file list.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DocType implements Serializable {
    private final int id;
    private final ArrayList<String> extensionFile;
    private final int iconId;
    private final int titleId;
    private final int nameId;
    private final int colorBackgroundId;
    private final int noFileStringId;
    private final Integer iconFileId;
    private ArrayList<DocFile> files;
    private boolean isLoad;

    // n is a bit mask of the arguments that take their default value
    public DocType(int id, ArrayList extensionFile, int iconId, int titleId,
            int nameId, int colorBackgroundId, int noFileStringId, Integer iconFileId,
            ArrayList files, boolean isLoad, int n) {
        // Bit 128 is the eighth argument (iconFileId), bit 256 the ninth (files) and bit 512 the
        // tenth (isLoad). For example, n = 896 (128 + 256 + 512) gives a null icon file id, a
        // fresh empty list and isLoad true, whatever was passed for those three.
        if ((n & 128) != 0) {
            iconFileId = null;
        }

        // the passed list is used unless the default mask supplies one
        ArrayList<DocFile> fileList = files;
        if ((n & 256) != 0) {
            fileList = new ArrayList<DocFile>();
        }

        // This runs after the default list is chosen, so the mask decides what Intrinsics.checkNotNullParameter receives.
        Intrinsics.checkNotNullParameter(fileList, "files");
        if ((n & 512) != 0) {
            isLoad = true;
        }

        this.id = id;
        this.extensionFile = extensionFile;
        this.iconId = iconId;
        this.titleId = titleId;
        this.nameId = nameId;
        this.colorBackgroundId = colorBackgroundId;
        this.noFileStringId = noFileStringId;
        this.iconFileId = iconFileId;
        this.files = fileList;
        this.isLoad = isLoad;
    }

    public final int getColorBackgroundId() {
        return this.colorBackgroundId;
    }

    public final ArrayList<String> getExtensionFile() {
        return this.extensionFile;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing files through it changes
     * this object's equals and hashCode.
     */
    public final ArrayList<DocFile> getFiles() {
        return this.files;
    }

    public final Integer getIconFileId() {
        return this.iconFileId;
    }

    public final int getIconId() {
        return this.iconId;
    }

    /**
     * Compares every field in declaration order. The lists and the nullable iconFileId go through
     * Intrinsics.areEqual, so two nulls match and ArrayList content equality decides the rest.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocType)) {
            return false;
        }
        if (this.id != ((DocType) o).id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extensionFile, ((DocType) o).extensionFile)) {
            return false;
        }
        if (this.iconId != ((DocType) o).iconId) {
            return false;
        }
        if (this.titleId != ((DocType) o).titleId) {
            return false;
        }
        if (this.nameId != ((DocType) o).nameId) {
            return false;
        }
        if (this.colorBackgroundId != ((DocType) o).colorBackgroundId) {
            return false;
        }
        if (this.noFileStringId != ((DocType) o).noFileStringId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconFileId, ((DocType) o).iconFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, ((DocType) o).files)) {
            return false;
        }
        return this.isLoad != ((DocType) o).isLoad ? false : true;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNameId() {
        return this.nameId;
    }

    public final int getNoFileStringId() {
        return this.noFileStringId;
    }

    public int hashCode() {
        Integer iconFileId = this.iconFileId;
        // A null iconFileId adds 0 to the hash. Each running total is multiplied by 31 before the
        // next field is added, and isLoad adds 1 or 0 at the end.
        int iconFileHash = iconFileId == null ? 0 : iconFileId.hashCode();
        return ((((((((id * 31 + extensionFile.hashCode()) * 31 + iconId) * 31 + titleId) * 31 + nameId) * 31
                + colorBackgroundId) * 31 + noFileStringId) * 31 + iconFileHash) * 31 + files.hashCode()) * 31
                + (isLoad ? 1 : 0);
    }

    public final int getTitleId() {
        return this.titleId;
    }

    public final boolean isLoad() {
        return this.isLoad;
    }

    /**
     * Replaces the whole list. A null value fails the not-null check before the field changes, so
     * this setter never sets files to null.
     */
    public final void setFiles(ArrayList<DocFile> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.files = value;
    }

    public String toString() {
        return "DocType(id=" + this.id + ", extensionFile=" + this.extensionFile + ", iconId=" + this.iconId + ", titleId=" + this.titleId + ", nameId=" + this.nameId + ", colorBackgroundId=" + this.colorBackgroundId + ", noFileStringId=" + this.noFileStringId + ", iconFileId=" + this.iconFileId + ", files=" + this.files + ", isLoad=" + this.isLoad + ")";
    }
}

/*
 * Describes one image entry by numeric id and URL, with a selected flag that can change. equals,
 * hashCode and toString include every field, so calling setSelect changes how an Image compares
 * and hashes.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.net.Uri;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Image implements Serializable {
    private int id;
    private final String url;
    private Uri uri;
    private boolean isSelect;

    // n is a bit mask of the arguments that take their default value; the uri argument is not kept
    public Image(int id, String url, Uri uri, boolean isSelect, int n) {
        // Bit 8 is the fourth argument, isSelect. Image(1, url, null, true, 8) ends up unselected,
        // while n = 0 keeps the passed true.
        if ((n & 8) != 0) {
            isSelect = false;
        }
        this.id = id;
        this.url = url;
        this.uri = null;
        this.isSelect = isSelect;
    }

    public final int getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Image)) {
            return false;
        } else if (this.id != ((Image) o).id) {
            return false;
        } else if (!Intrinsics.areEqual(this.url, ((Image) o).url)) {
            return false;
        } else if (!Intrinsics.areEqual(this.uri, ((Image) o).uri)) {
            return false;
        } else {
            return this.isSelect != ((Image) o).isSelect ? false : true;
        }
    }

    public int hashCode() {
        // The constructor stores null in uri and nothing else assigns it, so uriHash is 0 for
        // every instance and the hash depends on id, url and isSelect.
        Uri uri = this.uri;
        int uriHash = uri == null ? 0 : uri.hashCode();
        return ((id * 31 + url.hashCode()) * 31 + uriHash) * 31 + (isSelect ? 1 : 0);
    }

    public String toString() {
        return "Image(id=" + this.id + ", url=" + this.url + ", uri=" + this.uri + ", isSelect=" + this.isSelect + ")";
    }
}

/*
 * Carries one folder path through an Android Parcel: writeToParcel writes the path as a string and
 * Creator reads it back the same way. The no-argument constructor gives an empty path.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class FolderRule implements Parcelable {
    public static final Parcelable.Creator<FolderRule> CREATOR = new FolderRule.Creator();
    private String path;

    public FolderRule() {
        this("");
    }

    public FolderRule(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.path);
    }

    public static final class Creator implements Parcelable.Creator<FolderRule> {
        public FolderRule createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the one string written by writeToParcel. A null string read here would fail
            // the path not-null check in the constructor.
            return new FolderRule(parcel.readString());
        }

        public FolderRule[] newArray(int size) {
            return new FolderRule[size];
        }
    }
}

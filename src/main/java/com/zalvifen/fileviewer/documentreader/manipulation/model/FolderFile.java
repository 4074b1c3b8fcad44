/*
 * Holds one folder entry and carries it between components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order: icon, titleRes, type by name, extensions, path,
 * fileCount. Every field is final except fileCount, which callers update through setFileCount
 * after counting. getNameRes and getCount return the same values as getTitleRes and getFileCount.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One output folder of converted files (PDF, Word, Excel, PowerPoint, text, images, ZIP): its icon,
 * its title, the extensions it lists (empty = its sub-folders), its directory and the number of
 * entries found there last time.
 */
public final class FolderFile implements Parcelable {
    /**
     * Reads the fields back in writeToParcel's exact order; a change to either order must be made
     * in both, or values land in the wrong fields.
     */
    public static final Parcelable.Creator<FolderFile> CREATOR = new Parcelable.Creator<FolderFile>() {
        @Override
        public FolderFile createFromParcel(Parcel in) {
            int icon = in.readInt();
            int titleRes = in.readInt();
            // The type travels by enum name, so reordering constants is harmless, but a name that
            // no constant matches makes valueOf throw IllegalArgumentException.
            Type type = Type.valueOf(in.readString());
            ArrayList<String> extensions = new ArrayList<>();
            in.readStringList(extensions);
            String path = in.readString();
            int fileCount = in.readInt();
            return new FolderFile(icon, titleRes, type, extensions, path, fileCount);
        }

        @Override
        public FolderFile[] newArray(int size) {
            return new FolderFile[size];
        }
    };

    public enum Type {
        PDF, WORD, EXCEL, POWERPOINT, TXT, IMAGE, ZIP
    }

    private final int icon;
    private final int titleRes;
    private final Type type;
    private final ArrayList<String> extensions;
    private final String path;
    private int fileCount;

    public FolderFile(int icon, int titleRes, Type type, ArrayList<String> extensions, String path, int fileCount) {
        this.icon = icon;
        this.titleRes = titleRes;
        this.type = type;
        // A null list becomes an empty one, so writeToParcel and getExtensions never see null; a
        // non-null list is kept as passed, not copied, so the caller's later changes show here.
        this.extensions = extensions != null ? extensions : new ArrayList<>();
        this.path = path;
        this.fileCount = fileCount;
    }

    /** Kotlin default-argument form: bit 32 of mask = fileCount 0. */
    public FolderFile(int icon, int titleRes, Type type, ArrayList<String> extensions, String path, int fileCount, int mask) {
        // Example: mask 32 with fileCount 7 gives 0; mask 0 keeps 7. Other mask bits are ignored.
        this(icon, titleRes, type, extensions, path, (mask & 32) != 0 ? 0 : fileCount);
    }

    public int getIcon() {
        return icon;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /** The title string resource (titleRes). */
    public int getNameRes() {
        return titleRes;
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns the live list, so a change made through it changes this folder and what it writes to
     * a parcel.
     */
    public ArrayList<String> getExtensions() {
        return extensions;
    }

    public String getPath() {
        return path;
    }

    public int getFileCount() {
        return fileCount;
    }

    /** The number of entries (fileCount). */
    public int getCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(icon);
        out.writeInt(titleRes);
        out.writeString(type.name());
        out.writeStringList(extensions);
        out.writeString(path);
        out.writeInt(fileCount);
    }

    @Override
    public String toString() {
        return "FolderFile(type=" + type + ", path=" + path + ", fileCount=" + fileCount + ")";
    }
}

/*
 * Describes one document in the file lists: its path, display name, creation, access and favorite
 * times, type id, icon, label, selection and favorite flags, and a password. equals and hashCode
 * cover all fifteen fields, so toggling a flag such as isSelected changes both. As a Parcelable,
 * it relies on writeToParcel and Creator.createFromParcel keeping one fixed field order. A second
 * constructor takes a bitmask that swaps chosen arguments for defaults.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DocFile implements Parcelable {

    private long accessTime;
    private long createTime;

    private String file;

    private String fileName;

    /**
     * Nullable; it is written to a parcel as a presence flag followed by the value.
     */
    private Integer iconSource;
    private boolean isFavorite;
    private boolean isLabel;
    private boolean isNewFileAdded;
    private boolean isSelected;
    private boolean isShowFavorite;
    /**
     * Type id that ToolViewModel.search compares with its filter types.
     */
    private int idType;
    private int labelStringId;

    /**
     * The bitmask constructor can default it to an empty string; hashCode requires it to be
     * non-null.
     */
    private String password;
    private long timeFavorite;

    private Integer timeModified;

    /**
     * Android's Parcelable mechanism finds the static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<DocFile> CREATOR = new DocFile.Creator();

    /**
     * Each set bit in defaults replaces one argument: 4 createTime 0, 8 accessTime 0, 16
     * iconSource null, 32 isFavorite false, 64 isSelected false, 128 idType 0, 256 isShowFavorite
     * true, 512 timeModified null, 1024 isLabel false, 2048 labelStringId 0, 4096 timeFavorite 0,
     * 8192 isNewFileAdded false, 16384 password "". No bit covers file or fileName. Example:
     * defaults 16640 (16384 plus 256) keeps every argument except password, which becomes "", and
     * isShowFavorite, which becomes true.
     */
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite, boolean isSelected, int idType, boolean isShowFavorite, Integer timeModified, boolean isLabel, int labelStringId, long timeFavorite, boolean isNewFileAdded, String password, int defaults) {
        this(file, fileName, (defaults & 4) != 0 ? 0L : createTime, (defaults & 8) != 0 ? 0L : accessTime, (defaults & 16) != 0 ? null : iconSource, (defaults & 32) != 0 ? false : isFavorite, (defaults & 64) != 0 ? false : isSelected, (defaults & 128) != 0 ? 0 : idType, (defaults & 256) != 0 ? true : isShowFavorite, (defaults & 512) != 0 ? null : timeModified, (defaults & 1024) != 0 ? false : isLabel, (defaults & 2048) != 0 ? 0 : labelStringId, (defaults & 4096) != 0 ? 0L : timeFavorite, (defaults & 8192) != 0 ? false : isNewFileAdded, (defaults & 16384) != 0 ? "" : password);
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setNewFileAdded(boolean isNewFileAdded) {
        this.isNewFileAdded = isNewFileAdded;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTimeFavorite(long timeFavorite) {
        this.timeFavorite = timeFavorite;
    }

    public final long getAccessTime() {
        return this.accessTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocFile)) {
            return false;
        }
        DocFile docFile = (DocFile) obj;
        if (!Intrinsics.areEqual(this.file, docFile.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, docFile.fileName)) {
            return false;
        }
        if (this.createTime != docFile.createTime) {
            return false;
        }
        if (this.accessTime != docFile.accessTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconSource, docFile.iconSource) || this.isFavorite != docFile.isFavorite || this.isSelected != docFile.isSelected || this.idType != docFile.idType || this.isShowFavorite != docFile.isShowFavorite || !Intrinsics.areEqual(this.timeModified, docFile.timeModified) || this.isLabel != docFile.isLabel || this.labelStringId != docFile.labelStringId || this.timeFavorite != docFile.timeFavorite || this.isNewFileAdded != docFile.isNewFileAdded || !Intrinsics.areEqual(this.password, docFile.password)) {
            return false;
        }
        return true;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getFile() {
        return this.file;
    }

    /** The file's path (same as getFile()). */
    public final String getPath() {
        return this.file;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final Integer getIconSource() {
        return this.iconSource;
    }

    public final int getIdType() {
        return this.idType;
    }

    public final int getLabelStringId() {
        return this.labelStringId;
    }

    public final String getPassword() {
        return this.password;
    }

    public final long getTimeFavorite() {
        return this.timeFavorite;
    }

    public final Integer getTimeModified() {
        return this.timeModified;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.fileName.hashCode() + (this.file.hashCode() * 31)) * 31;
        long createTime = this.createTime;
        int result = (hashCode + ((int) (createTime ^ (createTime >>> 32)))) * 31;
        long accessTime = this.accessTime;
        result = (result + ((int) (accessTime ^ (accessTime >>> 32)))) * 31;
        Integer iconSource = this.iconSource;
        result = (result + (iconSource == null ? 0 : iconSource.hashCode())) * 31;
        result = (result + (this.isFavorite ? 1 : 0)) * 31;
        result = (((result + (this.isSelected ? 1 : 0)) * 31) + this.idType) * 31;
        result = (result + (this.isShowFavorite ? 1 : 0)) * 31;
        Integer timeModified = this.timeModified;
        result = (result + (timeModified == null ? 0 : timeModified.hashCode())) * 31;
        result = (((result + (this.isLabel ? 1 : 0)) * 31) + this.labelStringId) * 31;
        long timeFavorite = this.timeFavorite;
        result = (result + ((int) (timeFavorite ^ (timeFavorite >>> 32)))) * 31;
        // Overflow wraps silently; the result only has to agree with equals.
        return this.password.hashCode() + ((result + (this.isNewFileAdded ? 1 : 0)) * 31);
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isLabel() {
        return this.isLabel;
    }

    public final boolean isNewFileAdded() {
        return this.isNewFileAdded;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isShowFavorite() {
        return this.isShowFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public String toString() {
        // Lists every field in constructor parameter order.
        StringBuilder builder = new StringBuilder("DocFile(file=");
        builder.append(this.file);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", createTime=");
        builder.append(this.createTime);
        builder.append(", accessTime=");
        builder.append(this.accessTime);
        builder.append(", iconSource=");
        builder.append(this.iconSource);
        builder.append(", isFavorite=");
        builder.append(this.isFavorite);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", idType=");
        builder.append(this.idType);
        builder.append(", isShowFavorite=");
        builder.append(this.isShowFavorite);
        builder.append(", timeModified=");
        builder.append(this.timeModified);
        builder.append(", isLabel=");
        builder.append(this.isLabel);
        builder.append(", labelStringId=");
        builder.append(this.labelStringId);
        builder.append(", timeFavorite=");
        builder.append(this.timeFavorite);
        builder.append(", isNewFileAdded=");
        builder.append(this.isNewFileAdded);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.file);
        parcel.writeString(this.fileName);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.accessTime);
        Integer iconSource = this.iconSource;
        // A null is one int 0; a value is int 1 followed by the value, so iconSource 7 writes 1
        // and then 7.
        if (iconSource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconSource.intValue());
        }
        // Booleans are written as the ints 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.idType);
        parcel.writeInt(this.isShowFavorite ? 1 : 0);
        Integer timeModified = this.timeModified;
        if (timeModified == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(timeModified.intValue());
        }
        parcel.writeInt(this.isLabel ? 1 : 0);
        parcel.writeInt(this.labelStringId);
        parcel.writeLong(this.timeFavorite);
        parcel.writeInt(this.isNewFileAdded ? 1 : 0);
        parcel.writeString(this.password);
    }

    /**
     * Stores each argument as given; the bitmask constructor delegates here after applying its
     * defaults.
     */
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite, boolean isSelected, int idType, boolean isShowFavorite, Integer timeModified, boolean isLabel, int labelStringId, long timeFavorite, boolean isNewFileAdded, String password) {
        this.file = file;
        this.fileName = fileName;
        this.createTime = createTime;
        this.accessTime = accessTime;
        this.iconSource = iconSource;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.idType = idType;
        this.isShowFavorite = isShowFavorite;
        this.timeModified = timeModified;
        this.isLabel = isLabel;
        this.labelStringId = labelStringId;
        this.timeFavorite = timeFavorite;
        this.isNewFileAdded = isNewFileAdded;
        this.password = password;
    }

    /**
     * Rebuilds a DocFile from the layout that writeToParcel produces.
     */
    public static final class Creator implements Parcelable.Creator<DocFile> {
        @Override
        public DocFile createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads run in the order they were
            // written. Each nullable Integer reads its flag first and reads a value only when the
            // flag is nonzero.
            return new DocFile(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0, parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public DocFile[] newArray(int size) {
            return new DocFile[size];
        }
    }
}

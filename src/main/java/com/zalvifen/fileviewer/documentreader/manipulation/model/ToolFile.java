/*
 * Describes one tool entry: an icon value, a non-null display name and the ToolConvert kind it
 * runs. It is immutable and travels through an Android Parcel. writeToParcel writes the icon, the
 * name and the enum constant's name in that order, and Creator reads them back in the same order
 * and rebuilds the enum with valueOf. equals and hashCode use all three fields.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ToolFile implements Parcelable {
    public static final Parcelable.Creator<ToolFile> CREATOR = new ToolFile.Creator();
    private final int icon;
    private final String name;
    private final ToolConvert type;

    public ToolFile(int icon, String name, ToolConvert type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final ToolConvert getType() {
        return type;
    }

    /** The conversion this tool runs (type), for Kotlin callers that write toolFile.convert. */
    public final ToolConvert getConvert() {
        return type;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(icon);
        out.writeString(name);
        // The constant is written by name, so renaming a ToolConvert constant stops parcels
        // written under the old name from being read back.
        out.writeString(type.name());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolFile)) return false;

        ToolFile that = (ToolFile) other;
        if (icon != that.icon) return false;
        if (!name.equals(that.name)) return false;
        // Enum constants are singletons, so == is enough to compare the kinds.
        return type == that.type;
    }

    @Override
    public int hashCode() {
        int result = icon;
        result = 31 * result + name.hashCode();
        // Enum hashCode is identity-based, so this value can differ between processes and should
        // not be persisted.
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ToolFile(icon=" + icon + ", name=" + name + ", type=" + type + ")";
    }

    public static final class Creator implements Parcelable.Creator<ToolFile> {
        public ToolFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int icon = parcel.readInt();
            String name = parcel.readString();
            String typeStr = parcel.readString();
            // valueOf throws IllegalArgumentException for a name with no matching constant and
            // NullPointerException for a null string.
            ToolConvert type = ToolConvert.valueOf(typeStr);
            return new ToolFile(icon, name, type);
        }

        public ToolFile[] newArray(int size) {
            return new ToolFile[size];
        }
    }
}

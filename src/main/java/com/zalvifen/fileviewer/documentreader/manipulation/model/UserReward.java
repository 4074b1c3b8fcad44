/*
 * Tracks a reward count tied to a date string. It moves through an Android Parcel, where
 * writeToParcel writes currentDate and then countUsingReward and Creator reads them in that order.
 * Gson maps the currentDate field to the JSON key currentDate. The count is the only field with a
 * setter, and since equals and hashCode use both fields, changing the count changes how the object
 * compares.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserReward implements Parcelable {
    public static final Parcelable.Creator<UserReward> CREATOR = new UserReward.Creator();
    /**
     * The serialized name matches the field name, so the JSON key stays currentDate even if the
     * field is renamed.
     */
    @SerializedName("currentDate")
    private String currentDate;
    private int countUsingReward;

    public UserReward(String currentDate, int countUsingReward) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        this.currentDate = currentDate;
        this.countUsingReward = countUsingReward;
    }

    // n is a bit mask of the arguments that take their default value
    public UserReward(String currentDate, int countUsingReward, int n) {
        // Bit 2 is the second argument: UserReward(date, 0, 2) stores a count of 5, while n = 0
        // keeps the 0 passed in. No other bit of n is read.
        if ((n & 2) != 0) {
            countUsingReward = 5;
        }

        this.currentDate = currentDate;
        this.countUsingReward = countUsingReward;
    }

    public final int getCountUsingReward() {
        return this.countUsingReward;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserReward)) {
            return false;
        } else if (!Intrinsics.areEqual(this.currentDate, ((UserReward) o).currentDate)) {
            return false;
        } else {
            return this.countUsingReward != ((UserReward) o).countUsingReward ? false : true;
        }
    }

    public final String getCurrentDate() {
        return this.currentDate;
    }

    public final void setCountUsingReward(int countUsingReward) {
        this.countUsingReward = countUsingReward;
    }

    public int hashCode() {
        return this.currentDate.hashCode() * 31 + this.countUsingReward;
    }

    public String toString() {
        return "UserReward(currentDate=" + this.currentDate + ", countUsingReward=" + this.countUsingReward + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.currentDate);
        out.writeInt(this.countUsingReward);
    }

    public static final class Creator implements Parcelable.Creator<UserReward> {
        public UserReward createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Goes through the two-argument constructor, so a null date read from the parcel fails
            // its not-null check.
            return new UserReward(parcel.readString(), parcel.readInt());
        }

        public UserReward[] newArray(int size) {
            return new UserReward[size];
        }
    }
}

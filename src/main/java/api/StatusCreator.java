package api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import common.StatusDetail;

/**
 * Creates {@link Status} objects from parcels.
 */
public final class StatusCreator implements Parcelable.Creator {
    /**
     * Reads a Status from a parcel; fields are read by their id.
     *
     * @param parcel A parcel to read the Status from
     * @return the Status that was read
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        int statusCode = 0;
        String s = null;
        PendingIntent intent = null;
        StatusDetail detail = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') SafeParcelReader.q(parcel, header);
                        else {
                            detail = SafeParcelReader.d(parcel, header, StatusDetail.CREATOR);
                        }
                    } else {
                        intent = SafeParcelReader.d(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    s = SafeParcelReader.e(parcel, header);
                }
            } else {
                statusCode = SafeParcelReader.n(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new Status(statusCode, s, intent, detail);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}

/*
 * Builds ParcelRecord objects from a parcel and allocates ParcelRecord arrays for the Parcelable
 * machinery. createFromParcel walks the parcel's field headers with SafeParcelReader, keeps each
 * recognised field in a local, and passes all eleven to the ParcelRecord constructor at the end.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String firstString = null;
        String secondString = null;
        RecordValue value = null;
        RecordEntry firstEntry = null;
        RecordEntry secondEntry = null;
        RecordEntry thirdEntry = null;
        String thirdString = null;
        boolean flag = false;
        long firstLong = 0;
        long secondLong = 0;
        long thirdLong = 0;
        // Reads field after field until the data position reaches end, the value r returned for
        // this object; fields may come in any order, and a field seen twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header int to char keeps its low 16 bits, which select the field: ids 2
            // to 12 each fill one constructor argument, and a field never read stays null, false
            // or 0.
            switch ((char) readInt) {
                case 2:
                    firstString = SafeParcelReader.e(parcel, readInt);
                    break;
                case 3:
                    secondString = SafeParcelReader.e(parcel, readInt);
                    break;
                case 4:
                    value = SafeParcelReader.d(parcel, readInt, RecordValue.CREATOR);
                    break;
                case 5:
                    firstLong = SafeParcelReader.o(parcel, readInt);
                    break;
                case 6:
                    flag = SafeParcelReader.k(parcel, readInt);
                    break;
                case 7:
                    thirdString = SafeParcelReader.e(parcel, readInt);
                    break;
                case '\b':
                    firstEntry = SafeParcelReader.d(parcel, readInt, RecordEntry.CREATOR);
                    break;
                case '\t':
                    secondLong = SafeParcelReader.o(parcel, readInt);
                    break;
                case '\n':
                    secondEntry = SafeParcelReader.d(parcel, readInt, RecordEntry.CREATOR);
                    break;
                case 11:
                    thirdLong = SafeParcelReader.o(parcel, readInt);
                    break;
                case '\f':
                    thirdEntry = SafeParcelReader.d(parcel, readInt, RecordEntry.CREATOR);
                    break;
                default:
                    // A header with any other id goes to q instead of a typed read, and the loop
                    // continues.
                    SafeParcelReader.q(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        return new ParcelRecord(firstString, secondString, value, firstLong, flag, thirdString, firstEntry, secondLong,
                secondEntry, thirdLong, thirdEntry);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array has length i with every element null.
        return new ParcelRecord[i];
    }
}

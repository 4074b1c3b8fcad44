package api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    int version = 0;
    String s = null;

    // Fields are read by their id.
    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId != '\u0001') {
        if (fieldId != '\u0002') {
          SafeParcelReader.q(parcel, header);
        } else { s = SafeParcelReader.e(parcel, header); }
      } else version = SafeParcelReader.n(parcel, header);
    }

    SafeParcelReader.j(parcel, end);
    return new Scope(version, s);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Scope[size];
  }
}

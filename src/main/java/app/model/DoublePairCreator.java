package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        double first = 0.0d;
        double second = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    first = SafeParcelReader.l(parcel, header);
                    break;
                case '\u0003':
                    second = SafeParcelReader.l(parcel, header);
                    break;
                default:
                    SafeParcelReader.s(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        return new DoublePairParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DoublePairParcelable[i];
    }
}

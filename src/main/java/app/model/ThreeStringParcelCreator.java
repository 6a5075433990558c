package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String s1 = null;
        String s2 = null;
        String s3 = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    code = SafeParcelReader.o(parcel, header);
                    break;
                case '\u0003':
                    s1 = SafeParcelReader.e(parcel, header);
                    break;
                case '\u0004':
                    s2 = SafeParcelReader.e(parcel, header);
                    break;
                case '\u0005':
                    s3 = SafeParcelReader.e(parcel, header);
                    break;
                default:
                    SafeParcelReader.s(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        return new IntThreeStringParcelable(code, s1, s2, s3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntThreeStringParcelable[i];
    }
}

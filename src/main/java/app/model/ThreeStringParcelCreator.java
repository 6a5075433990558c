package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String s1 = null;
        String s2 = null;
        String s3 = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    s1 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0004':
                    s2 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    s3 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntThreeStringParcelable(code, s1, s2, s3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntThreeStringParcelable[i];
    }
}

/*
 * Rebuilds a FourteenStringParcelable from a parcel in SafeParcelable format. It reads the object
 * header to find where the object ends, then reads field headers one by one up to that position,
 * storing each known string field and skipping the rest. It finally checks that reading stopped
 * exactly at the object's end.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a FourteenStringParcelable from up to fourteen string fields. Ids 1 to 14 fill the
 * constructor arguments in order, whatever order they appear in the parcel. Any field absent from
 * the parcel stays null.
 */
public final class StringFieldsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        // end is the parcel position just past this object; the loop stops there so that data
        // following the object is left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits, where the field id sits, and the full header
            // goes to createString and skipUnknownField so they can read the field length. If a
            // field id appears twice, the later value is kept.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    str8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    str9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    str10 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    str11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    str12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 13:
                    str13 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 14:
                    str14 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids, for example a 15, are skipped by their stated length so that
                    // reading stays aligned with the next field header.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the reads did not land exactly on end, so a malformed field length is reported
        // instead of yielding a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FourteenStringParcelable(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator; returns an array of nulls of the given size.
        return new FourteenStringParcelable[size];
    }
}

/*
 * Reconstructs an EventInfo from a SafeParcel-encoded Parcel. It reads headers up to the object's
 * end position, fills five strings and two DateTimeInfo values by field id, skips unknown ids, and
 * then checks that reading stopped exactly at the end.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        DateTimeInfo firstDateTime = null;
        DateTimeInfo secondDateTime = null;
        // Fields may arrive in any order. Each pass reads one header and its payload, so the
        // position advances until it reaches end.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    fourth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    fifth = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    // Ids 6 and 7 both decode with DateTimeInfo.CREATOR, so only the id tells the
                    // two values apart. Either one that is missing from the parcel stays null.
                    firstDateTime = SafeParcelReader.createParcelable(parcel, readInt, DateTimeInfo.CREATOR);
                    break;
                case 7:
                    secondDateTime = SafeParcelReader.createParcelable(parcel, readInt, DateTimeInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventInfo(first, second, third, fourth, fifth, firstDateTime, secondDateTime);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives Parcel an EventInfo array of the requested length.
        return new EventInfo[i];
    }
}

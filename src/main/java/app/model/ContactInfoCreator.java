/*
 * Rebuilds a ContactInfo from a SafeParcel-formatted Parcel. It reads field headers until the
 * object's end position, stores each known field by its id and skips the rest. newArray supplies
 * typed arrays as the Parcelable.Creator contract requires.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContactInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields stop,
        // which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        NameInfo name = null;
        String first = null;
        String second = null;
        PhoneInfo[] phones = null;
        EmailInfo[] emails = null;
        String[] texts = null;
        AddressInfo[] addresses = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, so only that half picks the
            // case. A repeated id overwrites the earlier value, and an id that never appears
            // leaves its variable null in the result.
            switch ((char) readInt) {
                case 1:
                    name = SafeParcelReader.createParcelable(parcel, readInt, NameInfo.CREATOR);
                    break;
                case 2:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    phones = SafeParcelReader.createTypedArray(parcel, readInt, PhoneInfo.CREATOR);
                    break;
                case 5:
                    emails = SafeParcelReader.createTypedArray(parcel, readInt, EmailInfo.CREATOR);
                    break;
                case 6:
                    texts = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                case 7:
                    addresses = SafeParcelReader.createTypedArray(parcel, readInt, AddressInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the computed end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ContactInfo(name, first, second, phones, emails, texts, addresses);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ContactInfo[i];
    }
}

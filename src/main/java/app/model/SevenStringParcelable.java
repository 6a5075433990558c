/*
 * Parcelable holding seven Strings, written in declaration order as safe-parcel fields 2 through 8
 * and read back through SevenStringParcelCreator; the no-argument constructor leaves all seven
 * null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SevenStringParcelable extends AbstractSafeParcelable {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;

    public static final Parcelable.Creator<SevenStringParcelable> CREATOR = new SevenStringParcelCreator();

    public SevenStringParcelable() {
        super();
    }

    public SevenStringParcelable(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers 2 to 8 map to first through seventh, and any reader keyed on these numbers
        // must use the same mapping; every write must stay between this call and the last one,
        // which receives headerPosition.
        int headerPosition = aa.w_2.B(parcel, 20293);
        aa.w_2.w(parcel, 2, this.first);
        aa.w_2.w(parcel, 3, this.second);
        aa.w_2.w(parcel, 4, this.third);
        aa.w_2.w(parcel, 5, this.fourth);
        aa.w_2.w(parcel, 6, this.fifth);
        aa.w_2.w(parcel, 7, this.sixth);
        aa.w_2.w(parcel, 8, this.seventh);
        aa.w_2.D(parcel, headerPosition);
    }
}

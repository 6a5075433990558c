/*
 * Immutable parcelable of a name, a label and a count, written as safe-parcel fields 1, 2 and 3
 * and read back through TitledCountParcelCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TitledCountParcelable extends AbstractSafeParcelable {
    public final String name;
    public final String label;
    public final int count;

    public static final Parcelable.Creator<TitledCountParcelable> CREATOR = new TitledCountParcelCreator();

    public TitledCountParcelable(String name, String label, int count) {
        this.name = name;
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Numbering here starts at 1, unlike the other parcelables shown, so a reader must take
        // name from field 1 and count from field 3.
        int headerPosition = aa.w_2.B(parcel, 20293);
        aa.w_2.w(parcel, 1, this.name);
        aa.w_2.w(parcel, 2, this.label);
        aa.w_2.r(parcel, 3, this.count);
        aa.w_2.D(parcel, headerPosition);
    }
}

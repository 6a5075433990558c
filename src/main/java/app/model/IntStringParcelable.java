/*
 * Parcelable pair of an int code and a String message, written as safe-parcel fields 2 and 3 and
 * read back through IntStringParcelCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntStringParcelable extends AbstractSafeParcelable {
    public int code;
    public String message;

    public static final Parcelable.Creator<IntStringParcelable> CREATOR = new IntStringParcelCreator();

    public IntStringParcelable() {
        super();
    }

    public IntStringParcelable(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to the last call, so both field writes must sit
        // between these two calls; a reader must map field 2 to code and field 3 to message.
        int headerPosition = aa.w_2.B(parcel, 20293);
        aa.w_2.r(parcel, 2, this.code);
        aa.w_2.w(parcel, 3, this.message);
        aa.w_2.D(parcel, headerPosition);
    }
}

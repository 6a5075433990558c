package app.camera.util;

import android.util.Size;

import java.util.Comparator;

/**
 * Compares two {@code Size}s based on their areas.
 */
public final class SizeAreaComparator implements Comparator {

    public boolean descending;

    public SizeAreaComparator(boolean desc) {
        descending = desc;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator, so a non-Size argument throws ClassCastException.
        Size lhside = (Size) lhs;
        Size rhside = (Size) rhs;
        // We cast here to ensure the multiplications won't overflow
        int res = Long.signum((long) lhside.getWidth() * lhside.getHeight() -
                (long) rhside.getWidth() * rhside.getHeight());
        // res is only -1, 0 or 1, so negating it cannot overflow.
        return descending ? (res * -1) : res;
    }

}

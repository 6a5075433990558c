/*
 * Maps camera state codes 1 to 8 to readable names in two ways that differ only for other codes,
 * and joins strings for log text; every member is static and holds no state.
 */
package app.camera.util;

/**
 * String concatenation helpers and readable names of camera states for debugging and logging.
 */
public final class CameraStateNames {

    public static final CameraStateNames instance = new CameraStateNames();

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static StringBuilder concatToBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Codes run in order from 1 (INITIALIZED) to 8 (RELEASED); for example 4 gives OPENED. Any
     * other code reaches throw null, which raises a NullPointerException.
     */
    public static String stateNameOrThrow(int state) {
        if (state == 1) {
            return "INITIALIZED";
        } else if (state == 2) {
            return "PENDING_OPEN";
        } else if (state == 3) {
            return "OPENING";
        } else if (state == 4) {
            return "OPENED";
        } else if (state == 5) {
            return "CLOSING";
        } else if (state == 6) {
            return "REOPENING";
        } else if (state == 7) {
            return "RELEASING";
        } else if (state == 8) {
            return "RELEASED";
        } else {
            throw null;
        }
    }

    /**
     * Uses the same mapping as stateNameOrThrow, but it never throws.
     */
    public static String stateNameOrNull(int state) {
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        // An unknown code such as 0 or 9 yields the four-letter String "null", not a null
        // reference, so comparing the result with null cannot detect it.
        return state == 8 ? "RELEASED" : "null";
    }
}

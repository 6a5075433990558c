/*
 * b() picks the c_2 to return from the SDK level read by reflection. It returns b_2 below level
 * 24, and a_2 at 24 or above or when no level could be read. The superclass's a() handling is
 * inherited unchanged.
 */
package app.platform

import app.suppression.ThrowableSuppression
import random.b_2
import random.c_2
import concurrent.a_2

open class PlatformStrategyProvider : ThrowableSuppression() {
    final override fun b(): c_2 {
        val sdk = SdkVersionHolder.sdkInt
        return if (sdk != null && sdk < 24) b_2() else a_2()
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when it is missing or not positive.
    object SdkVersionHolder {
        /**
         * Computed once, when the object is first used. A reflection failure or a non-Int value
         * gives null, so b() falls back to a_2.
         */
        val sdkInt: Int? =
            try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (_: Throwable) {
                null
            }?.takeIf { it > 0 }
    }
}

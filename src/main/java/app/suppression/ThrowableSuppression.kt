/*
 * Records one throwable as suppressed by another, with the path chosen by the SDK level. Below
 * level 19 it defers to the superclass's a; otherwise, including when the level is unknown, it
 * calls Throwable.addSuppressed.
 */
package app.suppression

open class ThrowableSuppression : wb.a_2() {
    final override fun a(cause: Throwable, exception: Throwable) {
        val sdk = SdkVersion.sdkInt
        if (sdk != null && sdk < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when it is missing or not positive.
    object SdkVersion {
        /**
         * Computed once, when the object is first used. A reflection failure or a non-Int value
         * gives null, which selects the addSuppressed path.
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

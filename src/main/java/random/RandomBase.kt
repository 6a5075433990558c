package random

import java.io.Serializable

public abstract class RandomBase {

    /** Returns the next random int. */
    abstract fun nextInt2(): Int

    /** Returns a uniformly distributed int from 100 until 999. */
    open fun nextIntInRange(): Int {
        var r: Int
        var n: Int

        // Draws again while the value falls into the last, incomplete block of 899 values.
        do {
            // ushr 1 clears the sign bit, so bits is never negative.
            val bits = nextInt2() ushr 1
            r = bits % (999 - 100)
            n = bits - r
        } while (n + (999 - 100 - 1) < 0)
        // r lies in 0..898, so the result is 100..998; bits 1000 gives r 101 and returns 201.
        return r + 100
    }

    /**
     * Holds no generator of its own; both methods go to the shared secureDelegate.
     */
    class SerializableRandom : RandomBase(), Serializable {

        override fun nextInt2(): Int = secureDelegate.nextInt2()
        override fun nextIntInRange(): Int = secureDelegate.nextIntInRange()
    }

    companion object {
        val serializableInstance: SerializableRandom = SerializableRandom()
        val secureDelegate: RandomBase = platform.PlatformSupport.implementations.defaultRandom()
    }

}

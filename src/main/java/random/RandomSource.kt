package random

import java.util.Random

/**
 * Random generator that draws its values from a [java.util.Random].
 */

abstract class RandomSource : RandomBase() {
    /**
     * Final, so every subclass draws nextInt2 from getRandom(); nextIntInRange stays overridable.
     */
    final override fun nextInt2(): Int = getRandom().nextInt()
    abstract fun getRandom(): Random
}

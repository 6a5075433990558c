/*
 * Supplies the Random held by a RandomStorage, fetched again on each getRandom call.
 */
package random

import java.util.Random

public class RandomHolder : RandomSource() {
    val randomStorage = RandomStorage()
    override fun getRandom(): Random {
        val random = randomStorage.get()
        return random
    }
}

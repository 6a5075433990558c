/*
 * Supplies random values from the calling thread's ThreadLocalRandom; the range draw yields 100 to
 * 998.
 */
package concurrent

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextIntInRange(): Int = ThreadLocalRandom.current().nextInt(100, 999)
    override fun getRandom(): Random = ThreadLocalRandom.current()
}

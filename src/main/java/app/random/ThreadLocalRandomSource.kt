/*
 * Supplies the calling thread's own ThreadLocalRandom; the returned instance should not be shared
 * across threads.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platformrandom.RandomSource

/**
 * RNG respaldado por [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}

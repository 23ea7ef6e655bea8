/*
 * Checks that ThreadLocalRandomSource hands out the calling thread's ThreadLocalRandom.
 */
package app.random

import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSourceTest {
    @Test
    fun givesTheCallingThreadsGenerator() {
        assertSame(ThreadLocalRandom.current(), ThreadLocalRandomSource().getRandom())
    }
}

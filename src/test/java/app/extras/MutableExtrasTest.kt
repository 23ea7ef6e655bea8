/*
 * Checks that MutableExtras starts with the entries of the extras it is built from and returns
 * null for a key that is absent.
 */
package app.extras

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MutableExtrasTest {
    @Test
    fun startsWithTheGivenExtrasAndAnswersNullForAnAbsentKey() {
        val key = ExtraKey()
        val extras = MutableExtras(MutableExtras().apply { map[key] = "value" })
        assertEquals("value", extras.getExtra(key))
        assertNull(extras.getExtra(ExtraKey()))
    }
}

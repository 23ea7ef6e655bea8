/*
 * Passes JSON text to MessageToNative.a. It expects adId, command and params back, null params
 * when that key is absent, and a JSONException when adId is missing.
 */
package com.ironsource

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageToNativeTest {
    @Test
    fun parsesAnAdMessageWithOptionalParamsAndRequiredAdId() {
        val message = MessageToNative.a("""{"adId":"ad1","command":"show","params":{"x":1}}""")
        assertEquals("ad1", message.adId)
        assertEquals("show", message.command)
        assertEquals(1, message.params!!.getInt("x"))

        assertNull(MessageToNative.a("""{"adId":"ad2","command":"load"}""").params)

        try {
            MessageToNative.a("""{"command":"load"}""")
            throw AssertionError("a message without adId was accepted")
        } catch (expected: JSONException) {
        }
    }
}

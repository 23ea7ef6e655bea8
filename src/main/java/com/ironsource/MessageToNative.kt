/*
 * Parses a JSON string into a message that holds an ad id, a command name and an optional params
 * object.
 */
package com.ironsource

import org.json.JSONException
import org.json.JSONObject

data class MessageToNative(
    val adId: String,
    val command: String,
    val params: JSONObject?
) {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun a(jsonStr: String): MessageToNative {
            val json = JSONObject(jsonStr)
            val adId = json.getString("adId")
            val command = json.getString("command")
            // A missing or non-object "params" gives null, while a missing adId or command throws
            // JSONException.
            val params = json.optJSONObject("params")
            return MessageToNative(adId, command, params)
        }
    }
}

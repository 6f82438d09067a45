/*
 * Reads the array under the spec's key and maps each element object through the spec's item
 * deserializer; a null source or missing array yields null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class JsonListDeserializer<out C>(private val receiver: JsonListSpec<C>) : (JSONObject?) -> List<C>? {
    override fun invoke(source: JSONObject?) = source?.optJSONArray(receiver.key).let { array ->
        array?.let {
            buildList(it.length()) {
                for (i in 0 until it.length()) {
                    add(receiver.itemDeserializer(it.getJSONObject(i)))
                }
            }
        }
    }
}

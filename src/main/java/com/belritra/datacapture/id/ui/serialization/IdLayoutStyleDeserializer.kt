/*
 * Parses a JSON string into an IdLayoutStyle through the native enum deserializer, callable
 * statically from Java.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumDeserializer
import com.belritra.datacapture.id.ui.IdLayoutStyle

object IdLayoutStyleDeserializer {

    @JvmStatic
    fun fromJson(json: String): IdLayoutStyle {
        return NativeIdEnumDeserializer.idLayoutStyleFromJsonString(json)
    }
}

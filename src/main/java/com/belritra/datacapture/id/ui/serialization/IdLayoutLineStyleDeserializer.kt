/*
 * Parses a JSON string into an IdLayoutLineStyle through the native enum deserializer. @JvmStatic
 * lets Java call it without INSTANCE.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumDeserializer
import com.belritra.datacapture.id.ui.IdLayoutLineStyle

object IdLayoutLineStyleDeserializer {

    @JvmStatic
    fun fromJson(json: String): IdLayoutLineStyle {
        return NativeIdEnumDeserializer.idLayoutLineStyleFromJsonString(json)
    }
}

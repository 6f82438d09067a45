// Stand-in for the scanning SDK's native ID enum deserializer: reads an overlay style back from the
// JSON that its toJson writes; any other input throws IllegalArgumentException.
package com.belritra.datacapture.id.internal.module.serialization

import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.id.ui.TextHintPosition

object NativeIdEnumDeserializer {
    @JvmStatic
    fun idLayoutStyleFromJsonString(json: String): IdLayoutStyle =
        fromJson(json, IdLayoutStyle.values()) { it.toJson() }

    @JvmStatic
    fun idLayoutLineStyleFromJsonString(json: String): IdLayoutLineStyle =
        fromJson(json, IdLayoutLineStyle.values()) { it.toJson() }

    @JvmStatic
    fun textHintPositionFromJsonString(json: String): TextHintPosition =
        fromJson(json, TextHintPosition.values()) { it.toJson() }

    private fun <T> fromJson(json: String, values: Array<T>, toJson: (T) -> String): T =
        values.firstOrNull { toJson(it) == json.trim() }
            ?: throw IllegalArgumentException("Unknown value: $json")
}

/*
 * Turns an IdLayoutStyle into JSON through its own toJson, callable statically from Java.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.ui.IdLayoutStyle

object IdLayoutStyleSerializer {

    @JvmStatic
    fun toJson(style: IdLayoutStyle): String {
        return style.toJson()
    }
}

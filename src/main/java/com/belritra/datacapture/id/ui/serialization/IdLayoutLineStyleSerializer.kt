/*
 * Turns an IdLayoutLineStyle into JSON through its own toJson, callable statically from Java.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.ui.IdLayoutLineStyle

object IdLayoutLineStyleSerializer {

    @JvmStatic
    fun toJson(style: IdLayoutLineStyle): String {
        return style.toJson()
    }
}

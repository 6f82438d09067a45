/*
 * Turns a TextHintPosition into JSON through its own toJson, callable statically from Java code.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.ui.TextHintPosition

object TextHintPositionSerializer {

    @JvmStatic
    fun toJson(position: TextHintPosition): String {
        return position.toJson()
    }
}

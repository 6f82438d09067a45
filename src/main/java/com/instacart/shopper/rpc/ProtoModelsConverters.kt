/*
 * Converts a google.type.Color, whose channels run from 0 to 1, into an Android ARGB int, with a
 * missing alpha treated as opaque.
 */
package com.instacart.shopper.rpc

import com.google.type.Color

fun Color.toIntColor(): Int {
    // A null alpha gives 255. Each channel is scaled by 255 and truncated, so 0.5 gives 127.
    val alpha = (this.alpha?.times(255))?.toInt() ?: 255
    val red = (this.red * 255).toInt()
    val green = (this.green * 255).toInt()
    val blue = (this.blue * 255).toInt()
    return android.graphics.Color.argb(alpha, red, green, blue)
}

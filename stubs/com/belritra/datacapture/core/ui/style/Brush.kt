// Stand-in for the scanning SDK's Brush: fill colour, stroke colour and stroke width of a drawn shape.
package com.belritra.datacapture.core.ui.style

import android.graphics.Color

data class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float) {
    constructor() : this(Color.TRANSPARENT, Color.TRANSPARENT, 0f)

    companion object {
        @JvmStatic
        fun transparent(): Brush = Brush()
    }
}

// Stand-in for the scanning SDK's colour helpers: a colour with another alpha.
package com.belritra.datacapture.barcode.internal.module.extensions

import android.graphics.Color

internal object ColorExtensions {
    fun withAlpha(color: Int, alpha: Int): Int =
        Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}

/** This colour with another alpha (0 to 255). */
internal fun Int.withAlpha(alpha: Int): Int = ColorExtensions.withAlpha(this, alpha)

// Stands in for the device-signal SDK's DisplayHelper: the default display of the app's context, its
// resolution ("width x height" in pixels) and its density in dpi; null where they can't be read.
package com.alvotia.internal

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display

class DisplayHelper(@JvmField val context: Context) {
    @JvmField
    val display: Lazy<Display?> = lazy {
        runCatching {
            (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)?.getDisplay(Display.DEFAULT_DISPLAY)
        }.getOrNull()
    }

    private fun metrics(): DisplayMetrics? = runCatching { context.resources.displayMetrics }.getOrNull()

    fun getResolution(): String? = metrics()?.let { "${it.widthPixels}x${it.heightPixels}" }

    fun getDensityDpi(): Int? = metrics()?.densityDpi
}

// Stand-in for the scanning SDK's find-view defaults: where the torch control sits when none is chosen,
// in portrait and in landscape (the portrait corner turned with the screen).
package com.belritra.datacapture.barcode.find.ui

import com.belritra.datacapture.core.common.geometry.Anchor

object BarcodeFindViewDefaults {
    @JvmStatic
    fun getDefaultTorchControlPosition(): Anchor = Anchor.TOP_LEFT

    @JvmStatic
    fun getDefaultTorchControlPositionLandscape(): Anchor = Anchor.BOTTOM_LEFT
}

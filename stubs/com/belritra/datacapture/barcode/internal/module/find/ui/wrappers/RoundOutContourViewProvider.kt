// Stand-in for the scanning SDK's round-out contour provider of the find view: the sizes of the outline
// drawn round the camera controls, in pixels at the display density of the device.
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal class RoundOutContourViewProvider private constructor() {
    class Contour(val blobOutlineGap: Int, val blobOutlineSize: Int)

    fun provide(): Contour = Contour(pxFromDp(16), pxFromDp(32))

    companion object {
        val instance: RoundOutContourViewProvider by lazy { RoundOutContourViewProvider() }
    }
}

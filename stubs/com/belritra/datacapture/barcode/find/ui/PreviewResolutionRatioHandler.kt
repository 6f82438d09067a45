// Stand-in for the scanning SDK's preview ratio check: whether the camera preview's measured size is
// close to 4:3 (no preview is measured here until a caller sets one).
package com.belritra.datacapture.barcode.find.ui

import kotlin.math.abs

class PreviewResolutionRatioHandler {
    var ratio: Float = 0f

    val closeToFourByThree: Boolean
        get() = abs(ratio - 4f / 3f) < 0.1f

    // Some callers ask in the call form.
    @JvmName("ratioOf")
    fun getRatio(): Float = ratio

    @JvmName("closeToFourByThreeOf")
    fun getCloseToFourByThree(): Boolean = closeToFourByThree
}

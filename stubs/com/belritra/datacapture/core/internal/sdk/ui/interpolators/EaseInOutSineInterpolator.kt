// Stand-in for the scanning SDK's EaseInOutSineInterpolator: the sine ease-in-out curve, slow at
// both ends and fastest in the middle.
package com.belritra.datacapture.core.internal.sdk.ui.interpolators

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

class EaseInOutSineInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = ((1 - cos(PI * input)) / 2).toFloat()
}

// Stand-in for the scanning SDK's dp-to-pixel helpers, at the display density of the device.
@file:JvmName("DensityUtils")

package com.belritra.datacapture.core.internal.sdk.utils

import android.content.res.Resources
import kotlin.math.roundToInt

private val density: Float get() = Resources.getSystem().displayMetrics.density

fun pxFromDp(dp: Int): Int = (dp * density).roundToInt()

fun pxFromDp(dp: Float): Float = dp * density

@JvmName("intPxFromDp")
fun Int.pxFromDp(): Int = pxFromDp(this)

@JvmName("floatPxFromDp")
fun Float.pxFromDp(): Float = pxFromDp(this)

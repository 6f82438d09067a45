// Stand-in for the scanning SDK's conversion of a native colour to an Android ARGB colour int.
package com.belritra.datacapture.core.internal.sdk.extensions

import android.graphics.Color
import com.belritra.datacapture.core.internal.sdk.common.graphic.NativeColor
import kotlin.math.roundToInt

fun NativeColor.toInt(): Int =
    Color.argb((a * 255).roundToInt(), (r * 255).roundToInt(), (g * 255).roundToInt(), (b * 255).roundToInt())

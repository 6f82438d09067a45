// Stand-in for the scanning SDK's conversions between its Brush and the native brush value.
@file:JvmName("BrushExtensions")

package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.ui.style.Brush

fun Brush.Companion.of(brush: NativeBrush): Brush = Brush(brush.fillColor, brush.strokeColor, brush.strokeWidth)

fun Brush.toNative(): NativeBrush = NativeBrush(fillColor, strokeColor, strokeWidth)

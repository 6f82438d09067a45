// Stand-in for the scanning SDK's view size helper: a view's laid-out width and height.
@file:JvmName("ViewSize")

package com.belritra.datacapture.core.internal.sdk.utils

import android.view.View
import com.belritra.datacapture.core.common.geometry.Size2

fun View.getSize(): Size2 = Size2(width.toFloat(), height.toFloat())

// Stand-in for the scanning SDK's zero size constant.
@file:JvmName("Sizes")

package com.belritra.datacapture.core.internal.sdk.common.geometry

import com.belritra.datacapture.core.common.geometry.Size2

val SIZE_2_ZERO: Size2 = Size2(0f, 0f)

// Stand-in for the scanning SDK's Vector: a direction on the screen, as its x and y parts.
package com.belritra.datacapture.core.internal.sdk.common.geometry

data class Vector(val dx: Float, val dy: Float)

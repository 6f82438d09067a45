// Stand-in for the scanning SDK's Size2: a width and a height.
package com.belritra.datacapture.core.common.geometry

data class Size2(val width: Float, val height: Float)

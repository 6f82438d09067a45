// Stand-in for the scanning SDK's MeasureUnit values.
package com.belritra.datacapture.core.common.geometry

enum class MeasureUnit {
    PIXEL,
    DIP,
    FRACTION
}

// Stands in for the device-signal SDK's DisplayData: the display's id, resolution, density in dpi and
// density scale.
package com.alvotia.internal

data class DisplayData(val displayId: String?, val resolution: String?, val densityDpi: Int?, val density: Float?)

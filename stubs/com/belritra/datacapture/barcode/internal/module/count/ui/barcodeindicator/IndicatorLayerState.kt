// Stand-in for the scanning SDK's state of the indicator layer: whether its indicators are scattered
// and whether the layer is rotating.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal data class IndicatorLayerState(val scatterMode: Boolean, val rotating: Boolean)

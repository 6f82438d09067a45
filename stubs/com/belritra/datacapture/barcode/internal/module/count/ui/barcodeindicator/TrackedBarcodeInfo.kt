// Stand-in for the scanning SDK's placement of one barcode's indicator in a frame: the barcode's
// global id, the indicator's centre on the view and its scale.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.common.geometry.Point

internal class TrackedBarcodeInfo(val id: Int, val center: Point, val scale: Float)

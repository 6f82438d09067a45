package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * Index, position, center and size of a barcode indicator.
 */
internal class OverlayInfo(
    val index: Int,
    val position: Quadrilateral,
    val centerPosition: Point,
    val size: Float
)

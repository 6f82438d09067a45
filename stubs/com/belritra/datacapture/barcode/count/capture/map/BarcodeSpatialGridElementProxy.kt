// Stand-in for the scanning SDK's generated BarcodeSpatialGridElementProxy: a spatial-grid
// element's native object and its barcodes.
package com.belritra.datacapture.barcode.count.capture.map

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeSpatialGridElement
import com.belritra.datacapture.barcode.data.Barcode

interface BarcodeSpatialGridElementProxy {
    fun _impl(): NativeBarcodeSpatialGridElement

    val mainBarcode: Barcode

    val subBarcode: Barcode?
}

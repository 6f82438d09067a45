// Stand-in for the scanning SDK's spatial-grid element: one cell's barcodes, read from its native object.
package com.belritra.datacapture.barcode.count.capture.map

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeSpatialGridElement

class BarcodeSpatialGridElement internal constructor(
    impl: NativeBarcodeSpatialGridElement,
) : BarcodeSpatialGridElementProxy by BarcodeSpatialGridElementProxyAdapter(impl)

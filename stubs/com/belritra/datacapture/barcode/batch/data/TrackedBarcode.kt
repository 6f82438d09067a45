// Stand-in for the scanning SDK's tracked barcode: a barcode that the SDK follows across frames,
// with its tracking id and its place in the frame. A device SDK: it tracks nothing, so only a
// caller makes one.
package com.belritra.datacapture.barcode.batch.data

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class TrackedBarcode(
    val identifier: Int,
    val barcode: Barcode,
    val location: Quadrilateral,
)

// Stand-in for the scanning SDK's native cluster (a class of its native bridge): barcodes that stand
// close together in a frame, with the cluster's id and the frame area that holds them.
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.internal.sdk.data.NativeTrackedBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class NativeCluster(
    val identifier: Int,
    val locationIgnoringLicense: Quadrilateral,
    val barcodes: List<NativeTrackedBarcode>,
)

// Stand-in for the scanning SDK's ClusterIndicatorInfo: what one cluster's indicator shows, taken
// from a frame (its id, the barcode whose id keys its view, the ids of its barcodes, where it is on
// the view, the brush of its top barcode, its scale, the overlay's style and colour scheme, the data
// of its barcodes and the status of its top barcode).
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.ui.style.Brush

internal class ClusterIndicatorInfo(
    val clusterId: Int,
    val pivotBarcodeId: Int,
    val barcodeIds: List<Int>,
    val location: Quadrilateral,
    val brush: Brush,
    val scale: Float,
    val style: NativeBarcodeCountBasicOverlayStyle,
    val colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
    val containedBarcodes: String,
    val status: BarcodeStatus,
) {
    /** How many barcodes the cluster holds. */
    val count: Int get() = barcodeIds.size
}

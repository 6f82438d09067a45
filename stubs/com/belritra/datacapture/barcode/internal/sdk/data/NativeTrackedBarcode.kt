// Stand-in for the scanning SDK's native tracked barcode (a class of its native bridge): a decoded
// barcode followed across frames, with its tracking id, the global id that keys it across the
// count, where it is in the frame and the cluster it belongs to, if any. A device SDK: it tracks
// nothing, so only a caller makes one.
package com.belritra.datacapture.barcode.internal.sdk.data

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class NativeTrackedBarcode(
    val identifier: Int,
    val barcode: NativeBarcode,
    val globalId: Int,
    val location: Quadrilateral,
    val clusterIdentifier: Int?,
) {
    /** The decoded data as text, null when the barcode has none. */
    val data: String? get() = barcode.utf8String

    fun hasCluster(): Boolean = clusterIdentifier != null

    /** The same barcode as the public tracked-barcode record. */
    fun asBarcodeRecord(): TrackedBarcode = TrackedBarcode(this)
}

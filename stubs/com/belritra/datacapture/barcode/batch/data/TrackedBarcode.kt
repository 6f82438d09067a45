// Stand-in for the scanning SDK's tracked barcode: a barcode that the SDK follows across frames,
// with its tracking id and its place in the frame. A device SDK: it tracks nothing, so only a
// caller makes one.
package com.belritra.datacapture.barcode.batch.data

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.sdk.data.NativeTrackedBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class TrackedBarcode(
    val identifier: Int,
    val barcode: Barcode,
    val location: Quadrilateral,
) {
    private var impl: NativeTrackedBarcode? = null

    /** The public record of a native tracked barcode. */
    constructor(impl: NativeTrackedBarcode) :
        this(impl.identifier, Barcode(impl.barcode, impl.globalId), impl.location) {
        this.impl = impl
    }

    /** The native barcode this record stands for; one made by a caller belongs to no cluster. */
    fun _impl(): NativeTrackedBarcode =
        impl ?: NativeTrackedBarcode(identifier, barcode._impl(), barcode.globalId, location, null)

    /** The id that keys this barcode across the count: its barcode's global id. */
    val globalId: Int get() = barcode.globalId

    /** Where the barcode is in the frame, whatever the licence lets the public location show. */
    val locationIgnoringLicense: Quadrilateral get() = location
}

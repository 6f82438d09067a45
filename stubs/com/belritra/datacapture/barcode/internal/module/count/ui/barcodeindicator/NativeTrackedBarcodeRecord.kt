// Stand-in for the scanning SDK's conversion of a native tracked barcode into the public record of
// it, as the count's indicators read a cluster's barcodes.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.internal.sdk.data.NativeTrackedBarcode

internal fun NativeTrackedBarcode.asBarcodeRecord(): TrackedBarcode = TrackedBarcode(this)

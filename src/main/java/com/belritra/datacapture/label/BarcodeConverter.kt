/*
 * Wraps one NativeBarcode as a no-argument function whose every call runs
 * BarcodeNativeTypeFactory.convert on it afresh.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

internal class BarcodeConverter(private val barcode: NativeBarcode) : () -> Any? {

    override fun invoke() = BarcodeNativeTypeFactory.convert(barcode)
}

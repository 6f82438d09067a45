// Stand-in for the scanning SDK's BarcodeNativeTypeFactory: converts its barcode module's native bridge
// values to public types (only the conversions that callers use).
package com.belritra.datacapture.barcode.internal.sdk

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

object BarcodeNativeTypeFactory {
    fun convert(source: NativeSymbologySettings): SymbologySettings = SymbologySettings(source)

    fun convert(source: NativeBarcode): Barcode = Barcode(source)
}

/*
 * Returns a native barcode's utf8String, for use wherever a (NativeBarcode) -> String function is
 * expected.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode

internal object Utf8StringExtractor : (NativeBarcode) -> String {
    override fun invoke(barcode: NativeBarcode): String = barcode.utf8String
}

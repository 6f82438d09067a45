/*
 * A sealed set of two scan kinds, each holding a fixed string key.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

sealed class ScanCharacteristicsType(
    val key: String,
) {
    class Total: ScanCharacteristicsType("total")
    class Date: ScanCharacteristicsType("date")
}

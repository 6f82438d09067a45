/*
 * Holds the ordered entries that ScanCharacteristics renders as one chip each.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

data class ScanCharacteristicsSpec(
    val characteristics: List<ScanCharacteristic>,
)

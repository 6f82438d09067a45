package com.instacart.shopper.picking.utils

/**
 * Barcode validation kinds, including an explicit UNKNOWN entry.
 */
enum class BarcodeValidationType {
    BARCODE_VALIDATION_TYPE_UNKNOWN,
    BARCODE_VALIDATION_TYPE_PLU_MATCH
}

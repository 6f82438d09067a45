/*
 * Lists scanner action values, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredPickingScannerAction {
    UNKNOWN,
    SCANNED_BARCODE,
    MATCH,
    FORCEMARK,
    BARCODE_NOT_FOUND,
    WRONG_ITEM,
    NETWORK_ERROR,
    PRODUCT_VERIFICATION,
    TOOK_FORCE_MARK_PICTURE
}

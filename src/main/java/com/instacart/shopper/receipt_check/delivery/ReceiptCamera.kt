package com.instacart.shopper.receipt_check.delivery

// Camera modules the receipt check can start
enum class ReceiptCamera {
    /**
     * Entries have ordinal values from their order, so reordering changes any ordinal-based use.
     */
    FALLBACK_REGULAR_CAMERA,
    NON_OCR_MULTISELECT_UX_CAMERA,
    OCR
}

/*
 * Receipt validation kinds, each carrying the string reported to analytics.
 */
package com.instacart.shopper.receipt_check

enum class ReceiptValidationType(val analyticsValue: String) {
    BE_VALIDATION_SERVICE("receipt_validation_service")
}

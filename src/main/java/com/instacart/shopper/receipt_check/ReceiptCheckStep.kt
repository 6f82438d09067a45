/*
 * Steps a delivery's receipt check may need, each with its analytics label.
 */
package com.instacart.shopper.receipt_check

enum class ReceiptCheckStep(val analyticsName: String) {
    PHOTOS("photos"),
    SCAN("receipt_id"),
    BAG_COUNT("bag_count")
}

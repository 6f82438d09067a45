/*
 * Two outcomes, each paired with the lowercase string used for analytics.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

enum class Status(val analyticsValue: String) {
    SUCCESS("success"),

    FAILURE("failure");
}

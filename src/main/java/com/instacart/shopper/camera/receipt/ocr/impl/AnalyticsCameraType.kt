/*
 * Maps camera kinds to the string values sent with analytics events.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

enum class AnalyticsCameraType(val analyticsValue: String) {
    NON_OCR("non_ocr"),
    OCR("ocr")
}

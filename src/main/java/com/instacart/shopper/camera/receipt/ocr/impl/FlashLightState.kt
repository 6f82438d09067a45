/*
 * Maps flash off and on to their analytics string values.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

enum class FlashLightState(val analyticsValue: String) {
    OFF("off"), ON("on")
}

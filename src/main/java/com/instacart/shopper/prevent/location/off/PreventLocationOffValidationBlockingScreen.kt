/*
 * Enumerates screens tied to location-off validation; each nameOfScreen string equals its
 * constant's own name.
 */
package com.instacart.shopper.prevent.location.off

enum class PreventLocationOffValidationBlockingScreen(val nameOfScreen: String) {
    BatchListBatchAcceptance("BatchListBatchAcceptance"),
    HeadToStore("HeadToStore"),
    DeliveryIntro("DeliveryIntro")
}

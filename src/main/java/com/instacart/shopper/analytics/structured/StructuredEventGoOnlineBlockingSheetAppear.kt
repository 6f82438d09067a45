/*
 * Event value pairing a message string with a location that may be null; both fields count in
 * equality.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventGoOnlineBlockingSheetAppear(
    val blockingSheetMessage: String,
    val shopperLocation: ShopperLocation?
) : StructuredEvent

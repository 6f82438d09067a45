@file:JvmName("MarqetaEventKt")

package com.instacart.shopper.marqeta.analytics

import com.instacart.shopper.marqeta.activation.MarqetaEntryPoint

// Maps the activation entry point to the product flow reported with marqeta events
fun MarqetaEntryPoint.toProductFlow(): String = when (this) {
    // Every entry point other than DASHBOARD and CARD_INFO reports payment_card.
    MarqetaEntryPoint.DASHBOARD -> "dashboard"
    MarqetaEntryPoint.CARD_INFO -> "navigation"
    else -> "payment_card"
}

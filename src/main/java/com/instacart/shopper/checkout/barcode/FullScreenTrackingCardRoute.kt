package com.instacart.shopper.checkout.barcode

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.navigation.Route

/**
 * A null logoUrl becomes an empty string; both keys must match those read in
 * FullScreenTrackingCardActivity.onCreate.
 */
data class FullScreenTrackingCardRoute(
    val trackingCard: ISTrackingCard,
    val logoUrl: String?
) : Route(
    path = "fullscreen_tracking_card",
    graph = "checkout",
    extras = mapOf("logo_url_key" to (logoUrl ?: "")),
    intentExtras = mapOf("tracking_card_key" to trackingCard)
)

/*
 * Routes to the full-screen card: the card goes into extras under tracking_card_key and the logo
 * URL into a bundle, with null stored as an empty string.
 */
package com.instacart.shopper.checkout.barcode

import android.os.Bundle
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.navigation.Route

data class FullScreenTrackingCardRoute(
    val trackingCard: ISTrackingCard,
    val logoUrl: String?
) : Route(
    path = "checkout",
    subPath = "fullscreen_tracking_card",
    extras = mapOf("tracking_card_key" to trackingCard),
    bundle = Bundle().apply { putString("logo_url_key", logoUrl ?: "") }
)

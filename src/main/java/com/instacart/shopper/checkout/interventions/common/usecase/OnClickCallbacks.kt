/*
 * Holds a deeplink handler that takes a string; the default handler does nothing.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

data class OnClickCallbacks(
    val deeplink: (String) -> Unit = {}
)

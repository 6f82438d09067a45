/*
 * Pairs a deeplink string with its text. CustomActionLambda reads only deeplink.
 */
package com.instacart.shopper.compliance.tunnels.bridges

data class DeeplinkActionServiceModel(
    val deeplink: String,
    val text: String,
)

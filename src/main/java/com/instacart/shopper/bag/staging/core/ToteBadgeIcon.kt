/*
 * Pairs a text label with an icon to show as a tote badge.
 */
package com.instacart.shopper.bag.staging.core

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon

data class ToteBadgeIcon(
    val text: String,
    val icon: IDSIcon
)

/*
 * Immutable title and subtitle pair with value-based equality.
 */
package com.instacart.shopper.earnings.landing.compose

data class ReferralData(
    val title: String,
    val subtitle: String,
)

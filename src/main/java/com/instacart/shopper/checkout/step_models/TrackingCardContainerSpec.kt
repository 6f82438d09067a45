/*
 * Immutable bundle of what the tracking-card container needs, including an optional checkout
 * process and the event callback.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.checkout.CheckoutEvent
import com.instacart.shopper.checkout.TrackingCardData

/**
 * As a data class, equality compares all six fields, including the consumer function.
 */
data class TrackingCardContainerSpec(
    val containerTitle: TextSpec,
    val logoUrl: String,
    val cardData: TrackingCardData,
    val checkoutProcess: ISCheckoutProcess?,
    val topCoachmark: CoachmarkSpec,
    val consumer: (CheckoutEvent) -> Unit,
)

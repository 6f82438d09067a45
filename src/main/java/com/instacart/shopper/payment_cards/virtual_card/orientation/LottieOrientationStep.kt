package com.instacart.shopper.payment_cards.virtual_card.orientation

/**
 * Adds nothing to OrientationStep; only its class distinguishes it from DrawableOrientationStep.
 */
class LottieOrientationStep(
    title: String,
    description: String
) : OrientationStep(title, description)

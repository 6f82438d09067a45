package com.instacart.shopper.payment_cards.virtual_card.orientation

/**
 * Adds to OrientationStep the Lottie animation file that the step plays.
 */
class LottieOrientationStep(
    title: String,
    description: String,
    val lottieFileName: String
) : OrientationStep(title, description)

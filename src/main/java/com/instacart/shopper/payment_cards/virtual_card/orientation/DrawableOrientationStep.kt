/*
 * Orientation step whose visual is a drawable resource id rather than a Lottie animation.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import androidx.annotation.DrawableRes

class DrawableOrientationStep(
    title: String,
    description: String,
    @DrawableRes val drawableRes: Int
) : OrientationStep(title, description)

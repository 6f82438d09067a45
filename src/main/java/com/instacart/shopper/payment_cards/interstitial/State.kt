/*
 * Holds resource ids for an interstitial screen's texts, image and action labels, with
 * descriptionAction null when no description action exists.
 */
package com.instacart.shopper.payment_cards.interstitial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class State(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
    @StringRes val action: Int,
    @StringRes val descriptionAction: Int?
) {
    // Hashed and printed with descriptionAction ahead of image and action
    override fun hashCode(): Int {
        // Covers the same five fields as the generated equals, so equal states hash alike, and a
        // null descriptionAction adds 0.
        var result = title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + (descriptionAction?.hashCode() ?: 0)
        result = result * 31 + image.hashCode()
        result = result * 31 + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(title=$title, description=$description, descriptionAction=$descriptionAction, image=$image, action=$action)"
    }
}

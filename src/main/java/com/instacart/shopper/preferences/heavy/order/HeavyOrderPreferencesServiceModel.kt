/*
 * Holds the heavy-order preference screen data: an optional headline, the current choice with a
 * label for each side, titled example product cards, and toast texts for opting out and for
 * errors.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.design.compose.atoms.text.internal.ValueText

data class HeavyOrderPreferencesServiceModel(
    val headline: Label?,
    val heavyOrderPreference: Preference,
    val exampleSectionTitle: ValueText,
    val examples: ArrayList<ProductCard>,
    val optedOutToastMessage: ValueText,
    val errorToastMessage: ValueText,
) {
    data class Label(val text: ValueText, val subtext: ValueText)
    data class Preference(
        val checked: Boolean,
        val optedInLabel: Label?,
        val optedOutLabel: Label?
    )
    data class ProductCard(val imageUrl: String, val label: Label?)
}

/*
 * Item attributes, each paired with the string resource for its label.
 */
package com.instacart.shopper.picking.utils

import androidx.annotation.StringRes

enum class ItemAttribute(@StringRes val labelResId: Int) {
    ORGANIC(R.string.item_attribute_organic),
    KOSHER(R.string.item_attribute_kosher),
    GLUTEN_FREE(R.string.item_attribute_gluten_free),
    VEGAN(R.string.item_attribute_vegan)
}

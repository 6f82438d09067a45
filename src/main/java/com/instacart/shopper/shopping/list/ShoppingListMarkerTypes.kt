/*
 * Defines three marker kinds for shopping-list items and builds a display spec for each, made up
 * of label resource, leading icon, text style and color. Every kind uses emphasized body text.
 * Only sold-out has no leading icon, and only the critical-item marker reads isEnabled.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.shopper.item.ShopperMarkerSpec
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.ids.shopper.R as IdsR

enum class ShoppingListMarkerTypes {

    CRITICAL_ITEM,
    SOURCED_IMAGERY,
    SOLD_OUT;

    /**
     * isEnabled defaults to true and affects only CRITICAL_ITEM's color: true gives
     * SystemGrayscale99 and false gives SystemGrayscale30. The other kinds return the same spec
     * either way.
     */
    fun createMarkerSpec(isEnabled: Boolean = true): ShopperMarkerSpec {
        // The when is exhaustive over the enum, so a new constant won't compile until it gets a
        // branch here.
        return when (this) {
            CRITICAL_ITEM -> ShopperMarkerSpec(
                text = ResourceText(R.string.critical_item_badge_label),
                leadingIcon = Icons.Rating,
                style = TextStyleSpec.BodyEmphasized,
                color = when {
                    isEnabled -> ColorSpec.SystemGrayscale99
                    else -> ColorSpec.SystemGrayscale30
                },
            )
            // The color stays SystemGrayscale99 whatever isEnabled is.
            SOURCED_IMAGERY -> ShopperMarkerSpec(
                text = ResourceText(R.string.snap_product_photos),
                leadingIcon = Icons.Camera,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale99,
            )
            // The sold-out label comes from the ids module's resources, imported as IdsR, not from
            // this module's R; its color is SystemGrayscale60.
            SOLD_OUT -> ShopperMarkerSpec(
                text = ResourceText(IdsR.string.sold_out_tag),
                leadingIcon = null,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale60,
            )
        }
    }
}

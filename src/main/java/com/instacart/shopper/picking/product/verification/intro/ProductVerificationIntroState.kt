/*
 * Holds everything the intro screen draws, plus a warehouse location id. The secondary constructor
 * builds the initial state: loading is on, there is no error, both texts are empty unless given,
 * there is no item or button, and the id is -1.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

data class ProductVerificationIntroState(
    val isLoading: Boolean,
    val errorContentSpec: ErrorContentSpec?,
    val title: TextSpec,
    val description: TextSpec,
    val itemSpec: FulfillmentItemSpec?,
    val bottomBtn: ButtonSpec?,
    val warehouseLocationId: Long
) {
    /**
     * The loading state built here and the transformer's loaded state both set warehouseLocationId
     * to -1.
     */
    constructor(
        title: TextSpec = ValueText(""),
        description: TextSpec = ValueText(""),
        itemSpec: FulfillmentItemSpec? = null,
        bottomBtn: ButtonSpec? = null
    ) : this(
        isLoading = true,
        errorContentSpec = null,
        title = title,
        description = description,
        itemSpec = itemSpec,
        bottomBtn = bottomBtn,
        warehouseLocationId = -1
    )
}

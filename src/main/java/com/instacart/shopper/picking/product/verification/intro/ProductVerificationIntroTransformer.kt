/*
 * Turns a loaded item into the intro screen's finished state, the counterpart of the state's
 * loading constructor. Loading is cleared, both texts come from string resources, and the position
 * is passed on unchanged as the item row's identifier icon. The caller's event consumer is wrapped
 * in TakePhotoOnClick, so pressing the primary button emits a TakePhoto event.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.picking.product.verification.intro.impl.R
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

/**
 * currencyUtil is used only to build the item row's spec.
 */
class ProductVerificationIntroTransformer(
    val currencyUtil: CurrencyUtil
) {
    /**
     * The loaded intro: its texts, the item with its delivery's identifier when the batch has
     * several deliveries, and the take-photo button.
     */
    fun transform(
        itemInForceMark: ISItem,
        position: Int?,
        onBottomButtonClick: (ProductVerificationIntroEvent) -> Unit
    ) = ProductVerificationIntroState(
        isLoading = false,
        errorContentSpec = null,
        title = ResourceText(R.string.pvi_verify_intro_title),
        description = ResourceText(R.string.pvi_verify_intro_description),
        itemSpec = itemInForceMark.toFulfillmentItemSpec(currencyUtil, identifierIcon = position),
        bottomBtn = ButtonSpec(
            text = ResourceText(R.string.pvi_verify_intro_bottom_btn),
            onClick = TakePhotoOnClick(onBottomButtonClick),
            type = ButtonType.Primary
        ),
        warehouseLocationId = -1
    )
}

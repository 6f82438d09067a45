package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

/**
 * Defaults describe the loading screen; a ScreenLoad result replaces the whole state, so no error
 * spec remains.
 */
data class DeliveryScanItemMissingState(
    val isLoading: Boolean = true,
    val title: TextSpec = ValueText(""),
    val description: TextSpec? = null,
    val itemRowSpec: FulfillmentItemSpec? = null,
    val errorContentSpec: ErrorContentSpec? = null,
)

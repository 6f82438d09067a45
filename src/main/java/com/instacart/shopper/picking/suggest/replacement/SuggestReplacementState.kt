/*
 * Screen state for suggesting a replacement. It starts as loading, with no order item and no
 * buttons, and shows a generic customer string until a name arrives.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.R

data class SuggestReplacementState(
    val isLoading: Boolean = true,
    val orderItem: ISOrderItem? = null,
    val isMultiBatch: Boolean = false,
    val messageButtons: List<ButtonSpec> = emptyList(),
    val customerFirstName: TextSpec = ResourceText(R.string.is_customer),
    val batchRank: Int? = null,
    val showItemOrderItem: Boolean = false,
    val showHelpCustomerPickReplacementSection: Boolean = false,
)

/*
 * Holds the screen content: a title, an optional footer button, the order cards to list and an
 * optional sheet delegate.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class Content(
    val title: TextSpec,
    val footerButton: ButtonSpec?,
    val orderCards: List<OrderCardSpec>,
    val sheetDelegate: SheetDelegate?,
)

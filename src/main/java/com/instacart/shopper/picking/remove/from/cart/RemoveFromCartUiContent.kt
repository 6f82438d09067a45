/*
 * Holds the converted pieces of the remove-from-cart screen; each field stays null when the flow
 * omitted that part.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

data class RemoveFromCartUiContent(
    val title: ValueText?,
    val description: ValueText?,
    val itemSpec: ItemAlternativeSpec.Compact?,
    val footerButton: ButtonSpec?
)

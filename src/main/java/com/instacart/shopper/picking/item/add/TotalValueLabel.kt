/*
 * Shows the view state's total as formatted money, in grayscale 80 with the title text style.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

internal class TotalValueLabel(
    private val transformer: ItemAddTransformerImpl,
    private val state: ItemAddViewState,
    private val currencyCode: String?
) : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            // The transformer is used only for its currency formatter; the currency code may be
            // null and goes to formatCost unchanged.
            val moneyStr = transformer.currencyUtil.formatCost(state.total, currencyCode)
            // ValueText wraps the string that is already formatted, so the amount needs no
            // resource lookup.
            text = AttributedTextSpec(
                AttributedText(
                    ValueText(moneyStr),
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.Title
                )
            )
        }
    }
}

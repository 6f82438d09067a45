/*
 * Builds the header row of a collapsible item list, with the label on the leading side and an
 * expand/collapse control on the trailing side. The control's shown state comes only from the
 * argument. Taps become events on the transformer, so the caller must rebuild the row with the new
 * state.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

internal class CollapsibleOrderItemsRow(
    private val label: String,
    private val transformer: GetEligibilityTransformer,
) : (Boolean) -> DsRowSpec {

    override fun invoke(isExpanded: Boolean): DsRowSpec {
        return RowBuilder(
            TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular
        )
            .apply {
                leading(label)
                // No trailing label is set, so the expand/collapse option is the only trailing
                // content.
                trailing(
                    trailing = null,
                    option = DsRowSpec.TrailingOption.ExpandCollapse(
                        isExpanded = isExpanded,
                        onExpandedChanged = ToggleShowAllItemsListener(transformer),
                        contentDescription = null,
                    )
                )
            }
            .build("")
    }
}

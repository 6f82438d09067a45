/*
 * Total row spec; it passes the view state, the transformer and the currency code, which may be
 * null, to TotalLeading and fills only the leading slot.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class TotalSpec(
    private val state: ItemAddViewState,
    private val transformer: ItemAddTransformerImpl,
    private val currencyCode: String?
    ) : ((ContentRowSpecBuilder) -> Unit) {
    override fun invoke(builder: ContentRowSpecBuilder) {
        with(builder) {
            leading(TotalLeading(state, transformer, currencyCode))
        }
    }
}

/*
 * Title row spec that passes the resource id to TitleLeading and fills only the leading slot.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

internal class TitleSpec(private val titleRes: Int) : ((ContentRowSpecBuilder) -> Unit) {
    override fun invoke(builder: ContentRowSpecBuilder) {
        with(builder) {
            leading(TitleLeading(titleRes))
        }
    }
}

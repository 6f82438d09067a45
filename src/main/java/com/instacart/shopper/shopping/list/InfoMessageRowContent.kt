/*
 * Renders an information row whose title is formatted with the customers' first names joined into
 * one string, with a fixed resource message below it and the information icon leading. The names
 * are joined using the Resources read from the current composition.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.picking.utils.concatenateCustomerNamesString
import com.instacart.shopper.shopping.list.impl.R

internal class InfoMessageRowContent(
    private val model: ShoppingListItemModel.InfoMessage,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val resources = LocalResources.current
        // The first names are copied into a new ArrayList before they are joined, so the helper
        // works on its own list and not on the model's collection.
        val customerNames = concatenateCustomerNamesString(
            list = ArrayList(model.customerFirstNames),
            resources = resources
        )
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(
                text = ResourceTextWithFormatArgs(
                    resource = R.string.lce_inReview_title,
                    formatArgs = listOf(customerNames),
                )
            ),
            builder.label(
                text = ResourceText(R.string.lce_inReview_message),
            ),
            DsRowSpec.LeadingOption.Icon(Icons.Information, null)
        )
        DsRow(
            spec = builder.build("")
        )
    }
}

/*
 * Renders a lazy-list item as a design-system row about cancelling a multi-batch delivery. It
 * shows a title and a subtitle, both formatted from string resources with the same text spec as
 * their argument, next to the model's delivery identifier icon. It takes no event consumer and
 * does not react to clicks.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.design.compose.atoms.text.TextSpec

internal class CancelOrderRowContent(
    private val spec: TextSpec,
    private val model: ShoppingListItemModel.CancelOrderButton
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        // The title and the subtitle each get the same spec as their only format argument, so both
        // name the same thing.
        builder.leading(
            builder.label(
                text = ResourceTextWithFormatArgs(
                    resource = R.string.sl_cancel_multi_batch_delivery_title,
                    formatArgs = listOf(spec),
                )
            ),
            builder.label(
                text = ResourceTextWithFormatArgs(
                    resource = R.string.sl_cancel_multi_batch_delivery_subtitle,
                    formatArgs = listOf(spec)
                )
            ),
            DsRowSpec.LeadingOption.Icon(model.deliveryIdentifierIcon, null)
        )
        DsRow(
            spec = builder.build("")
        )
    }
}

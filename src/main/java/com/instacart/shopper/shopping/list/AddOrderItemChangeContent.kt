/*
 * Renders one shopping-list row for an order item that has a recorded change. The model's order
 * item becomes a FulfillmentItem spec with a small image, no location or units, a status label and
 * a currency-formatted subtitle. When the order item carries a substitute, a second spec for that
 * substitute is passed as the replacement, titled with HTML rich text built from both the ordered
 * item and the substitute. Tapping the row sends an OrderItemSelectedEvent for the ordered item to
 * the injected consumer.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec
import com.instacart.shopper.picking.utils.formattedDisplayNamePrivate
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

internal class AddOrderItemChangeContent(
    private val model: ShoppingListItemModel.OrderItemChange,
    private val currencyUtil: CurrencyUtil,
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val isMultiBatch: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val context = LocalResources.current
        val item = model.orderItem

        // The batch rank is shown as an order icon only in multi-batch mode; with a single batch,
        // iconOrder is null and no rank appears.
        FulfillmentItem(
            itemSpec = item.toFulfillmentItemSpec(
                util = currencyUtil,
                iconOrder = if (isMultiBatch) model.batchRank else null,
                size = FulfillmentItemSpec.ImageSize.SMALL,
                showLocation = false,
                includeUnits = false,
                quantityIndex = model.itemSupplementalInfo?.itemIndex,
                labelLayoutSpec = LabelLayoutSpec(
                    title = model.statusLabel.label.toTextSpec(),
                    color = model.statusLabel.colorSpec,
                    icon = model.statusLabel.icon
                ),
                optionalFeatures = model.optionalFeatures,
                quantityTextSpec = model.orderItem.calculateSubtitle(currencyUtil),
                onClick = {
                    eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(model.orderItem))
                },
            ),
            replacementItemSpec = item.substitute?.let {
                // Only the util, size and title are set for the substitute, so every other option
                // takes the toFulfillmentItemSpec defaults.
                it.toFulfillmentItemSpec(
                    util = currencyUtil,
                    size = FulfillmentItemSpec.ImageSize.SMALL,
                    titleSpec = item.formattedDisplayNamePrivate(
                        context,
                        it
                    ).parseAsHtmlRichText()
                )
            },
        )
    }

}

/*
 * Renders the compact row for an order item that is not on the to-do list, in the same way as the
 * order-item-change row. It has a small image, no location or units, a status label and a
 * currency-formatted subtitle. When the item has a substitute, it also gets a replacement spec
 * titled from both items as HTML rich text. Unlike that row, the status label may carry trailing
 * text, and the click handler is remembered across recompositions.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalResources
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec
import com.instacart.shopper.picking.utils.formattedDisplayNamePrivate
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

internal class AddOrderItemNotToDoContent(
    private val model: ShoppingListItemModel.OrderItem,
    private val currencyUtil: CurrencyUtil,
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val isMultiBatch: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val context = LocalResources.current
        val item = model.orderItem

        // The label's trailingText is optional; when it is null, no trailing text is passed to the
        // label layout.
        val statusLabel = model.statusLabel
        FulfillmentItem(
            itemSpec = item.toFulfillmentItemSpec(
                util = currencyUtil,
                iconOrder = if (isMultiBatch) model.batchRank else null,
                size = FulfillmentItemSpec.ImageSize.SMALL,
                showLocation = false,
                includeUnits = false,
                optionalFeatures = model.optionalFeatures,
                labelLayoutSpec = LabelLayoutSpec(
                    title = statusLabel.label.toTextSpec(),
                    color = statusLabel.colorSpec,
                    icon = statusLabel.icon,
                    trailingText = statusLabel.trailingText?.toTextSpec()
                ),
                quantityIndex = model.itemSupplementalInfo?.itemIndex,
                quantityTextSpec = model.orderItem.calculateSubtitle(currencyUtil),
                onClick = remember(eventConsumer, model) {
                    {
                        // Runs with the model captured when the lambda was remembered. Because
                        // model is a remember key, a new model yields a new lambda, so the event
                        // never carries a stale order item.
                        eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(model.orderItem))
                    }
                },
            ),
            replacementItemSpec = item.substitute?.let {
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

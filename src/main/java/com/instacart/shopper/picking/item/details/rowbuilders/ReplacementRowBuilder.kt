/*
 * Builds the rows for a replacement item on top of RegularItemRowBuilder's fixed row order. It
 * overrides the size row so that it describes the displayed replacement instead of the original
 * order item. It also supplies up to two buttons: one marks a customer-chosen backup as
 * unavailable and one opens messaging with the customer. Both buttons use the customer's first
 * name in their text.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import android.content.res.Resources
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.item.details.ButtonRow
import com.instacart.shopper.picking.item.details.DisplayItemType
import com.instacart.shopper.picking.item.details.InfoRow
import com.instacart.shopper.picking.item.details.InfoRow.IconRow
import com.instacart.shopper.picking.item.details.ItemDetailRouletteImpl
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.item.details.ItemDetailsEvent
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.roulette.RouletteApi
import com.telvaren.fulfillment_utils.R as FulfillmentR

class ReplacementRowBuilder(
    override val res: Resources,
    val rouletteApi: RouletteApi,
    override val currencyUtil: CurrencyUtil,
    override val htmlParser: HtmlParserImpl,
    val analyticsApi: AnalyticsApi,
    override val digitalScaleApi: DigitalScaleApiImpl,
    override val idsTransformer: IdsTransformerImpl,
    override val itemDetailsRoulette: ItemDetailRouletteImpl
) : RegularItemRowBuilder() {
    /**
     * The size comes from data.displayItem rather than data.orderItem, so the shopper sees the
     * replacement's size. A null result adds no row.
     */
    override fun addDetailPriceDisplayRow(list: ArrayList<InfoRow>, data: ItemDetailsData) {
        detailedDisplaySize(data.displayItem)?.let { detailedDisplaySize ->
            list.add(IconRow(icon = Icons.Scale, text = detailedDisplaySize))
        }
    }

    override fun buildButtonRows(data: ItemDetailsData): List<ButtonRow> {
        return buildList {
            // A null first name becomes an empty string, so the format calls below never receive
            // null.
            val customerFirstName = data.deliveryData.customerFirstName.orEmpty()
            // Only customer-selected replacements get this button. Clicking it emits
            // CantFindItemClick with checkRecentlyFound set to true.
            if (data.displayItemType == DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT) {
                add(
                    ButtonRow(
                        text = res.getString(R.string.backup_item_unavailable),
                        eventEmittedAfterClicked = ItemDetailsEvent.CantFindItemClick(checkRecentlyFound = true),
                        descriptionBelowButton = res.getString(R.string.notify_customer_item_unavailable, customerFirstName)
                    )
                )
            }
            // This check is independent of the one above, so both buttons can appear, with the
            // unavailable button first. If neither condition holds, the list is empty and no
            // buttons are shown.
            if (data.deliveryData.isChatAllowed) {
                add(
                    ButtonRow(
                        text = res.getString(FulfillmentR.string.is_itemPick_messageCustomer, customerFirstName),
                        eventEmittedAfterClicked = ItemDetailsEvent.ContextualCommsClick(),
                        descriptionBelowButton = null,
                    )
                )
            }
        }
    }
}

package com.instacart.shopper.picking.item.details.rowbuilders

import android.content.res.Resources
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.item.details.ButtonRow
import com.instacart.shopper.picking.item.details.DetailsRow
import com.instacart.shopper.picking.item.details.ItemDetailRouletteImpl
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.item.details.ItemDetailsEvent
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.roulette.RouletteApi

/**
 * Builds item-detail rows for unlisted items; the only middle detail row is the price.
 */
class UnlistedItemRowBuilder constructor(
    override val res: Resources,
    val rouletteApi: RouletteApi,
    override val currencyUtil: CurrencyUtil,
    override val htmlParser: HtmlParserImpl,
    val analyticsApi: AnalyticsApi,
    override val digitalScaleApi: DigitalScaleApiImpl,
    override val idsTransformer: IdsTransformerImpl,
    override val itemDetailsRoulette: ItemDetailRouletteImpl,
) : ItemRowBuilder() {

    override fun buildButtonRows(data: ItemDetailsData): List<ButtonRow> {
        return buildList {
            // The refund button is skipped once the item is TO_REFUND. It sends ProcessRefundItem
            // rather than RefundItemClick, and there is no refund-not-allowed branch here.
            if (data.orderItem.status != ISOrderItem.OrderItemStatus.TO_REFUND) {
                add(
                    ButtonRow(
                        text = res.getString(R.string.item_details_start_refund),
                        eventEmittedAfterClicked = ItemDetailsEvent.ProcessRefundItem(),
                    )
                )
            }

            // The call button is offered only when customer interactions are allowed. When both
            // buttons apply, refund comes first.
            if (!data.noCustomerInteractions) {
                add(ButtonRow(
                    text = res.getString(com.telvaren.fulfillment_utils.R.string.button_call_customer, data.deliveryData.customerNameWithLastInitial),
                    eventEmittedAfterClicked = ItemDetailsEvent.ContactCustomerClick(),
                ))
            }
        }
    }

    override fun buildMiddleDetailsRows(data: ItemDetailsData): ArrayList<DetailsRow> {
        val detailsRows = arrayListOf<DetailsRow>()

        // Price is read from orderItem.item, not from a display item.
        addPriceRow(detailsRows, data.orderItem.item, currencyUtil)

        return detailsRows
    }
}

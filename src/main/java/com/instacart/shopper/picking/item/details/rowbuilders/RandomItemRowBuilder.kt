/*
 * Produces the same info and middle rows as RegularItemRowBuilder for a random item but
 * contributes no action buttons. Only buildButtonRows is overridden; the constructor just supplies
 * the dependencies the base builders read.
 */
package com.instacart.shopper.picking.item.details.rowbuilders

import android.content.res.Resources
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.item.details.ButtonRow
import com.instacart.shopper.picking.item.details.ItemDetailRouletteImpl
import com.instacart.shopper.picking.item.details.ItemDetailsData
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.roulette.RouletteApi

class RandomItemRowBuilder(
    override val res: Resources,
    val rouletteApi: RouletteApi,
    override val currencyUtil: CurrencyUtil,
    override val htmlParser: HtmlParserImpl,
    val analyticsApi: AnalyticsApi,
    override val digitalScaleApi: DigitalScaleApiImpl,
    override val idsTransformer: IdsTransformerImpl,
    override val itemDetailsRoulette: ItemDetailRouletteImpl
): RegularItemRowBuilder() {
    /**
     * Returns a new empty list on every call, so nothing from the inherited buildButtonRows
     * reaches the screen.
     */
    override fun buildButtonRows(data: ItemDetailsData): List<ButtonRow> {
        return listOf()
    }
}

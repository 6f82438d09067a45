package com.instacart.shopper.picking.item.details.rowbuilders

import android.content.res.Resources
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.item.details.ItemDetailRouletteImpl
import com.instacart.shopper.picking.item.details.utils.HtmlParser
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.utils.DigitalScaleApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.roulette.RouletteApi

/**
 * Hands the injected dependencies to RegularItemRowBuilder through its getter overrides. Every
 * getter except the roulette one returns its instance typed as the interface.
 */
class DefaultRegularItemRowBuilder(
    private val res: Resources,
    private val rouletteApi: RouletteApi,
    private val currencyUtil: CurrencyUtil,
    private val htmlParser: HtmlParserImpl,
    private val analyticsApi: AnalyticsApi,
    private val digitalScaleApi: DigitalScaleApiImpl,
    private val idsTransformer: IdsTransformerImpl,
    private val itemDetailsRoulette: ItemDetailRouletteImpl,
) : RegularItemRowBuilder() {
    override fun getCurrencyUtil(): CurrencyUtil = currencyUtil
    override fun getDigitalScaleApi(): DigitalScaleApi = digitalScaleApi
    override fun getHtmlParser(): HtmlParser = htmlParser
    override fun getIdsTransformer(): IdsTransformer = idsTransformer
    override fun getItemDetailsRoulette(): ItemDetailRouletteImpl = itemDetailsRoulette
    override fun getRes(): Resources = res
}

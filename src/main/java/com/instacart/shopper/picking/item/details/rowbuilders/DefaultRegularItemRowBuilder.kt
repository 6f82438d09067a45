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
 * Hands the injected dependencies to RegularItemRowBuilder through its property overrides.
 */
class DefaultRegularItemRowBuilder(
    override val res: Resources,
    private val rouletteApi: RouletteApi,
    override val currencyUtil: CurrencyUtil,
    override val htmlParser: HtmlParserImpl,
    private val analyticsApi: AnalyticsApi,
    override val digitalScaleApi: DigitalScaleApiImpl,
    override val idsTransformer: IdsTransformerImpl,
    override val itemDetailsRoulette: ItemDetailRouletteImpl,
) : RegularItemRowBuilder()

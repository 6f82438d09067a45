/*
 * Holds injected dependencies: a currency utility plus a flow and optional screen content, chosen
 * by their @Named qualifiers.
 */
package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.core.utils.android.CurrencyUtil

import javax.inject.Named

class WrongItemScanTransformer(
    val currencyUtil: CurrencyUtil,
    @Named("flow") val flow: WrongItemScanRoute.Flow,
    @Named("screen_content") val screenContent: WrongItemScanRoute.ScreenContent?
)

/*
 * Works out the hints for choosing a good replacement from the current order item, then renders
 * the tips section. Size, brand and price are all read from state.orderItem. When there is no
 * order item, every hint is null or false.
 */
package com.instacart.shopper.picking.replacement.list

import android.content.res.Resources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.picking.utils.getOrderedUnit
import com.instacart.shopper.picking.utils.qtyString

internal class GoodReplacementTipsItem(
    private val state: ReplacementListState,
    private val currencyUtil: CurrencyUtil,
    private val resources: Resources
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val orderItem = state.orderItem
        // The display size is only used when it contains a digit; otherwise the ordered quantity is shown.
        val qtyString = orderItem
            ?.item
            ?.displaySize
            ?.takeIf { value -> value.contains("[0-9]".toRegex()) }
            ?: orderItem?.let { it.item.qtyString(it.getOrderedUnit()) }

        val item = orderItem?.item
        val isNormal = item?.isNormal() ?: false
        // The size hint is passed only when isNormal() is true. A missing order item counts as not
        // normal, so the hint is null; for example, a normal item with displaySize "12 oz" passes
        // "12 oz".
        val proposedQuantity = if (!isNormal) null else qtyString

        // A non-blank brand name always gives true. A null or blank brand gives the isNormal()
        // result instead, and a missing order item gives false.
        val proposedItemIsNotPerishable = if (orderItem?.item?.brandName.isNullOrBlank()) {
            (state.orderItem?.item?.isNormal() == true)
        } else {
            true
        }
        GoodReplacementTipsSection(
            hideSameBrandSection = proposedItemIsNotPerishable,
            commonBrandName = state.orderItem?.item?.brandName,
            sameSizeAmount = proposedQuantity,
            similarPricedAmount = item?.displayPrice(currencyUtil, resources),
        )
    }
}

/*
 * Results of the locate details view model: Load carries one inventory item's data for the screen
 * state, and EffectResult wraps a one-off effect to emit.
 */
package com.instacart.shopper.automate.locate.details

import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.mvi.MviResult
import java.util.Date

sealed class LocateDetailsResult : MviResult() {
    data class Load(
        val product: ProductDetails?,
        val location: ProductLocation?,
        val quantity: Double,
        val expirationDates: List<Date>
    ) : LocateDetailsResult()

    data class EffectResult(val effect: LocateDetailsEffect) : LocateDetailsResult()
}

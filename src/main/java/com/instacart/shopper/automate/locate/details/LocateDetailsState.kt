package com.instacart.shopper.automate.locate.details

import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import java.util.Date

/**
 * The defaults mean nothing is loaded yet: loading, no product or location, zero quantity, no
 * dates.
 */
data class LocateDetailsState(
    val loading: Boolean = true,
    val product: ProductDetails? = null,
    val location: ProductLocation? = null,
    val quantity: Double = 0.0,
    val expirationDates: List<Date> = listOf()
)

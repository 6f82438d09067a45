/*
 * Input for ItemLocationsController: the product for the bottom card and the location rows.
 */
package com.instacart.shopper.automate.scan.location.epoxy

import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails

data class ItemLocationsModel(
    val product: ProductDetails,
    val locations: List<DesiredLocation>
)

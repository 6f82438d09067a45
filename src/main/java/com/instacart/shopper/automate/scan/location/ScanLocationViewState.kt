/*
 * Immutable screen state: a loading flag, the desired locations (empty until loaded), and the
 * product, null until loaded.
 */
package com.instacart.shopper.automate.scan.location

import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails

data class ScanLocationViewState(
    val isLoading: Boolean = false,
    val locations: List<DesiredLocation> = emptyList(),
    val product: ProductDetails? = null
)

/*
 * Results the scan-location view model reduces into view state: a loading marker, a finished load
 * with product and locations, or an error to emit as an effect.
 */
package com.instacart.shopper.automate.scan.location

import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.mvi.MviResult

sealed class ScanLocationResult: MviResult() {
    class Loading() : ScanLocationResult()

    data class LoadResult(
        val product: ProductDetails,
        val locations: List<DesiredLocation>
    ) : ScanLocationResult()

    data class EffectResult(
        val effect: ScanLocationEffect.Error
    ) : ScanLocationResult()
}

/*
 * Given a loaded view state, this emits one of two results or none. When the digital scales
 * experience applies, the bypass flag is set and the scan type is not NONE, it tracks a
 * bottom-sheet warning event and emits ShowDigitalScalesBottomSheet. Otherwise it looks up the
 * stored order item and emits ShowOrientation only if OrientationLoadWeightPredicate accepts it.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ext.toOptionalSingle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class OrientationLoadStateMapper(private val vm: ItemQuantifyVM) :
    Function<QuantifyViewState, ObservableSource<QuantifyResult>> {
    override fun apply(vs: QuantifyViewState): ObservableSource<QuantifyResult> {
        if (vs.showDigitalScalesExperience) {
            // A null replacedOrAddedItem makes the safe call null, and null != NONE, so that case
            // also takes the bottom-sheet path.
            if (vm.bypassDigitalScaleScan && vm.replacedOrAddedItem?.digitalScaleScanType != ISItem.DigitalScaleScanType.NONE) {
                val quantifyAnalytics = vm.quantifyAnalytics
                val builder = ISAnalyticsDataBuilder(
                    "instore_digital_scales_education.view_digital_scales_bottom_sheet_warning"
                )
                builder.with(vs.analyticsProperties)
                quantifyAnalytics.analyticsApi.track(builder)
                return Observable.just(
                    QuantifyResult.ShowDigitalScalesBottomSheet(vs)
                )
            }
        }
        // When the predicate rejects the item, the filtered Maybe completes empty and the returned
        // observable emits nothing.
        return vm.orderItemsRepo.orderItemMaybe(vm.orderItemId)
            .toOptionalSingle()
            .filter(OrientationLoadWeightPredicate(vm, vs))
            .map(OrientationLoadResultMapper)
            .toObservable()
    }
}

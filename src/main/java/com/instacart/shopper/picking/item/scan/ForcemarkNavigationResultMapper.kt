/*
 * Turns a force-mark navigation decision into a one-item stream of item scan effects. A refusal is
 * tracked as a generic scan error and becomes a disabled-click effect. An approval becomes a
 * navigation effect, emitted after the force-mark scanner event. The view model supplies analytics
 * and the scanner intent, and the view state supplies the analytics properties and items.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.structured.StructuredPickingScannerAction
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ForcemarkNavigationResultMapper(
    private val vm: ItemScanActivityVM,
    private val state: ItemScanViewState,
) : Function<ForceMarkNavigationResult, Observable<ItemScanResult>> {
    override fun apply(navigationResult: ForceMarkNavigationResult): Observable<ItemScanResult> {
        when (navigationResult) {
            is ForceMarkNavigationResult.NotAllowed -> {
                // Tracked as soon as apply runs, not on subscription, and passed no barcode.
                vm.analytics.analyticsApi.track(
                    ItemScanAnalyticsImpl.event(
                        state.batchAnalyticsProperties,
                        state.orderItem,
                        state.matchItem,
                        null,
                        "scan_item_generic_error_tag"
                    )
                )
                return Observable.just(
                    ItemScanResult.Effect(
                        effect = ItemScanViewEffect.ForceMarkClickDisabledEffect
                    )
                )
            }
            is ForceMarkNavigationResult.Allowed -> {
                // Routes that must report a result back get the with-result navigation effect;
                // otherwise a plain navigation effect carries the same route.
                val action =
                    if (navigationResult.shouldStartWithActivityResult) ItemScanViewEffect.ForceMarkNavigationWithResultEffect(
                        route = navigationResult.route
                    ) else ItemScanViewEffect.Navigation(
                        route = navigationResult.route
                    )
                // andThen emits the effect only after the FORCEMARK event Completable completes;
                // if that Completable errors, the subscriber gets the error instead of the effect.
                return vm.scannerAnalytics.fireScannerEvent(
                    action = StructuredPickingScannerAction.FORCEMARK,
                    pickingScannerIntent = vm.scannerIntent(),
                ).andThen(Observable.just(ItemScanResult.Effect(effect = action)))
            }
        }
    }
}

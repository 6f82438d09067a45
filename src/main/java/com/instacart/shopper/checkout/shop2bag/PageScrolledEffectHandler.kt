/*
 * Handles a page-scroll event. The feature toggle is evaluated on every event. The page is written
 * to delivery settings before the result is emitted, but only for the barcode step and only while
 * the toggle is on.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_shop2bagimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Persists the last seen barcode page index in the delivery settings when the persistent page
 * position toggle is on; otherwise only reports the scrolled page.
 */
class PageScrolledEffectHandler(private val vm: Shop2BagVM) : Function<Shop2BagEvent.PageScrolled, Observable<Shop2BagResult>> {
    override fun apply(t: Shop2BagEvent.PageScrolled): Observable<Shop2BagResult> {
        // The cast to RouletteClient throws if the roulette's client is of another type.
        val scrollEnabled = (vm.shop2BagPersistentPageRoulette.client as RouletteClient)
            .evaluate(FeatureToggle("android_shopper_shop2bag_persistent_page_position"))
        return if (t.step is Shop2BagStep.Items.Barcodes && scrollEnabled) {
            val team = Codeowner_sharedshopper_checkout_shop2bagimpl.CODEOWNER
            // The !! throws if a code owner is set but no logger is registered for that team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("Updating delivery settings with last seen barcode step page index ${t.page}")
            // andThen emits the result only after the settings update completes; if the update
            // errors, no PageScrolled result is emitted.
            vm.deliveryRepo
                .updateDeliverySetting(
                    deliverySettingsUpdate = { settings: OrderDeliveryClientSettings ->
                        settings.copy(shop2bagLastSeenBarcodesItemIndex = t.page)
                    },
                    deliveryId = vm.deliveryId,
                )
                .andThen(Observable.just(Shop2BagResult.PageScrolled(t.page, t.page)))
        } else {
            // The second value stays null here, so only a persisted scroll carries the page in
            // both positions.
            Observable.just(Shop2BagResult.PageScrolled(t.page, null))
        }
    }
}

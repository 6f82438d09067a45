/*
 * Turns the result of looking up a scanned bag into an Observable that records an analytics event
 * and emits a toast result. scanOutBag picks one of three paths: no bag found, bag already
 * verified, or a new bag. Only the new-bag path calls UpdateBagHandler. Its toast is built after
 * that update completes and shows a running count of scanned bags.
 */
package com.instacart.shopper.delivery.scan.barcode

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.delivery.scan.updatebag.UpdateBagHandler
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import javax.inject.Named

/**
 * Scan outcomes are reported through analyticsHandler, so every event carries that handler's batch
 * and delivery ids.
 */
class BagScanHandler(
    @param:Named("order_delivery_id") val deliveryId: Long,
    val analyticsHandler: DeliveryScanAnalyticsHandlerImpl,
    val updateBagHandler: UpdateBagHandler
) {

    /**
     * A null bag is reported as not found, and currentBags supplies the verified count and total
     * for the success message.
     */
    fun scanOutBag(
        bag: DeliveringOrderDelivery.DeliveringBag.Bag?,
        currentBags: DeliveringOrderDelivery.DeliveringBag
    ): Observable<ScanViewResult> {
        return when {
            bag == null -> {
                // ObservableFromCallable defers the tracking and toast building until
                // subscription, then emits that single toast and completes.
                ObservableFromCallable<ScanViewResult> {
                    analyticsHandler.track("bag_scan.scan_not_found", null)
                    ScanViewResult.Toast(
                        ToastEffectSpec(
                            message = ResourceText(R.string.sds_scan_bags_is_bad_index),
                            icon = Icons.Issue.customize(
                                tint = ColorSpec.brandLoyaltyRegular
                            )
                        )
                    )
                }
            }
            // The null check comes first so bag is smart-cast to non-null here. A bag that is
            // already verified counts as a duplicate and is never sent to updateAndEnqueueBag.
            bag.isVerified -> {
                ObservableFromCallable<ScanViewResult> {
                    analyticsHandler.track("bag_scan.scan_duplicate", null)
                    ScanViewResult.Toast(
                        ToastEffectSpec(
                            message = ResourceText(R.string.sds_scan_bags_is_bag_already_scanned),
                            icon = Icons.Issue.customize(
                                tint = ColorSpec.brandLoyaltyRegular
                            )
                        )
                    )
                }
            }
            else -> {
                // Success tracking and the toast run only after updateAndEnqueueBag completes; if it
                // errors, neither happens.
                updateBagHandler.updateAndEnqueueBag(bag).andThen(Observable.defer {
                    analyticsHandler.track("bag_scan.scan_success", null)
                    // Counts bags already verified in the currentBags passed in and adds one for
                    // the bag scanned now. For example, with 2 of 5 verified, the format args
                    // become 3 and 5.
                    val size = currentBags.bags.count { it.isVerified }
                    return@defer Observable.just(
                        ScanViewResult.Toast(
                            ToastEffectSpec(
                                message = ResourceTextWithFormatArgs(
                                    R.string.sds_scan_bags_correct,
                                    listOf(size + 1, currentBags.numOfBags)
                                ),
                                icon = Icons.Confirm.customize(ColorSpec.SystemSuccessRegular)
                            )
                        )
                    )
                })
            }
        }
    }
}

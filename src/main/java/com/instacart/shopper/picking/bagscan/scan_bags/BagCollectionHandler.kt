/*
 * Turns a scanned bag-collection code into a bag marked found on the delivery. The result is an
 * Observable that either emits the delivery or fails with a ScanBagsException, which carries
 * title, description and close-button string resources. handleScanResults works in a fixed order:
 * it rejects a null or invalid code, fetches the delivery once, matches the scanned location
 * against the delivery's bags, then updates and enqueues that bag. The uuid, lmdCount and
 * modifiedTime arguments are never read.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.automate.staging.BagCollectionScanHandlerImpl
import com.instacart.shopper.automate.staging.ScanResult
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class BagCollectionHandler(
    val bagCollectionScanHandler: BagCollectionScanHandlerImpl,
    val deliveryRepo: OrderDeliveryApi,
    val trueTime: ISTrueTimeImpl,
    val batchId: BatchId,
) : ScanBagsHandlerIFace {
    /**
     * Each failure is delivered as an Observable error rather than thrown, so subscribers handle
     * it in onError.
     */
    override fun handleScanResults(
        delivery: ISOrderDelivery,
        uuid: Boolean,
        code: String?,
        lmdCount: Long?,
        modifiedTime: Long?,
    ): Observable<ISOrderDelivery> {
        // A null code gets the same invalid-code error as ScanResult.InvalidCode.
        return if (code == null) {
            Observable.error(
                ScanBagsException(
                    R.string.scan_bag_collection_invalid_code_title,
                    R.string.scan_bag_collection_invalid_code_description,
                    R.string.scan_bag_collection_close
                )
            )
        } else {
            // Because this when is used as an expression, it must cover every ScanResult case.
            when (val state = bagCollectionScanHandler.processScan(code)) {
                is ScanResult.Success -> {
                    // The delivery is re-read from the repository by id, so matching uses the
                    // stored bags rather than those on the passed-in delivery.
                    deliveryRepo.deliveryOnce(delivery.id)
                        .flatMap {
                            val value = it.value
                            // A missing delivery fails with an IllegalStateException, which
                            // carries no dialog string resources.
                            if (value != null) {
                                Single.just(value)
                            } else {
                                Single.error(IllegalStateException("An ${ISOrderDelivery::class.simpleName} should be available"))
                            }
                        }
                        .flatMap { receivedDelivery ->
                            // The scanned location must match one of the delivery's bag locations (type and name, case-insensitive)
                            val actualBag = receivedDelivery.bags
                                .firstOrNull { b -> state.bagCollectionLocation.locationType.equals(b.locationType?.name, ignoreCase = true) && state.bagCollectionLocation.locationName.equals(b.locationName, ignoreCase = true)
                            }
                            // For example, a scanned location with type "cart" and name "A1"
                            // matches a bag whose locationType name is CART and whose locationName
                            // is "a1".
                            if (actualBag != null) {
                                // The fetched delivery travels alongside the bag so it can be
                                // emitted after the update.
                                Single.just(Pair(receivedDelivery, actualBag))
                            } else
                                Single.error(
                                    ScanBagsException(
                                        R.string.scan_bag_collection_wrong_location_title,
                                        R.string.scan_bag_collection_wrong_location_description,
                                        R.string.scan_bag_collection_close
                                    )
                                )
                        }
                        .flatMapObservable { deliveryBagPair ->
                            deliveryRepo.updateAndEnqueueBag(
                                batchId.value,
                                delivery.id,
                                deliveryBagPair.second,
                            ) { bld -> bld.copyMarkedFound(trueTime, true) }
                                .flatMapObservable {
                                    // The value produced by updateAndEnqueueBag is ignored, and
                                    // the delivery fetched before the update is emitted.
                                    Observable.just(deliveryBagPair.first)
                                }

                        }
                }
                ScanResult.InvalidCode -> Observable.error(
                    ScanBagsException(
                        R.string.scan_bag_collection_invalid_code_title,
                        R.string.scan_bag_collection_invalid_code_description,
                        R.string.scan_bag_collection_close
                    )
                )
            }
        }
    }

    override fun handleLmdScanResults(
        delivery: ISOrderDelivery,
        uuid: Boolean,
        code: String?,
        lmdCount: Long?,
        modifiedTime: Long?,
    ): Observable<ISOrderDelivery> {
        // error() throws an IllegalStateException as soon as this is called, before any Observable
        // is returned.
        error("LMD bag scan does not apply to bag collection")
    }
}

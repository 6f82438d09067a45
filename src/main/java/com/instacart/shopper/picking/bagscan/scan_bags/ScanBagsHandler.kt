/*
 * Turns a scanned bag barcode into a bag-state change for one delivery in a batch. The two entry
 * points resolve the barcode to a bag location, then pick the mark-found or scan-out path from
 * isScanOut. Each path checks the location, records analytics, writes the bag through the delivery
 * repository, then re-reads the delivery and emits it only if one is present. forceMarkBag does
 * the same write and re-read with no checks. Rejections reach subscribers as ScanBagsException
 * holding title, message and button string resources.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.data.bag.getBagNumber
import com.instacart.shopper.data.bag.getDataArray
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.getForId
import com.instacart.shopper.data.delivery.getForIndex
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import io.reactivex.rxjava3.core.Observable

/**
 * Every analytics call and repository write is keyed by batchId, and trueTime is passed into each
 * bag copy so that changes get a timestamp from the same clock.
 */
class ScanBagsHandler(
    val batchId: BatchId,
    val trueTime: ISTrueTimeImpl,
    val deliveryRepo: OrderDeliveryApi,
    val analytics: BagScanAnalyticsImpl,
) : ScanBagsHandlerIFace {
    companion object {
        @JvmField
        val TAG = ScanBagsHandler::class.simpleName

        // Logger of the owning team, or the default logger when no team is set
        private fun codeownerLogger(): Logger {
            val team = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
            return if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
        }

        // Reads the bag index from the last two characters of a five character bag code
        @JvmStatic
        fun getBagLocationForNoTotalBagsCountLabels(delivery: ISOrderDelivery, bag: String): ISBagLocation? {
            try {
                // Codes of any other length return null without logging. For example, "AB107"
                // gives the substring "07", which is index 7.
                if (bag.length == 5) {
                    val index = bag.substring(3, 5)
                    return getForIndex(index.toInt(), delivery.bags)
                }
            } catch (exception: NumberFormatException) {
                // A non-numeric suffix such as "AB1X7" lands here. It is logged and then falls
                // through to the null return.
                codeownerLogger().tag(TAG)
                    .w("Failed to get bag location for scanned code: $bag | delivery: ${delivery.id} | bags: ${delivery.bags}")
            }
            return null
        }
    }

    /**
     * Unlike the scanner paths, this one does no null or already-scanned check and records no
     * analytics. It passes false to the copy methods, where the scanner paths pass true.
     */
    fun forceMarkBag(
        delivery: ISOrderDelivery,
        location: ISBagLocation,
        scannedOut: Boolean,
    ): Observable<ISOrderDelivery> {
        // defer runs the repository write at subscription time, not when the method is called, so
        // each new subscription repeats the write.
        return Observable.defer<ISOrderDelivery> {
            val observable = if (scannedOut) {
                deliveryRepo.updateAndEnqueueBag(batchId.value, delivery.id, location) {
                    it.copyScannedOut(trueTime, false)
                }
            } else {
                deliveryRepo.updateAndEnqueueBag(batchId.value, delivery.id, location) {
                    it.copyMarkedFound(trueTime, false)
                }
            }

            // The delivery is re-read only after the write completes. A missing value makes the
            // stream complete with no item, not fail.
            observable.flatMap { deliveryRepo.deliveryOnce(delivery.id) }
                .toObservable()
                .flatMap {
                    val value = it.value
                    if (value == null) {
                        Observable.empty()
                    } else {
                        Observable.just(value)
                    }
                }
        }
    }

    private fun markBagFound(
        location: ISBagLocation?,
        delivery: ISOrderDelivery,
        barCode: String,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    ): Observable<ISOrderDelivery> {
        // Exceptions thrown inside defer reach subscribers through onError instead of being thrown
        // to the caller.
        return Observable.defer<ISOrderDelivery> {
            // A null location means none of the lookups matched the barcode to a bag of this
            // delivery.
            if (location == null) {
                analytics.trackIncorrectBag(batchId.value, delivery.id, barCode)
                throw ScanBagsException(
                    R.string.scan_bags_is_bad_index_title,
                    R.string.scan_bags_is_bad_index,
                    R.string.scan_bags_ok
                )
            }
            if (location.isFoundViaScanner()) {
                analytics.trackAlreadyScannedBag(batchId.value, delivery.id, barCode)
                throw ScanBagsException(
                    R.string.scan_bags_is_bag_already_scanned_title,
                    R.string.scan_bags_is_bag_already_scanned,
                    R.string.scan_bags_ok
                )
            }

            // The event and the success metric are recorded before the repository write is
            // subscribed to, so they are counted even if that write later fails.
            analytics.track(
                AnalyticsEvent(
                    "delivery.scan_bags.bag_scanned",
                    properties = mapOf(
                        "batch_id" to batchId.value,
                        "order_delivery_id" to delivery.id,
                        "scan_bag_barcode" to barCode,
                    )
                )
            )
            val builder = MetricTags.Companion.Builder()
            // Null warehouse ids are passed to the builder as they are.
            builder.warehouseId = warehouseId
            builder.warehouseLocationId = warehouseLocationId
            analytics.clientMonitoring.increment("scan_bags.success", builder.build())

            deliveryRepo.updateAndEnqueueBag(batchId.value, delivery.id, location) {
                it.copyMarkedFound(trueTime, true)
            }
                .flatMap { deliveryRepo.deliveryOnce(delivery.id) }
                .toObservable()
                .flatMap {
                    val value = it.value
                    if (value == null) {
                        Observable.empty()
                    } else {
                        Observable.just(value)
                    }
                }
        }
    }

    private fun scanOutBag(
        location: ISBagLocation?,
        delivery: ISOrderDelivery,
        barCode: String,
    ): Observable<ISOrderDelivery> {
        return Observable.defer<ISOrderDelivery> {
            if (location == null) {
                analytics.trackIncorrectBag(batchId.value, delivery.id, barCode)
                throw ScanBagsException(
                    R.string.scan_bags_is_bad_index_title,
                    R.string.scan_bags_is_bad_index,
                    R.string.scan_bags_ok
                )
            }
            // The scan-out path rejects bags already scanned out, whatever their found state. It
            // records no success event or metric.
            if (location.isScannedOut) {
                analytics.trackAlreadyScannedBag(batchId.value, delivery.id, barCode)
                throw ScanBagsException(
                    R.string.scan_bags_is_bag_already_scanned_title,
                    R.string.scan_bags_is_bag_already_scanned,
                    R.string.scan_bags_ok
                )
            }

            deliveryRepo.updateAndEnqueueBag(batchId.value, delivery.id, location) {
                it.copyScannedOut(trueTime, true)
            }
                .flatMap { deliveryRepo.deliveryOnce(delivery.id) }
                .toObservable()
                .flatMap {
                    val value = it.value
                    if (value == null) {
                        Observable.empty()
                    } else {
                        Observable.just(value)
                    }
                }
        }
    }

    /**
     * Here the barcode is matched straight against bag ids. There is no order-id check and no
     * index or label fallback. A null barcode gives an empty stream.
     */
    override fun handleLmdScanResults(
        delivery: ISOrderDelivery,
        isScanOut: Boolean,
        barCode: String?,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ): Observable<ISOrderDelivery> {
        val safeBarCode = barCode
        if (safeBarCode == null) {
            return Observable.empty()
        }
        val location = getForId(safeBarCode, delivery.bags)
        return if (!isScanOut) {
            markBagFound(location, delivery, safeBarCode, warehouseId, warehouseLocationId)
        } else {
            scanOutBag(location, delivery, safeBarCode)
        }
    }

    override fun handleScanResults(
        delivery: ISOrderDelivery,
        isScanOut: Boolean,
        barCage: String?,
        warehouseId: Long?,
        warehouseLocationId: Long?
    ): Observable<ISOrderDelivery> {
        val safeBarCage = barCage
        if (safeBarCage == null) {
            return Observable.empty()
        }

        var bag: String? = null
        try {
            // An unparsable barcode is only tracked and logged at this point. Processing goes on,
            // using the length-based order id below.
            val isInvalid = getDataArray(safeBarCage).size <= 1
            if (isInvalid) {
                analytics.trackInvalidBarcode(batchId.value, delivery.id, safeBarCage)
                codeownerLogger().tag(TAG).w("Bag scan barcode missing/unable to parse Hyphens")
            }

            val dataArray = getDataArray(safeBarCage)
            val orderId = if (dataArray.size > 1) {
                dataArray[0]
            } else {
                // Without separators, the order id is everything except the last four characters;
                // for example, "123450007" gives "12345". A barcode shorter than four characters
                // throws here, and the catch below turns that into an error stream.
                safeBarCage.substring(0, safeBarCage.length - 4)
            }
            // The delivery id is compared as a string. Because this code is not inside defer, the
            // error is returned as a stream instead of thrown.
            if (delivery.id.toString() != orderId) {
                analytics.trackIncorrectDelivery(batchId.value, delivery.id, safeBarCage)
                return Observable.error(
                    ScanBagsException(
                        R.string.scan_bags_wrong_order_title,
                        R.string.scan_bags_wrong_order,
                        R.string.scan_bags_ok
                    )
                )
            }

            // bag is held in the outer variable so the catch block can log it. It is still null if
            // parsing failed before this line.
            bag = getBagNumber(safeBarCage)
            codeownerLogger().tag(TAG).v("Bag found: $bag ${Thread.currentThread()}")

            var location = getForId(bag, delivery.bags)
            if (location == null) {
                // Bag number didn't match.
                // Lets try find the bag number by calculating the bag index from barcode.
                location = getForIndex(bag.toInt(), delivery.bags)
                if (location == null) {
                    // Fall back to labels without a total bag count
                    location = getBagLocationForNoTotalBagsCountLabels(delivery, bag)
                }
            }

            return if (!isScanOut) {
                markBagFound(location, delivery, safeBarCage, warehouseId, warehouseLocationId)
            } else {
                scanOutBag(location, delivery, safeBarCage)
            }
        } catch (exception: Exception) {
            // This catch covers only the parsing done before a path is chosen. Failures inside
            // markBagFound or scanOutBag happen at subscription and reach subscribers directly.
            codeownerLogger().tag(TAG)
                .w("Failed bag: $bag | delivery: ${delivery.id} | bags: ${delivery.bags}")
            return Observable.error(exception)
        }
    }
}

/*
 * Turns one detected barcode on the delivery item-scan screen into an Observable of ScanViewResult
 * that the screen can show or follow. It first picks a normalization configuration, then matches
 * the barcode against three lists: the delivery's items, the item scan step's items and the other
 * items in the batch. It then settles the outcome by a fixed order of checks: already recorded,
 * matched in this delivery, matched elsewhere in the batch, or unknown. Every branch logs and
 * sends an analytics event. Only the success branch writes state: it appends the raw barcode to
 * the delivery's client settings, so a later scan of the same string lands in the duplicate
 * branch.
 */
package com.instacart.shopper.delivery.scan.barcode

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.ext.getItemScanStep
import com.instacart.shopper.delivering.state.rpc.ext.sortScannable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.DeliveryScanRouletteImpl
import com.instacart.shopper.delivery.scan.WrongItemRoute
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.NormalizationConfiguration
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.scan.isEqualToItem
import com.instacart.shopper.scan.normalizationConfiguration
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * batchId and deliveryId go into log lines and the wrong-item route. deliveryId also keys the
 * settings update and, with the toggle off, the normalization configuration.
 */
class ItemScanHandler @Inject constructor(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val deliveryRepo: OrderDeliveryApi,
    private val analyticsHandler: DeliveryScanAnalyticsHandlerImpl,
    private val roulette: DeliveryScanRouletteImpl,
) {

    // Team logger of the code owner, or the default Timber logger when no owner is set
    private val logger: Logger
        get() {
            val team: Team? = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
            // The !! throws if teamTimberLoggers has no entry for the owner team.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * Emits one result. On the success path it is emitted only after the settings update finishes,
     * and an error from that update ends the stream without a toast.
     */
    fun onBarcodeScanResult(
        batch: ISBatch,
        delivery: ISOrderDelivery,
        deliveringOrderDelivery: DeliveringOrderDelivery,
        barcodeDetected: ScanResult.BarcodeDetected
    ): Observable<ScanViewResult> {
        val reviewItemScanStep = deliveringOrderDelivery.deliveringOptions.reviewSteps.getItemScanStep()
        // Comparing with true makes a missing item scan step count as not specific.
        val isSpecificItemScan = reviewItemScanStep?.isSpecificItemScan == true
        // With no item scan step this list is empty, so matchingOrderItemInSet is null. That is
        // harmless, because isSpecificItemScan is then false too.
        val itemScanStepItems = deliveringOrderDelivery.deliveringOptions.reviewSteps.getItemScanStep()?.items.orEmpty()
        val orderItems = deliveringOrderDelivery.deliveringItem.items
        // For example, first name "Ana" and last name "Lopez" give "Ana L.", and a blank last name
        // gives just "Ana". With no customer the result is null, and orderName becomes an empty
        // string.
        val customerNameInitials =
            deliveringOrderDelivery.customer?.let { customer ->
                val lastNameInitial = customer.lastName.firstOrEmpty()
                if (lastNameInitial.isBlank()) customer.firstName else "${customer.firstName} $lastNameInitial."
            }
        val orderName = customerNameInitials.orEmpty()
        val barcode = barcodeDetected.barcode.barcode

        val featureToggle = FeatureToggle("mp_shopper_delivery_delivery_scan_9digit")
        // The toggle is evaluated on every scan, so a change takes effect on the next barcode.
        val is9digitScanEnabled = roulette.client.evaluate(featureToggle)

        // With the toggle on, the warehouse decides keep9thDigit (false when there is no
        // warehouse) and type2PriceDigits is fixed at 4. Otherwise the configuration comes from
        // the batch and delivery id.
        val normalizationConfiguration = if (is9digitScanEnabled) {
            NormalizationConfiguration(
                keep9thDigit = deliveringOrderDelivery.warehouse?.keep9thDigit ?: false,
                type2PriceDigits = 4,
            )
        } else {
            normalizationConfiguration(batch, deliveryId)
        }

        // All three lookups run before any branch is chosen. matchingOrderItem also feeds the
        // duplicate branch's analytics.
        val matchingOrderItem =
            findMatchedOrderItem(orderItems, barcodeDetected.barcode, normalizationConfiguration)
        val matchingOrderItemInSet =
            findMatchedOrderItem(itemScanStepItems, barcodeDetected.barcode, normalizationConfiguration)
        val wrongMatchedItem =
            findMatchedOrderItem(deliveringOrderDelivery.deliveringItem.otherItemsInBatch, barcodeDetected.barcode, normalizationConfiguration)

        // This compares the raw barcode string with the recorded strings, without normalization. A
        // different string that normalizes to the same item is therefore not treated as a
        // duplicate.
        val isItemScanSkipped = delivery.clientSettings.deliveryItemScan.contains(barcode)
        // The order matters. Duplicates win over matches, and a barcode that matches both this
        // delivery and another batch item takes the success path, not the wrong-order route.
        return when {
            isItemScanSkipped -> {
                logger.tag("DeliveryItemScanHandler")
                    .i("Barcode scan duplicate")

                analyticsHandler.track(
                    objectId = "item_scan.scan_duplicate",
                    params = mapOf(
                        "scanned_product_upc" to barcode,
                        "matching_product_code" to matchingOrderItem?.finalItem?.productCodes,
                        "scanned_order_item_id" to matchingOrderItem?.orderItemId,
                    )
                )

                val toastSpec = ToastEffectSpec(
                    message = ResourceText(R.string.ds_item_scan_duplicate),
                    icon = Icons.Issue.customize(tint = ColorSpec.BrandLoyaltyRegular),
                    vibrationEffect = EffectTypeCompat.HeavyClick
                )

                Observable.just(toastSpec)
                    .map { ScanViewResult.Toast(it) }
            }

            matchingOrderItem != null -> {
                val productCode = matchingOrderItem.productCodes
                val orderItemId = matchingOrderItem.orderItemId
                when {
                    // In specific-item mode, an item from this delivery that is outside the step's
                    // set gets an error toast, with no settings write and no vibration effect. A
                    // match inside the set falls through to success.
                    isSpecificItemScan && matchingOrderItemInSet == null -> {
                        logger.tag("DeliveryItemScanHandler")
                            .i("Specified item scanned another item from the same delivery")

                        analyticsHandler.track(
                            objectId = "scan_wrong_item",
                            params = mapOf(
                                "scanned_product_upc" to barcode,
                                "matching_product_code" to productCode,
                                "scanned_order_item_id" to orderItemId,
                            )
                        )

                        val spec = ToastEffectSpec(
                            message = ResourceText(R.string.ds_item_scan_specified_item_error),
                            icon = Icons.Issue.customize(tint = ColorSpec.BrandLoyaltyRegular),
                        )

                        Observable.just(ScanViewResult.Toast(spec))
                    }
                    else -> {
                        logger.tag("DeliveryItemScanHandler")
                            .i("Barcode scan success")

                        analyticsHandler.track(
                            objectId = "item_scan.scan_success",
                            params = mapOf(
                                "order_item_id" to orderItemId,
                                "order_items_ids" to orderItems.sortScannable()
                                    .map { it.orderItemId },
                                "scanned_order_item_id" to orderItemId,
                                "scanned_product_upc" to barcode,
                                "matching_product_code" to productCode,
                            )
                        )

                        val toastSpec = ToastEffectSpec(
                            message = ResourceTextWithFormatArgs(R.string.ds_item_scan_correct, listOf(orderName)),
                            icon = Icons.Confirm
                                .customize(tint = ColorSpec.BrandPrimaryRegular),
                            vibrationEffect = EffectTypeCompat.Click
                        )

                        // Keeps the existing barcodes in order and appends this one at the end.
                        // The same string cannot be appended twice, because that scan would
                        // already have taken the duplicate branch.
                        deliveryRepo.updateDeliverySetting({ settings ->
                            settings.copy(deliveryItemScan = buildList {
                                addAll(settings.deliveryItemScan)
                                add(barcode)
                            })
                        }, deliveryId).andThen(Observable.just(toastSpec))
                            .map { ScanViewResult.Toast(it) }
                    }
                }
            }
            // Reached only when nothing in this delivery matched. The barcode does belong to
            // another order in the same batch.
            wrongMatchedItem != null -> {
                logger.tag("DeliveryItemScanHandler")
                    .i("Barcode scan wrong item. Batch ID($batchId) Delivery ID ($deliveryId)")

                analyticsHandler.track(
                    objectId = "item_scan.scan_wrong_order",
                    params = mapOf(
                        "order_item_id" to wrongMatchedItem.orderItemId,
                        "scanned_product_upc" to barcode,
                        "matching_product_code" to wrongMatchedItem.productCodes,
                        "scanned_order_item_id" to wrongMatchedItem.orderItemId,
                    )
                )

                // The route carries the batch id, the delivery id and the id of the other order's
                // item, not the id of an item in this delivery.
                Observable.just(
                    ScanViewResult.RouteResult(WrongItemRoute(batchId.value, deliveryId, wrongMatchedItem.orderItemId))
                )
            }
            else -> {
                logger.tag("DeliveryItemScanHandler")
                    .w("Barcode scan unknown item. Batch ID($batchId) Delivery ID ($deliveryId) Product code ($barcode)")

                analyticsHandler.track(
                    objectId = "item_scan.scan_not_found",
                    params = mapOf("scanned_product_upc" to barcode)
                )

                val toastSpec = ToastEffectSpec(
                    message = ResourceText(R.string.ds_item_scan_unknown),
                    icon = Icons.Issue.customize(tint = ColorSpec.BrandLoyaltyRegular),
                    vibrationEffect = EffectTypeCompat.HeavyClick
                )

                logger.tag("DeliveryItemScanHandler")
                    .i("Skip enabled. Batch ID($batchId) Delivery ID ($deliveryId)")

                Observable.just(toastSpec)
                    .map { ScanViewResult.Toast(it) }
            }
        }
    }

    /**
     * Returns the first character as a string; for example, "Lopez" gives "L". An empty string
     * returns "" instead of calling substring.
     */
    private fun String.firstOrEmpty() = if (isEmpty()) "" else substring(0, 1)

    companion object {

        // JvmStatic lets Java call this as a static method on ItemScanHandler.
        @JvmStatic
        fun findMatchedOrderItem(
            list: List<DeliveringOrderDelivery.DeliveringItem.Item>,
            barcode: ISBarcode,
            normalizationConfiguration: NormalizationConfiguration,
        ): DeliveringOrderDelivery.DeliveringItem.Item? {
            // Returns the first item in list order whose finalItem matches the barcode text and
            // format under the given configuration. It returns null for an empty list or when
            // nothing matches.
            return list.find {
                isEqualToItem(barcode.barcode, barcode.format, it.finalItem, normalizationConfiguration, null)
            }
        }
    }
}

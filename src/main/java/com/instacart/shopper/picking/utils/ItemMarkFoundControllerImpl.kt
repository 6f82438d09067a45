/*
 * Handles the picking actions for one order item: marking it found at its ordered amount, opening
 * the quantify screen, deferring it and refunding it. Each action loads what it needs as RxJava
 * Singles and zips them. The sources are the delivery, the order item and the picking screen
 * details from the state transitioner. It then writes through the order items repo or opens a
 * screen through the use case. Scanner results enter through onActivityResult, which calls
 * onBarcodeScanned, then markFoundOrQuantify, and from there markFoundOriginalQuantity or
 * moveToQuantifyScreen. Most chains retry, switch to the main thread, swallow errors and join the
 * shared CompositeDisposable, so whoever owns it cancels them all at once.
 */
package com.instacart.shopper.picking.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core_job.CustomerNotificationJob
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.NotifyFlow
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.ShopperPickingUtilsRouletteImpl
import com.instacart.shopper.picking.UnavailableItemNotifierApiImpl
import com.instacart.shopper.picking.item.ISOrderItemChangeActivity
import com.instacart.shopper.picking.item.ItemMarkFoundControllerUseCaseImpl
import com.instacart.shopper.picking.item.search.SearchItemRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.state.rpc.toMultiscanConfiguration
import com.instacart.shopper.scan.GS1DatabarExtractor
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.system_notices.SystemMessageNotifier
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional
import com.instacart.shopper.omega.state.meta.OmegaMeta
import io.reactivex.rxjava3.core.Observable

/**
 * The nullable orderItemId is the item this controller was built for. markFound,
 * markFoundOriginalQuantity, markFoundOrQuantify and refundOrderItem log a warning and return when
 * they have no id. moveToQuantifyScreen and onBarcodeScanned instead carry on with an empty
 * Optional. All writes use the batchId and deliveryId given here.
 */
class ItemMarkFoundControllerImpl(
    val itemSearchListener: ISOrderItemChangeActivity?,
    val disposables: CompositeDisposable,
    val batchId: Long,
    val deliveryId: Long,
    private val orderItemId: Long?,
    val omega: OmegaStateTransitioner,
    val intentProvider: DefaultIntentProvider,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val batchRepo: ISBatchRepoApi,
    private val deliveryRepo: OrderDeliveryApi,
    private val systemNotifier: SystemMessageNotifier,
    val useCase: ItemMarkFoundControllerUseCaseImpl,
    val router: PickingUtilRouterImpl,
    val digitalScaleApi: DigitalScaleApiImpl,
    private val unavailableItemNotifierApi: UnavailableItemNotifierApiImpl,
    val searchItemApi: SearchItemRepoImpl,
    val shopperPickingUtilsRoulette: ShopperPickingUtilsRouletteImpl,
    private val orderItemPickAnalytics: OrderItemPickAnalytics
) : ItemMarkFoundController {

    /**
     * Built again on every read from the constructor ids, so each caller gets a new Bundle. The
     * order item id in it may be null.
     */
    val bundledExtras: Bundle
        get() = BundleExt.toBundleBestEffort(
            mapOf(
                "no_toasts" to true,
                "batch_id" to batchId,
                "order_delivery_id" to deliveryId,
                "order_item_id" to orderItemId
            )
        )

    /**
     * True only when the meta is picking meta and its flag is exactly true; other meta types and a
     * null flag both give false.
     */
    fun hasNoCustomerInteractions(meta: OmegaMetaWithDeliveries): Boolean =
        (meta as? OmegaStatePicking.MetaPicking)?.noCustomerInteractions == true

    fun triggerSystemMessage(
        activity: ComponentActivity?,
        action: OrderItemAction,
        orderItem: ISOrderItem,
        item: ISItem?,
        noCustomerInteractions: Boolean,
        customerNotifiedByTextMessageEnabled: Boolean,
        customerFirstName: String?,
        batchRank: Int
    ) {
        // The activity is used only as a guard; with no activity the message is dropped silently.
        if (activity == null) {
            return
        }
        systemNotifier.sendMessage(
            OrderItemChangeData(
                action,
                orderItem,
                item,
                noCustomerInteractions,
                customerNotifiedByTextMessageEnabled,
                customerFirstName,
                batchRank
            )
        )
    }

    /**
     * Both parts must hold: the scale API must accept the flag and the catalog item, and the
     * barcode must be a scale barcode. The barcode check runs in the scope of digitalScaleApi and
     * only runs when the first part is true.
     */
    fun canUseDigitalScale(
        barcode: ISBarcode?,
        item: ISOrderItem?,
        cameraDigitalScaleName: Boolean
    ) =
        digitalScaleApi.canUseDigitalScan(
            cameraDigitalScaleName,
            item?.item
        ) &&
            with(digitalScaleApi) { barcode.isDigitalScaleBarcode() }

    /**
     * Adds two demands to canUseDigitalScale: the barcode is a type 2 price-encoded code and the
     * item is sold by loose weight. A null barcode or item makes the result false.
     */
    fun canSkipItemQuantifyForDigitalScaleItem(
        barcode: ISBarcode?,
        item: ISOrderItem?,
        cameraDigitalScaleName: Boolean
    ) =
        canUseDigitalScale(barcode, item, cameraDigitalScaleName) &&
            barcode?.isType2PriceEncoded() == true &&
            item?.item?.isLooseWeight() == true

    override fun deferItem(
        activity: ComponentActivity,
        businessItemId: Long
    ) {
        // An empty Maybe, meaning no order item with this id, completes without deferring. After
        // the defer, the screen details and meta are each read once, paired and thrown away. The
        // chain then just completes. Because the retry wraps the whole chain, a failure in those
        // reads runs deferItem again.
        orderItemsRepo.orderItemMaybe(businessItemId)
            .flatMapCompletable { orderItem ->
                orderItemsRepo.deferItem(batchId, orderItem)
                    .andThen(
                        Single.zip(
                            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                            omega.metaWithDeliveries().firstOrError()
                        ) { pickingDetails, meta ->
                            pickingDetails to meta
                        }
                    )
                    .flatMapCompletable { Completable.complete() }
            }
            .retryExponential(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    override fun markFound(
        activity: AppCompatActivity,
        shouldSkipUnitOfMeasurePickingFromError: Boolean,
        cameraDigitalScaleName: Boolean
    ) {
        if (orderItemId == null) {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            // The team logger map must hold an entry for a non-null team, as the double-bang
            // throws otherwise. With no team the shared Timber logger is used.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.w("ItemMarkFoundControllerImpl markFound failed with null order item id")
            return
        }

        // An empty delivery Optional becomes an empty Maybe, and toSingle turns that into a
        // NoSuchElementException, as does a missing order item. Either way the zip fails and is
        // retried. The three results go together to MarkFoundItemFunction along with this
        // controller.
        Singles.zip(
            deliveryRepo.deliveryOnce(deliveryId)
                .flatMapMaybe { delivery -> delivery.value?.let { Maybe.just(it) } ?: Maybe.empty() }
                .toSingle(),
            orderItemsRepo.orderItemMaybe(orderItemId).toSingle(),
            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
        )
            .map(MarkFoundItemFunction(shouldSkipUnitOfMeasurePickingFromError, this, activity, cameraDigitalScaleName))
            .retryExponential(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    fun markFoundOriginalQuantity(
        activity: ComponentActivity,
        via: ISOrderItem.OrderItemSetVia,
        barcode: ISBarcode?,
        delivery: ISOrderDelivery,
        orderItem: ISOrderItem?,
        pickingDetails: GetScreenDetailsResponse,
        check: Boolean
    ) {
        if (orderItem == null) {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.w("ItemMarkFoundControllerImpl markFoundOriginalQuantity failed with null order item id")
            return
        }

        // first throws when no delivery in the screen details has this controller's delivery id,
        // so the details must already include it.
        val currDelivery = requireNotNull(
            pickingDetails.picking_order_deliveries.first { it.order_delivery_id == deliveryId }
        )
        // False when the delivery has no picking options or the flag is unset.
        val hasDigitalScalesExperience = currDelivery.picking_options?.has_digital_scales_experience == true
        // The quantity recorded is always the ordered quantity, whichever way the weight is chosen
        // below.
        val quantity = orderItem.orderedQuantity
        // Loose weight items scanned on a digital scale take their weight from the price encoded in the barcode
        val weight = if (canSkipItemQuantifyForDigitalScaleItem(barcode, orderItem, hasDigitalScalesExperience)) {
            // For example, an extracted price of 4.5 with a pricePerUnit of 3.0 gives a weight of
            // 1.5. The division is done on doubles, so a pricePerUnit of 0 gives Infinity rather
            // than an exception.
            val item = orderItem.item
            val price = barcode?.let { GS1DatabarExtractor.extractPriceFromType2Barcode(it.barcode, it.format) }
            if (price != null) {
                price.toDouble() / item.pricePerUnit
            } else {
                // Used when no price can be read from the barcode. For example, 2 ordered units at
                // a parWeight of 0.75 gives 1.5.
                orderItem.orderedUnits * item.parWeight
            }
        } else {
            // Any item that fails the digital scale test keeps its ordered weight unchanged.
            orderItem.orderedWeight
        }
        // A scan is recorded only when a barcode came with the pick, so force picks store no
        // scans.
        val scans = if (barcode != null) {
            listOf(ISOrderItemScan(barcode.barcode, barcode.format))
        } else {
            emptyList()
        }

        // The Completable is turned into a Single so the meta can be read once after the write.
        // The meta is then discarded. A failure in that read retries the whole chain, which sends
        // markFoundOrReplace again.
        orderItemsRepo.markFoundOrReplace(batchId, orderItem, via, quantity, weight, scans)
            .toSingleDefault(Unit)
            .flatMap { omega.metaWithDeliveries().firstOrError() }
            .flatMapCompletable { Completable.complete() }
            .retryExponential(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    fun markFoundOrQuantify(
        activity: ComponentActivity,
        via: ISOrderItem.OrderItemSetVia,
        scannedBarcode: ISBarcode?,
        check: Boolean,
        scannedWeightLbs: Double?,
        shouldSkipUnitOfMeasurePickingFromError: Boolean,
        pickingDetails: GetScreenDetailsResponse,
        cameraDigitalScaleName: Boolean,
        itemPickingType: ItemPickingType,
    ) {
        if (orderItemId == null) {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.w("ItemMarkFoundControllerImpl markFoundOrQuantify failed with null order item id")
            return
        }

        // Both the delivery and the order item must exist; an absent one makes toSingle fail, and
        // the zip is retried.
        Singles.zip(
            deliveryRepo.deliveryOnce(deliveryId)
                .flatMapMaybe { delivery -> delivery.value?.let { Maybe.just(it) } ?: Maybe.empty() }
                .toSingle(),
            orderItemsRepo.orderItemMaybe(orderItemId).toSingle()
        )
            .map { (delivery, orderItem) ->
                val currDelivery = requireNotNull(
                    pickingDetails.picking_order_deliveries.first { it.order_delivery_id == deliveryId }
                )
                val hasDigitalScalesExperience =
                    currDelivery.picking_options?.has_digital_scales_experience == true

                // The item is recorded at its ordered amount either when an earlier error asked to
                // skip unit-of-measure picking, or when a digital scale barcode already gives the
                // weight. Otherwise the shopper must quantify it. The call runs inside map and
                // starts its own subscription, so a retry of this chain can start it again.
                if (
                    shouldSkipUnitOfMeasurePickingFromError ||
                    canSkipItemQuantifyForDigitalScaleItem(
                        scannedBarcode,
                        orderItem,
                        hasDigitalScalesExperience
                    )
                ) {
                    markFoundOriginalQuantity(
                        activity,
                        via,
                        scannedBarcode,
                        delivery,
                        orderItem,
                        pickingDetails,
                        check
                    )
                } else {
                    // cameraDigitalScaleName is passed as the bypass flag and check as
                    // finishActivity, so the quantify screen closes the caller only when check is
                    // true.
                    moveToQuantifyScreen(
                        activity = activity,
                        item = orderItem.item,
                        via = via,
                        barcode = scannedBarcode,
                        bypassDigitalScaleScan = cameraDigitalScaleName,
                        finishActivity = check,
                        itemPickingType = itemPickingType
                    )
                }
            }
            .retryExponential(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    override fun moveToQuantifyScreen(
        activity: ComponentActivity,
        item: ISItem?,
        via: ISOrderItem.OrderItemSetVia,
        barcode: ISBarcode?,
        bypassDigitalScaleScan: Boolean,
        finishActivity: Boolean,
        itemPickingType: ItemPickingType
    ) {
        // With no orderItemId the screen opens with a null order item. With an id whose item is
        // missing, toSingle fails and the chain retries.
        val orderItemOptional: Single<Optional<ISOrderItem>> =
            orderItemId?.let { id ->
                orderItemsRepo.orderItemMaybe(id)
                    .toSingle()
                    .map { Optional.ofNullable(it) }
            } ?: Single.just(Optional.empty())

        Singles.zip(
            orderItemOptional,
            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
        )
            .map { (itemOptional, pickingDetails) ->
                val orderItem = itemOptional.orElse(null)

                // Fails the same way as in markFoundOriginalQuantity when the screen details lack
                // this delivery.
                val currDelivery = requireNotNull(
                    pickingDetails.picking_order_deliveries.first { it.order_delivery_id == deliveryId }
                )
                val hasDigitalScalesExperience =
                    currDelivery.picking_options?.has_digital_scales_experience == true

                // The multiscan configuration is null when the delivery has no picking options or
                // no multiscan options. isBarcodeScan is worked out from the delivery's digital
                // scales flag, not from bypassDigitalScaleScan.
                useCase.showItemQuantifyActivity(
                    activity = activity,
                    batchId = batchId,
                    orderDeliveryId = deliveryId,
                    configuration = currDelivery.picking_options?.multiscan_options?.toMultiscanConfiguration(),
                    orderItem = orderItem,
                    item = item,
                    orderItemSetVia = via,
                    barcode = barcode,
                    intentProvider = intentProvider,
                    bypassDigitalScaleScan = bypassDigitalScaleScan,
                    isBarcodeScan = canUseDigitalScale(barcode, orderItem, hasDigitalScalesExperience),
                    finishActivity = finishActivity,
                    itemPickingType = itemPickingType
                )
            }
            .retryExponential(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    override fun onActivityResult(
        activity: ComponentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only an OK result for request code 27 with data is handled; every other result is
        // ignored.
        if (data == null || resultCode != Activity.RESULT_OK || requestCode != 27) {
            return
        }

        val businessItem = data.extras?.let {
            BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java)
        }
        // This boolean extra travels on as cameraDigitalScaleName in both branches below.
        val isDeviceAuthorizedItemFound =
            data.getBooleanExtra("picking_is_from_sourced_images", false)
        // A result without a picking type falls back to found-or-replace.
        val itemPickingType = data.extras?.let {
            BundleExt.getParcelableCompat(it, "item_picking_type", ItemPickingType::class.java)
        } ?: ItemPickingType.ITEM_FOUND_OR_REPLACE

        when (data.action) {
            "force_pick" -> {
                // A force pick passes no barcode, weight or check, so the call relies on
                // onBarcodeScanned's defaults for those.
                onBarcodeScanned(
                    activity = activity,
                    businessItem = businessItem,
                    via = ISOrderItem.OrderItemSetVia.FORCE_BUTTON,
                    cameraDigitalScaleName = isDeviceAuthorizedItemFound,
                    itemPickingType = itemPickingType
                )
            }
            else -> {
                // A parcelled barcode wins. If there is none, one is built from the scan_result
                // text and its format extra. With neither, the barcode is null.
                val barcode: ISBarcode? =
                    data.extras?.let { BundleExt.getParcelableCompat(it, "is_barcode", ISBarcode::class.java) }
                        ?: data.getStringExtra("scan_result")
                            ?.let { barcodeText ->
                                ISBarcode(barcodeText, data.getStringExtra("scan_result_format"))
                            }

                // Only logged; the flow continues with a null barcode, which rules out the digital
                // scale paths later.
                if (barcode == null) {
                    Timber.w("FUL-99704 - No barcode from intent")
                }

                // A missing extra reads as 0.0 and becomes null below, so a true reading of 0.0 is
                // also passed on as null.
                val scannedWeightValue = data.getDoubleExtra("scan_result_weight_extracted", 0.0)

                onBarcodeScanned(
                    activity = activity,
                    businessItem = businessItem,
                    via = ISOrderItem.OrderItemSetVia.SCANNER,
                    scannedBarcode = barcode,
                    scannedWeightLbs = if (scannedWeightValue == 0.0) null else scannedWeightValue,
                    cameraDigitalScaleName = isDeviceAuthorizedItemFound,
                    itemPickingType = itemPickingType
                )
            }
        }
    }

    override fun onBarcodeScanned(
        activity: ComponentActivity,
        businessItem: ISItem?,
        via: ISOrderItem.OrderItemSetVia,
        scannedBarcode: ISBarcode?,
        check: Boolean,
        shouldSkipUnitOfMeasurePickingFromError: Boolean,
        scannedWeightLbs: Double?,
        bypassDigitalScaleScan: Boolean,
        cameraDigitalScaleName: Boolean,
        itemPickingType: ItemPickingType
    ) {
        // Same lookup as in moveToQuantifyScreen: no id gives an empty Optional, while a missing
        // item for a known id fails.
        val currentOrderItem: Single<Optional<ISOrderItem>> =
            orderItemId?.let { itemId ->
                orderItemsRepo.orderItemMaybe(itemId)
                    .toSingle()
                    .map { Optional.ofNullable(it) }
            } ?: Single.just(Optional.empty())

        // The batch and delivery values are ignored. An added item (no order item) or a
        // replacement (another product than the order item's) is quantified as the item scanned,
        // as OnBarcodeScannedCombiner does. A failure in any of the four sources still fails the
        // chain. The batch read waits for the server.
        Single.zip(
            batchRepo.batchOnce(
                batchId,
                true
            ).map { Optional.ofNullable(it.value) },
            deliveryRepo.deliveryOnce(deliveryId).map { Optional.ofNullable(it.value) },
            currentOrderItem,
            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
        ) { _, _, orderItem, pickingDetails ->
            if (businessItem != null && businessItem.id != orderItem.orElse(null)?.item?.id) {
                // moveToQuantifyScreen loads the order item and screen details again rather than
                // reusing the ones zipped here.
                moveToQuantifyScreen(activity, businessItem, via, scannedBarcode, bypassDigitalScaleScan, check, itemPickingType)
            } else markFoundOrQuantify(
                activity = activity,
                via = via,
                scannedBarcode = scannedBarcode,
                check = check,
                scannedWeightLbs = scannedWeightLbs,
                shouldSkipUnitOfMeasurePickingFromError = shouldSkipUnitOfMeasurePickingFromError,
                pickingDetails = pickingDetails,
                cameraDigitalScaleName = cameraDigitalScaleName,
                itemPickingType = itemPickingType
            )
        }
            .retryExponential(3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    override fun onItemChangeStart(
        orderItem: ISOrderItem
    ) {
        // Every value the stream emits calls startItemPicking with the first work unit id, or null
        // when there is none. This chain has no retry and no switch to the main thread.
        omega.metaWithWorkUnits()
            .map { optionalMeta ->
                val workUnitId = optionalMeta.value?.workUnitIds?.firstOrNull()
                orderItemPickAnalytics.startItemPicking(orderItem, workUnitId)
            }
            .subscribeBy(onError = {})
            .addTo(disposables)
    }

    override fun refundOrderItem(
        activity: ComponentActivity,
        orderItemId: Long?,
        action: OrderItemAction,
        reason: String?
    ) {
        // An id passed by the caller wins. For example, calling with 42 refunds item 42 even when
        // the controller was built for another item, and null falls back to the controller's own
        // id.
        val orderItemLocalId = orderItemId ?: this.orderItemId
        if (orderItemLocalId == null) {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.w("ItemMarkFoundControllerImpl refundOrderItem failed with null order item id")
            return
        }

        // With no replacement record the Maybe is empty, so no notification job is queued and
        // nothing is refunded. The job is queued before the refund, and only the lookup and the
        // steps after the job are retried, so it is queued once.
        orderItemsRepo.orderItemWithReplacementMaybe(orderItemLocalId)
            .toOptionalSingle()
            .retryExponential(3)
            .flatMapMaybe { optional -> optional.value?.let { Maybe.just(it) } ?: Maybe.empty() }
            .flatMapCompletable { replacementItem ->
                unavailableItemNotifierApi.jobQueue.add(
                    CustomerNotificationJob(
                        orderItemLocalId,
                        replacementItem.isCustomersChoiceReplacement,
                        NotifyFlow.TO_REFUND
                    )
                )
                    .andThen(
                        orderItemsRepo.refundItem(
                            batchId,
                            replacementItem.orderItem,
                            reason
                        )
                            .andThen(
                                Single.zip(
                                    omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                                    omega.metaWithDeliveries().firstOrError()
                                ) { pickingDetails, meta ->
                                    pickingDetails to meta
                                }
                            )
                            .flatMapCompletable { RefundOrderItemFlow(this, activity, action, replacementItem).apply(it) as Completable }
                            .retryExponential(3)
                    )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {})
            .addTo(disposables)
    }
}

/**
 * For each meta, whether it is picking meta with the noCustomerInteractions flag set; any other
 * meta gives false.
 */
fun Observable<OmegaMeta>.hasNoCustomerInteractions(): Observable<Boolean> =
    map { (it as? OmegaStatePicking.MetaPicking)?.noCustomerInteractions == true }

/*
 * Runs a multi-step shop-to-bag checkout screen as an MVI view model. UI events are routed by type
 * to handler objects, which emit results. Each result is folded into Shop2BagState by
 * updateStateWithResult and is also turned into effects in order. steps() builds the ordered list
 * of pages from the checkout delivery: optional skip-payment loading, tracking cards, barcode, QR
 * or manual item pages, then later tracking cards. createQRCodePayloads packs scanned items into
 * QR strings in batches. skipPaymentNotifications drives timed progress toasts and a timeout
 * failure, which is also pushed through bypassFailureRelay.
 */
package com.instacart.shopper.checkout.shop2bag

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.shop2bag.impl.R
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.checkout.state.rpc.hasWeightedMultiscan
import com.instacart.shopper.checkout.state.rpc.isVariableWeight
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.data.orderitem.toDouble
import com.instacart.shopper.data.rpc.toISItem
import com.instacart.shopper.data.rpc.toISOrderItemScan
import com.instacart.shopper.data.rpc.toISTrackingCard
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_shop2bagimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.CodeScanTiming
import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.Warehouse
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * Starts from a default Shop2BagState. The three overrides below are the MviVM hooks that map
 * events to results, results to effects and results to state. Handlers, mappers and alert actions
 * all receive this instance, so they can reach its dependencies and helper methods.
 */
class Shop2BagVM(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val deliveryRepo: OrderDeliveryApi,
    val omega: OmegaStateTransitioner,
    val qrUtil: QRUtilImpl,
    val currencyUtil: CurrencyUtil,
    val res: Resources,
    val analytics: Shop2BagAnalyticsImpl,
    val digitalScaleApi: Shop2BagDigitalScaleApiImpl,
    val checkoutStatusApi: CheckoutStatusApiImpl,
    val shop2BagPersistentPageRoulette: Shop2BagPersistentPageRouletteImpl,
    val idsTransformer: IdsTransformerImpl,
) : MviVM<Shop2BagEvent, Shop2BagResult, Shop2BagState, Shop2BagEffect>(Shop2BagState()) {

    /**
     * Receives the 60 second timeout failure from skipPaymentNotifications. A PublishRelay does
     * not replay, so a subscriber only sees failures emitted after it subscribes.
     */
    val bypassFailureRelay = PublishRelay.create<Shop2BagResult.BypassUpdate.Failure>()

    /**
     * Each event type gets its own stream. With switchMap, a new event of the same type disposes
     * the work still running for the previous one. For example, a second Next cancels a pending
     * result from the first.
     */
    override fun eventToResults(events: Observable<Shop2BagEvent>): Observable<Shop2BagResult> {
        val screenLoad: Observable<Shop2BagResult> = events.ofType(Shop2BagEvent.ScreenLoad::class.java)
            .switchMap(ScreenLoadHandler(this))

        val pageScrolled = events.ofType(Shop2BagEvent.PageScrolled::class.java)
            .switchMap(PageScrolledEffectHandler(this))

        val next = events.ofType(Shop2BagEvent.Next::class.java)
            .switchMap(NextEventHandler(this))

        val back = events.ofType(Shop2BagEvent.Back::class.java)
            .switchMap(Shop2BagVMOnBack1(this))

        val viewBarcode = events.ofType(Shop2BagEvent.ViewBarcode::class.java)
            .map(Shop2BagVMEventToResults1)

        // withLatestFrom pairs each load with the newest viewState and drops loads that arrive
        // before any state has been emitted. flatMap, unlike switchMap, lets several barcode loads
        // run at once without cancelling each other.
        val barcodeHasLoaded = events.ofType(Shop2BagEvent.BarcodedHasLoaded::class.java)
            .withLatestFrom(viewState, Shop2BagVMOnBarcodeHasLoaded1).flatMap(Shop2BagVMOnBarcodeHasLoaded2(this), false)

        // Despite the variable name, this stream handles StartStandardCheckout, which is the same
        // event the cant-scan sheet's secondary button passes on.
        val skipPayment = events.ofType(Shop2BagEvent.StartStandardCheckout::class.java)
            .switchMap(StartStandardCheckoutHandler(this))

        // Each CantScanCode event builds a fresh information sheet and wraps it in a ShowSheet
        // result. The primary button uses InfoSheetNoOpAction. The secondary button passes the
        // action and a new StartStandardCheckout event to InfoSheetSecondaryClickAction.
        val cantScanCode = events.ofType(Shop2BagEvent.CantScanCode::class.java)
            .map {
                val startSkipPayment = Shop2BagEvent.StartStandardCheckout()
                val action = Shop2BagVMEventToResults21(this)

                val infoSheetDelegate = SheetSpec.StandardSheet.InformationSheet(
                    title = ResourceText(R.string.shop2bag_title_cant_scan_code),
                    description = ResourceText(R.string.shop2bag_subtitle_cant_scan_code),
                    primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                        button = SheetSpec.Button(
                            title = ResourceText(com.instacart.shopper.core.utils.android.R.string.text_try_again),
                            action = InfoSheetNoOpAction,
                            false,
                        ),
                        type = ButtonType.Primary,
                    ),
                    closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                        button = SheetSpec.Button(
                            title = ResourceText(R.string.shop2bag_secondary_cant_scan_code),
                            action = InfoSheetSecondaryClickAction(action, startSkipPayment),
                            false,
                        ),
                        type = ButtonType.Secondary,
                    ),
                    onDismissRequest = InfoSheetDismissAction
                ).toSheetDelegate()

                // The explicit type widens the map output to Shop2BagResult so the stream can be
                // merged with the other result streams.
                val result: Shop2BagResult = Shop2BagResult.ShowSheet(infoSheetDelegate)
                result
            }.doOnNext {
                // Runs after map, so one analytics event is tracked for each sheet built.
                analytics.track(Shop2BagAnalyticsEvent.CantScanCode("cant_scan_code"))
            }

        // mergeArray interleaves the streams as they emit, so there is no ordering between results
        // of different event types.
        return Observable.mergeArray(
            screenLoad,
            pageScrolled,
            next,
            back,
            viewBarcode,
            barcodeHasLoaded,
            skipPayment,
            cantScanCode,
        )
    }

    /**
     * concatMap waits for each inner effect stream to complete before starting the next, so
     * effects keep the order of their results. The cast is unchecked.
     */
    override fun resultsToEffects(results: Observable<Shop2BagResult>): Observable<Shop2BagEffect> {
        @Suppress("UNCHECKED_CAST")
        return results.concatMap(ResultsToEffectsHandler(this)) as Observable<Shop2BagEffect>
    }

    /**
     * A pure reducer: every branch returns a copy of the state, and fields not named in a branch
     * keep their previous values.
     */
    override fun updateStateWithResult(state: Shop2BagState, viewResult: Shop2BagResult): Shop2BagState {
        return when (viewResult) {
            is Shop2BagResult.ScreenLoad -> {
                // A load sets the steps and rank, clears any alert or toast, and takes the barcode
                // page to resume at from the persisted client setting. currentStepIndex and
                // currentPage are left unchanged.
                state.copy(
                    steps = viewResult.steps,
                    deliveryBatchRank = viewResult.deliveryBatchRank,
                    alertSpec = null,
                    toastTextSpec = null,
                    initialBarcodePageIndex = viewResult.lastSeenBarcodesItemIndex,
                )
            }
            is Shop2BagResult.PageScrolled -> {
                // A null barcodeLastSeenIndexUpdate keeps the previous resume index, so scrolling
                // on non-barcode pages does not reset it.
                state.copy(
                    currentPage = viewResult.page,
                    initialBarcodePageIndex = viewResult.barcodeLastSeenIndexUpdate ?: state.initialBarcodePageIndex,
                )
            }
            is Shop2BagResult.UpdateStep -> {
                // Moving to a step also moves to that step's starting page and ends any loading
                // shown while the step changed.
                state.copy(
                    currentStepIndex = viewResult.currentStepIndex,
                    currentPage = viewResult.initialPageIndex,
                    loading = false,
                )
            }
            is Shop2BagResult.BypassUpdate.Progress -> {
                // Each progress update replaces the previous toast instead of stacking toasts.
                state.copy(toastTextSpec = viewResult.toastTextSpec)
            }
            is Shop2BagResult.BypassUpdate.Failure -> {
                // Failure shows the alert and clears the toast, so the progress message does not
                // stay behind the alert.
                state.copy(
                    alertSpec = viewResult.alertSpec,
                    toastTextSpec = null,
                )
            }
            is Shop2BagResult.Effect -> {
                // At this point only the loading flag changes. The effect itself travels through
                // resultsToEffects.
                state.copy(loading = false)
            }
            is Shop2BagResult.Loading -> state.copy(loading = true)
            is Shop2BagResult.ShowSheet -> state.copy(sheetDelegate = viewResult.sheetDelegate)
        }
    }

    // Tracking cards of the current step that still need a confirmation scan
    internal fun findConfirmationRequiredCards(state: Shop2BagState): List<ISTrackingCard>? {
        // Returns null when the current step is not a TrackingCards step. Returns an empty list
        // when none of its cards are pending. A card counts as pending only when
        // confirmationRequired is exactly true and its scan status is INITIAL or unset. For
        // example, confirmationRequired null with status INITIAL is left out.
        return (state.currentStep as? Shop2BagStep.TrackingCards)?.trackingCards?.filter {
            it.confirmationRequired == true && (it.scanStatus == ScanStatus.INITIAL || it.scanStatus == null)
        }
    }

    internal fun nextResult(state: Shop2BagState): Observable<Shop2BagResult> {
        // With 3 steps, index 0 or 1 moves to the next step, and index 2 finishes with
        // Finish(true). With an empty step list, any index of zero or more finishes. Because
        // nextStepIndex never passes the last index, getInitialStepPageIndex always receives an
        // index that is in range.
        return if (state.currentStepIndex < state.steps.size - 1) {
            val nextStepIndex = state.currentStepIndex + 1
            Observable.just<Shop2BagResult>(
                Shop2BagResult.UpdateStep(nextStepIndex, getInitialStepPageIndex(state, nextStepIndex))
            ).doOnNext(Shop2BagVMNextResult1(state, this))
        } else {
            Observable.just<Shop2BagResult>(Shop2BagResult.Effect(Shop2BagEffect.Finish(true)))
                .doOnNext(Shop2BagVMNextResult2(this))
        }
    }

    internal fun screenLoadResult(
        delivery: CheckoutOrderDelivery,
        orderDelivery: ISOrderDelivery,
        steps: List<Shop2BagStep>,
    ): Shop2BagResult.ScreenLoad {
        val deliveryBatchRank = delivery.batch_rank.toInt()
        val lastSeenBarcodesItemIndex = orderDelivery.clientSettings.shop2bagLastSeenBarcodesItemIndex
        val team: Team? = Codeowner_sharedshopper_checkout_shop2bagimpl.CODEOWNER
        // Uses the team logger when CODEOWNER names a team and falls back to TimberLogger
        // otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Last seen barcodes item index is $lastSeenBarcodesItemIndex")
        // Argument order is resume index, batch rank, steps.
        return Shop2BagResult.ScreenLoad(lastSeenBarcodesItemIndex, deliveryBatchRank, steps)
    }

    // Emits notifications after 5 and 20 seconds and a timeout after 60 seconds
    internal fun skipPaymentNotifications(): Observable<Shop2BagResult> {
        // Each timer emits once, on the computation scheduler, so results from these timers arrive
        // off the main thread. The merged stream completes after the 60 second timer fires and its
        // inner work finishes.
        val shortDelay = Observable.timer(5L, TimeUnit.SECONDS, Schedulers.computation())
            .map(SkipPaymentNotificationsMapper)
        val mediumDelay = Observable.timer(20L, TimeUnit.SECONDS, Schedulers.computation())
            .map(SkipPaymentProgressMapper)
        val timeout = Observable.timer(60L, TimeUnit.SECONDS, Schedulers.computation())
            .map(SkipPaymentTimeoutMapper(this))
        // Only the timeout result is copied to bypassFailureRelay, and this happens before the
        // state lookup. For each update, take(1) reads the current viewState once and then
        // completes.
        return Observable.mergeArray(shortDelay, mediumDelay, timeout.doOnNext(BypassFailureRelayConsumer(this)))
            .flatMap<Shop2BagResult>({ update -> viewState.take(1).flatMap(SkipPaymentLoadingFlatMapper(update)) }, false)
    }

    fun steps(
        warehouse: Warehouse?,
        delivery: CheckoutOrderDelivery,
        offlineShop2BagDelivery: ISOrderDelivery?,
        metaCheckout: OmegaStateCheckout.MetaCheckout,
        trackingCards: List<CheckoutTrackingCard>?,
    ): List<Shop2BagStep> {
        // A non-null trackingCards argument replaces the delivery's cards, even when it is an
        // empty list. The delivery's cards are used only when the argument is null.
        val trackingCardsSteps = (trackingCards ?: delivery.checkout_tracking_cards).map {
            it.toISTrackingCard(idsTransformer, null)
        }

        val beforeItemsCodeScanTimingTrackingCards = trackingCardsSteps.filter {
            it.codeScanTiming == CodeScanTiming.BEFORE_ITEMS
        }
        // Cards with any timing other than BEFORE_ITEMS, including no timing, go after the items.
        val afterItemsCodeScanTimingTrackingCards = trackingCardsSteps.filter {
            it.codeScanTiming != CodeScanTiming.BEFORE_ITEMS
        }

        val orderItems = delivery.checkout_order_item
            .filter { it.shouldIncludeInCheckoutBarCodeGeneration(delivery, digitalScaleApi) }
            .flatMap { item ->
                val deliveredQuantity = item.delivered_quantity
                // toInt truncates the delivered quantity, so 2.0 with two scans gives two specs,
                // one per scan, each with index 1. In every other case the item gives one spec.
                // For example, 3 delivered with 1 scan gives one spec with index 3 and the first
                // scan. A null quantity gives index 0, and no scans gives a null scan.
                if (deliveredQuantity != null && deliveredQuantity.toInt() == item.scans.size) {
                    item.scans.map { scan ->
                        item.toBarcodeSpec(1, scan.toISOrderItemScan(), currencyUtil, res)
                    }
                } else {
                    listOf(
                        item.toBarcodeSpec(
                            index = deliveredQuantity?.toInt() ?: 0,
                            scan = item.scans.firstOrNull()?.toISOrderItemScan(),
                            currencyUtil = currencyUtil,
                            resources = res,
                        )
                    )
                }
            }

        // Barcodes and QR codes exclude each other by config type. A missing config or type falls
        // through to barcodes.
        val barCodeSteps = orderItems
            .takeIf {
                it.isNotEmpty() && delivery.checkout_options?.shop_to_bag_config?.type != CheckoutOptions.ShopToBagConfig.Type.TYPE_QRCODE
            }
            ?.let(Shop2BagStep.Items::Barcodes)

        // The QR step is rebuilt from the delivery by initQrCodeSpecs. orderItems only decides
        // whether the step exists.
        val qrCodeSteps = orderItems
            .takeIf {
                it.isNotEmpty() && delivery.checkout_options?.shop_to_bag_config?.type == CheckoutOptions.ShopToBagConfig.Type.TYPE_QRCODE
            }?.let {
                return@let initQrCodeSpecs(
                    metaCheckout.warehouseId,
                    delivery
                ).let(Shop2BagStep.Items::QrCodes)
            }

        // For variable-weight items on a weighted-multiscan delivery, an item is manual exactly
        // when it is left out of the barcodes. For all other items, an item is manual when it has
        // no scans and is not marked for refund.
        val manualOrderItems = delivery.checkout_order_item
            .filter {
                if (it.isVariableWeight && delivery.hasWeightedMultiscan()) {
                    !it.shouldVariableWeightItemBeIncludedInBarcode(delivery, digitalScaleApi)
                } else {
                    it.scans.isEmpty() && it.status != CheckoutOrderItem.OrderItemStatus.ORDER_ITEM_STATUS_TO_REFUND
                }
            }
            .map { shopItem ->

                val offlineShop2BagOrderItem = offlineShop2BagDelivery?.orderItems?.find {
                    // Offline data is matched on order item id. Product codes are shown only when
                    // that item has a non-empty list, and otherwise stay null.
                    it.id == shopItem.order_item_id
                }
                val productCodes = offlineShop2BagOrderItem?.finalItem?.productCodes?.takeIf {
                    it.isNotEmpty()
                }

                // The quantity is truncated to an integer, and a null quantity gives 0.
                OrderItemManualSpec(
                    image = NetworkImage(shopItem.final_item?.primary_image_url, null),
                    subtitle = ValueText(
                        shopItem.final_item?.let { it.toISItem().displayPrice(currencyUtil, res) }
                            .orEmpty()
                    ),
                    productCodes = productCodes?.mapTo(ArrayList()) { ValueText(it) },
                    quantity = shopItem.delivered_quantity?.toInt() ?: 0,
                    _displayName = shopItem.final_item?.display_name.orEmpty(),
                )
            }
            .takeIf {
                it.isNotEmpty()
            }?.let(Shop2BagStep.Items::Manual)

        // True only when bypass checkout is explicitly enabled and no tracking card is already of
        // the BYPASS type. A null flag counts as disabled.
        val hasBypassLoading =
            delivery.checkout_options?.has_bypass_checkout == true && trackingCardsSteps.none { it.cardType == TrackingCardType.BYPASS }

        // When hasBypassLoading is true, exactly one of the two loading steps is set, chosen by
        // the checkout-level scan timing and not by any card's timing.
        val bypassLoadingBeforeItems = hasBypassLoading
            .takeIf { it && metaCheckout.codeScanTiming == CodeScanTiming.BEFORE_ITEMS }
            ?.let { Shop2BagStep.SkipPaymentLoading }

        val bypassLoadingAfterItems = hasBypassLoading
            .takeIf { it && metaCheckout.codeScanTiming != CodeScanTiming.BEFORE_ITEMS }
            ?.let { Shop2BagStep.SkipPaymentLoading }

        // Both tracking card steps show the same warehouse logo, which may be null.
        val beforeItemsTrackingCardSteps = beforeItemsCodeScanTimingTrackingCards
            .takeIf(List<*>::isNotEmpty)
            ?.let {
                Shop2BagStep.TrackingCards(
                    logoUrl = warehouse?.logo_url,
                    trackingCards = it,
                )
            }

        val afterItemsTrackingCardSteps = afterItemsCodeScanTimingTrackingCards
            .takeIf(List<*>::isNotEmpty)
            ?.let {
                Shop2BagStep.TrackingCards(
                    logoUrl = warehouse?.logo_url,
                    trackingCards = it,
                )
            }

        // Null steps are dropped, and the order of the rest is fixed. For example, with
        // BEFORE_ITEMS timing, bypass enabled, barcodes and one after-items card, the result is
        // [SkipPaymentLoading, Barcodes, TrackingCards].
        return listOfNotNull(
            bypassLoadingBeforeItems?.takeIf { metaCheckout.codeScanTiming == CodeScanTiming.BEFORE_ITEMS },
            beforeItemsTrackingCardSteps,
            barCodeSteps,
            qrCodeSteps,
            manualOrderItems,
            afterItemsTrackingCardSteps,
            bypassLoadingAfterItems?.takeIf { metaCheckout.codeScanTiming != CodeScanTiming.BEFORE_ITEMS },
        )
    }

    /**
     * Gives one display spec per QR payload. unitCount is passed both as the plural selector and
     * as the format argument.
     */
    private fun initQrCodeSpecs(
        warehouseId: Long,
        delivery: CheckoutOrderDelivery,
    ): List<OrderItemQRCodeSpec> {
        return createQRCodePayloads(warehouseId, delivery).map { payload ->
            OrderItemQRCodeSpec(
                unitCount = ValueText(
                    res.getQuantityString(
                        com.instacart.shopper.core.utils.android.R.plurals.is_num_units,
                        payload.unitCount,
                        payload.unitCount
                    )
                ),
                total = ValueText(
                    currencyUtil.formatCost(
                        price = payload.totalPrice,
                        currencyCode = payload.currency
                    )
                ),
                qrCode = payload.barcodeString,
            )
        }
    }

    /**
     * Returns an empty list when the delivery has no shop-to-bag config. The first filter removes
     * only quantities that are exactly 0.0, so a null quantity passes it.
     */
    fun createQRCodePayloads(
        warehouseId: Long,
        delivery: CheckoutOrderDelivery,
    ): List<Shop2BagBarcodePayload> {
        return delivery.checkout_options?.shop_to_bag_config?.let { config ->
            val items = delivery.checkout_order_item
                .filter { it.delivered_quantity != 0.0 }
                .filter { it.shouldIncludeInCheckoutBarCodeGeneration(delivery, qrUtil.digitalScaleApi) }
                .flatMap { item: CheckoutOrderItem ->

                    if (item.isVariableWeight
                        && delivery.hasWeightedMultiscan()
                        && item.shouldVariableWeightItemBeIncludedInBarcode(delivery, api = null)
                    ) {
                        // On weighted-multiscan variable-weight items, each scan becomes its own
                        // line with quantity 1. The price comes from cost_price_per_unit, or 0.0
                        // when that is missing.
                        item.scans.map { scan ->
                            ShopToBagLineItem(
                                barcodeQuantity = 1,
                                hasDynamicId = warehouseId.warehouseHasDynamicId(),
                                currency = item.final_item?.price_per_unit?.currency_code,
                                costPricePerUnit = item.final_item?.cost_price_per_unit?.toDouble() ?: 0.0,
                                scan = scan.toISOrderItemScan(),
                            )
                        }
                    } else {
                        // In dynamic-id warehouses an item becomes one line. Its quantity is 1 if
                        // it is eligible for the digital scale and otherwise its truncated
                        // delivered quantity. For example, 3 delivered gives quantity 3, which
                        // later adds "_3" to its entry.
                        if (warehouseId.warehouseHasDynamicId()) {
                            if (qrUtil.digitalScaleApi.isEligible(delivery, item)) {
                                listOf(
                                    ShopToBagLineItem(
                                        item = item,
                                        barcodeQuantity = 1,
                                        hasDynamicId = true,
                                    )
                                )
                            } else {
                                listOf(
                                    ShopToBagLineItem(
                                        item = item,
                                        barcodeQuantity = item.delivered_quantity?.toInt() ?: 0,
                                        hasDynamicId = true,
                                    )
                                )
                            }
                        } else {
                            (1..(item.delivered_quantity?.toInt() ?: 0)).map {
                                // Without a dynamic id, the code repeats once per unit. Quantity 3
                                // gives three lines of 1. Quantity 0 or null gives the empty range
                                // 1..0 and no lines.
                                ShopToBagLineItem(
                                    item = item,
                                    barcodeQuantity = 1,
                                    hasDynamicId = false,
                                )
                            }
                        }
                    }
                }

            // A unit_count_limit of 0 means batches of 30. Windows of equal size and step do not
            // overlap, and partialWindows keeps the remainder. For example, 65 lines give batches
            // of 30, 30 and 5. Every batch has at least one line, so batch.first() below always
            // finds one.
            val batches = items.windowed(
                size = if (config.unit_count_limit == 0L) 30 else config.unit_count_limit.toInt(),
                step = if (config.unit_count_limit == 0L) 30 else config.unit_count_limit.toInt(),
                partialWindows = true,
            )
            // Each batch becomes one QR payload. The prefix is rebuilt per batch, so in a
            // dynamic-id warehouse every batch gets its own random id.
            batches.map { batch ->
                val barcodeString = buildString {
                    append(config.prefix?.let { prefix ->
                        if (warehouseId.warehouseHasDynamicId()) {
                            // Replaces the "id=0" placeholder with 8 random alphanumeric characters
                            val randomDigits = (('a'..'z') + ('A'..'Z') + ('0'..'9')).let { charPool ->
                                (1..8).map { charPool.random() }
                            }.joinToString("")
                            prefix.replace("id=0", "id=" + randomDigits)
                        } else {
                            prefix
                        }
                    })
                    // Entries are joined with the separator, and the terminator follows only the
                    // last entry. A batch of two gives prefix, entry one, separator, entry two,
                    // terminator.
                    batch.forEachIndexed { index, item ->
                        val barcodeString = if (item.hasDynamicId) {
                            // The entry is a short encoding token, an underscore and the scanned
                            // string, plus an underscore and the quantity when it is above 1. For
                            // example, a GS1 DataBar scan with quantity 3 becomes "gs1db_" + code
                            // + "_3". Encodings not listed pass through as their own type string.
                            buildString {
                                append(
                                    when (item.scan?.scannedStringType) {
                                        BarcodeEncoding.CODE_25_INTERLEAVED.key -> "code25in"
                                        BarcodeEncoding.GS1_DATABAR.key -> "gs1db"
                                        BarcodeEncoding.GS1_DATABAR_EXPANDED.key -> "gs1dbexp"
                                        BarcodeEncoding.GS1_DATABAR_LIMITED.key -> "gs1dblim"
                                        else -> item.scan?.scannedStringType
                                    }
                                )
                                append("_")
                                append(item.scan?.scannedString)
                                if (item.barcodeQuantity > 1) {
                                    append("_")
                                    append(item.barcodeQuantity)
                                }
                            }
                        } else {
                            // Without a dynamic id the entry is only the scanned string.
                            item.scan?.scannedString
                        }
                        append(barcodeString)
                        if (index == batch.lastIndex) {
                            append(config.terminator)
                        } else {
                            append(config.separator)
                        }
                    }
                }

                // The currency comes from the first line only. The total is the sum of quantity
                // times unit cost, rounded to 2 decimals. For example, 2 × 1.25 plus 1 × 3.40
                // gives 5.90, with unitCount 3.
                Shop2BagBarcodePayload(
                    barcodeString = barcodeString,
                    currency = batch.first().currency,
                    totalPrice = NumberExt.round(
                        value = batch.sumOf { (it.barcodeQuantity * it.costPricePerUnit) },
                        scale = 2
                    ),
                    unitCount = batch.sumOf { it.barcodeQuantity },
                )
            }
        } ?: emptyList()
    }

    companion object {
        /**
         * A Barcodes step resumes at the saved barcode page, and every other step starts at page
         * 0. The index must be within state.steps, or the list lookup throws. The when has no else
         * branch, so each new step type must be added here.
         */
        internal fun getInitialStepPageIndex(state: Shop2BagState, index: Int): Int {
            val step = state.steps[index]
            return when (step) {
                is Shop2BagStep.SkipPaymentLoading,
                is Shop2BagStep.TrackingCards,
                is Shop2BagStep.Items.Manual,
                is Shop2BagStep.Items.QrCodes,
                -> 0
                is Shop2BagStep.Items.Barcodes -> state.initialBarcodePageIndex
            }
        }
    }

    /**
     * Built once per view model instance. Its click and dismiss actions are bound to this instance
     * through the wrapper objects.
     */
    val bypassFailedAlertSpec: AlertSpec = AlertSpec(
        title = ResourceText(R.string.shop2bag_bypass_failure_title),
        description = ResourceText(R.string.shop2bag_bypass_failure_description),
        primaryAction = AlertSpec.Action(
            label = ResourceText(R.string.shop2bag_bypass_failure_action),
            onClick = Shop2BagVMBypassFailedAlertSpec1(this),
        ),
        onDismissRequest = Shop2BagVMBypassFailedAlertSpec2(this),
    )
}

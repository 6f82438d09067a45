/*
 * Drives the multi-scan packages screen as an MVI view model. Each event type is turned into a
 * stream of ISLce-wrapped results, those results are folded into MultiScanPackagesViewState, and
 * content or error results are also mapped to one-time effects. A Load event starts three
 * independent streams: loading the screen data, optionally adding the scanned barcode as a first
 * package, and observing the package list. The helper getters wait for the first state that holds
 * its batch and delivery. Submitting an order change writes the item through the order items repo
 * and only then emits the navigation effect.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.multi.scan.MultiScanType2Analytics
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * When replacementItem is set, it is the item being picked instead of the order item's own item.
 */
class MultiScanPackagesVM(
    val batchId: BatchId,
    @param:Named("order_delivery_id") val deliveryId: Long,
    @param:Named("order_item_id") val orderItemId: Long,
    @param:Named("replacement_item") val replacementItem: ISItem?,
    @param:Named("replacement_item_quantity") val replacementQuantity: Double,
    @param:Named("via") val via: ISOrderItem.OrderItemSetVia,
    val barcode: ISBarcode,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val deliveryRepo: OrderDeliveryApi,
    val multiScanRepo: WhiskPreferencesImpl,
    val multiScanAnalytics: MultiScanAnalyticsImpl,
    val multiScanType2Analytics: MultiScanType2Analytics,
    val itemValidator: ItemValidatorImpl,
    val digitalScaleApi: DigitalScaleApiImpl,
    val omega: OmegaStateTransitioner,
    val validationRoulette: ValidationRouletteImpl
) : ISMviVM<MultiScanPackagesEvent, MultiScanPackagesResult, MultiScanPackagesViewState, MultiScanPackagesEffect>(
    MultiScanPackagesViewState.EMPTY) {

    /**
     * The cast is needed because mergeArray over streams of different result subtypes does not
     * infer the common ISLce type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun eventToResults(events: Observable<MultiScanPackagesEvent>): Observable<ISLce<MultiScanPackagesResult>> {

        // switchMap drops a still-running handler when a newer event of the same type arrives.
        // ScanPackage and RemovePackage use concatMap instead, so each scan or removal runs to the
        // end in arrival order. Back feeds two streams, one clearing item data and one emitting
        // the back effect.
        return Observable.mergeArray(
            events.ofType(MultiScanPackagesEvent.Load::class.java).switchMap(LoadEffect(this)),
            events.ofType(MultiScanPackagesEvent.Load::class.java).switchMap { event -> addSkippedInputScreenItem(event) },
            events.ofType(MultiScanPackagesEvent.Load::class.java).switchMap(ObservePackagesMapper(this)),

            events.ofType(MultiScanPackagesEvent.ConfirmBack::class.java).switchMap(ConfirmBackEffect),
            events.ofType(MultiScanPackagesEvent.Back::class.java).switchMap(ClearItemDataMapper(this)),
            events.ofType(MultiScanPackagesEvent.Back::class.java).switchMap(BackEffect(this)),

            events.ofType(MultiScanPackagesEvent.ScanPackage::class.java).concatMap(MultiScanPackagesVMOnScanPackageFunction(this)),
            events.ofType(MultiScanPackagesEvent.VerifyPackage::class.java).switchMap(VerifyPackageFunction(this)),
            events.ofType(MultiScanPackagesEvent.CancelScan::class.java).switchMap(CancelScanEffect(this)),
            events.ofType(MultiScanPackagesEvent.ConfirmRemovePackage::class.java).switchMap(ConfirmRemoveEffect(this)),
            events.ofType(MultiScanPackagesEvent.RemovePackage::class.java).concatMap(MultiScanPackagesVMOnRemovePackageFunction(this)),

            events.ofType(MultiScanPackagesEvent.ConfirmReset::class.java).switchMap(ConfirmResetEffect),
            events.ofType(MultiScanPackagesEvent.Reset::class.java).switchMap(MultiScanPackagesVMOnResetFunction(this)),

            events.ofType(MultiScanPackagesEvent.OrderChangeRequest::class.java).switchMap(MultiScanPackagesVMOnOrderChangeRequestFunction(this)),
            events.ofType(MultiScanPackagesEvent.SubmitClick::class.java).switchMap(SubmitClickFunction(this))
        ) as Observable<ISLce<MultiScanPackagesResult>>
    }

    override fun resultsToEffects(results: Observable<ISLce<MultiScanPackagesResult>>): Observable<MultiScanPackagesEffect> {
        // Only Content and Error results produce effects; Loading never does. flatMap is given
        // delayErrors = false, so an inner error is passed on at once.
        return Observable.merge(
                results.ofType(ISLce.Content::class.java).flatMap(ContentResultsToEffects, false),
                results.ofType(ISLce.Error::class.java).flatMap(ErrorToEffects, false)
        )
    }

    /**
     * Every branch except Loading clears showProgress; Loading copies its own flag.
     */
    override fun updateStateWithResult(state: MultiScanPackagesViewState, lce: ISLce<MultiScanPackagesResult>)
            : MultiScanPackagesViewState {

        return when(lce) {
            is ISLce.Loading -> {
                state.copy(
                    showProgress = lce.showProgress
                )
            }
            is ISLce.Content -> {
                // Load fills in the batch, delivery and item fields, and SuggestionResult replaces
                // the packages and suggestion text. Any other content, such as an EffectResult,
                // only clears the progress flag.
                when (val result = lce.contentPacket) {
                    is MultiScanPackagesResult.Load -> {
                        with(result) {
                            state.copy(
                                showProgress = false,
                                batch = batch,
                                delivery = delivery,
                                orderItem = orderItem,
                                itemName = itemName,
                                itemImageUrl = itemImageUrl,
                                weightUnit = weightUnit,
                                multiScanConfig = multiScanConfig,
                                isMultiBatch = isMultiBatch
                            )
                        }
                    }
                    is MultiScanPackagesResult.SuggestionResult -> {
                        with(result) {
                            state.copy(
                                showProgress = false,
                                packages = packages,
                                canProceed = canProceed,
                                totalWeightSuggestion = totalWeightSuggestion,
                                suggestionTitle = suggestionTitle,
                                suggestionSubtitle = suggestionSubtitle,
                                suggestionInfo = suggestionInfo
                            )
                        }
                    }
                    else -> {
                        state.copy(
                            showProgress = false
                        )
                    }
                }
            }
            is ISLce.Error -> {
                state.copy(
                    showProgress = false
                )
            }
        }
    }

    // Creates the order item, or marks the existing one as found, with the scanned packages,
    // then navigates back to picking.
    fun trifleRequestOrderChange(
        orderItem: ISOrderItem?,
        packages: List<MultiScanPackage>,
        goToDeliveryId: Long,
        quantity: Int,
        weight: Double,
        firstOption: Boolean,
        secondOption: Boolean,
        pickingMessage: String,
        pickingIndex: Int,
        createOption: Boolean,
        thirdOption: Boolean
    ): Observable<MultiScanPackagesResult> {
        // If orderItem is null, replacementItem must be set, because getPickedItem otherwise
        // dereferences the null order item.
        val pickedItem = getPickedItem(orderItem)
        // Packages without a barcode are left out of the scan list but still count in the quantity
        // and weight passed in. For example, three packages with one null barcode give two scans.
        val scans = packages.mapNotNull { pkg -> pkg.barcode?.let { ISOrderItemScan(it, pkg.format) } }
        // With no order item, a create is enqueued. Otherwise the existing item is marked found,
        // and the picked item is passed only when it replaces a different product.
        val completable = if (orderItem == null) {
            orderItemsRepo.trifleEnqueueOrderItemCreate(batchId.value, deliveryId, pickedItem, via,
                quantity.toDouble(), weight, scans, createOption)
        } else {
            orderItemsRepo.markFoundQuantified(batchId.value, orderItem,
                if (isReplacing(orderItem)) pickedItem else null, via, quantity.toDouble(), weight, scans)
        }
        // GoToPicking is emitted only after the write completes. If the write fails, the error
        // goes downstream and no navigation effect is emitted.
        return completable.andThen(
            Observable.just<MultiScanPackagesResult>(
                MultiScanPackagesResult.EffectResult(
                    MultiScanPackagesEffect.GoToPicking(batchId.value, goToDeliveryId, orderItem,
                        isReplacing(orderItem), firstOption, secondOption, pickingMessage, pickingIndex, thirdOption)
                )
            )
        )
    }

    // On the first load with the input screen skipped, adds the scanned barcode as a package.
    private fun addSkippedInputScreenItem(event: MultiScanPackagesEvent.Load): Observable<ISLce<MultiScanPackagesResult>> {
        // Both the config flag and event.isFirstRun must hold, otherwise the stream completes
        // empty. getLoadedViewState takes one state, so at most one package is added per Load.
        val addPackageResults = getLoadedViewState()
            .filter { state -> state.multiScanConfig?.skipInputScreen == true && event.isFirstRun }
            .flatMapCompletable { state ->
                val orderItem = state.orderItem
                // The scale path is used only when the delivery and picked item allow digital
                // scanning and the scanned barcode is itself a digital-scale barcode.
                if (canUseDigitalScaleBarcode(state.delivery, orderItem?.let { getPickedItem(it) })) {
                    val item = orderItem?.let { getPickedItem(it) }
                    // The weight is kept only for items that use weight as their unit. For
                    // example, an extracted "1.25" becomes 1.25 for such an item and null for any
                    // other item, and non-numeric text also becomes null.
                    val weight = barcode.extractWeight()?.toDoubleOrNull()
                        ?.takeIf { item != null && item.useWeightAsUnit() }
                    multiScanRepo.addPackage(orderItemId, barcode.barcode, barcode.format, weight)
                } else {
                    multiScanRepo.addPackage(orderItemId, barcode.barcode, barcode.format)
                }
            }
            .toObservable<MultiScanPackagesResult>()
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
        // Loading is always emitted first, before the package is added.
        return Observable.concatArray<ISLce<MultiScanPackagesResult>>(
            Observable.just(ISLce.Loading()),
            addPackageResults
        )
    }

    /**
     * A set replacementItem takes priority over the order item's own item.
     */
    fun getPickedItem(item: ISOrderItem?): ISItem = replacementItem ?: item!!.item
    /**
     * False whenever there is no order item, and false when the picked item has the same productId
     * as the ordered one, e.g. when no replacement was given.
     */
    fun isReplacing(item: ISOrderItem?): Boolean =
        getPickedItem(item).let { pickedItem -> item != null && pickedItem.productId != item.item.productId }

    /**
     * Emits the first state that holds its batch and delivery, then completes.
     */
    fun getLoadedViewState() =
        getViewState()
            .filter(LoadedViewStatePredicate)
            .take(1)

    // The loaded state's order item, delivery, customer and batch details for the order change.
    fun getCachedUserInfoAndBatchRankAndOrderItem(): Observable<TrifleCompliantCachedData> =
        getLoadedViewState().map(CachedUserInfoAndBatchRankMapper)

    // The loaded state's batch, delivery and order item.
    fun getCachedBatchDeliveryAndOrderItem(): Observable<CachedData> =
        getLoadedViewState().map(CachedBatchDeliveryAndOrderItemMapper)

    // Whether the loaded state's multiscan config asks for a weight entry.
    fun getCachedHasWeightInput(): Observable<Boolean> =
        getLoadedViewState().map(CachedHasWeightInputMapper)

    /**
     * with(digitalScaleApi) brings isDigitalScaleBarcode, an extension defined in that API, into
     * scope for the injected barcode.
     */
    fun canUseDigitalScaleBarcode(delivery: ISOrderDelivery?, item: ISItem?): Boolean {
        return digitalScaleApi.canUseDigitalScan(delivery?.showDigitalScalesExperience, item) &&
                with(digitalScaleApi) { barcode.isDigitalScaleBarcode() }
    }
}

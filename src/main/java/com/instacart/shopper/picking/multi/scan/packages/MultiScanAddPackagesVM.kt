/*
 * Drives a screen where a shopper collects one or more scanned packages for a single order item
 * before marking it found, replaced or newly created. UI events enter through eventToResults,
 * where one merged Rx stream per event type maps each event to results. updateStateWithResult
 * folds those results into MultiScanAddPackagesState, and resultsToEffects passes only the Effect
 * results on as one-off navigation or finish effects. Packages live in the injected multiScanRepo
 * keyed by orderItemId, and the screen reacts to that store. Most handlers wait until ScreenLoad
 * has put a picked item into the state, so ScreenLoad must be sent before any other event can
 * produce a result.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemSetVia
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multi_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.multi.scan.ItemStatus
import com.instacart.shopper.picking.multi.scan.MultiScanQuantifyRoute
import com.instacart.shopper.picking.multi.scan.MultiScanType2Analytics
import com.instacart.shopper.picking.multi.scan.impl.R
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.picking.utils.OrderItemChangeData
import com.instacart.shopper.picking.utils.metaWithPicking
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.picking.validations.toOrderedValidationItem
import com.instacart.shopper.picking.validations.toPickedValidationItem
import com.instacart.shopper.system_notices.SystemMessageNotifier
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

/**
 * MVI view model for the add-packages step, starting from an empty MultiScanAddPackagesState. The
 * named constructor values fix the batch, delivery, order item and optional replacement for the
 * whole screen. A null orderItemId lookup together with a null replacementItem makes pickedItem
 * throw, so callers must supply at least one of them.
 */
class MultiScanAddPackagesVM(
@Named("batch_id")
val batchId: Long,
@Named("order_item_id")
val orderItemId: Long,
@Named("order_delivery_id")
val deliveryId: Long,
@Named("replacement_item_quantity")
val replacementQuantity: Double,
@Named("replacement_item")
val replacementItem: ISItem?,
@Named("via")
val via: Int,
val orderItemsRepo: ISOrderItemsRepoApi,
val multiScanRepo: WhiskPreferencesImpl,
val omega: OmegaStateTransitioner,
val systemNotifier: SystemMessageNotifier,
val itemValidator: ItemValidatorImpl,
val multiScanType2Analytics: MultiScanType2Analytics,
val analytics: MultiScanQuantifyAnalyticsImpl,
val validationRoulette: ValidationRouletteImpl
) : MviVM<MultiScanAddPackagesEvent, MultiScanAddPackagesResult, MultiScanAddPackagesState, MultiScanAddPackagesEffect>(
    MultiScanAddPackagesState()
) {
    /**
     * Each event type gets its own branch, and Observable.mergeArray interleaves all of their
     * results into one stream. The branches using switchMap drop any unfinished work from the
     * previous event of the same type when a new one arrives. The branches using map answer
     * synchronously.
     */
    override fun eventToResults(
        events: Observable<MultiScanAddPackagesEvent>
    ): Observable<out MultiScanAddPackagesResult> {
        // The ScreenLoad event is subscribed twice: once to load the item and customer data, and
        // once to start watching the package store. Both branches therefore begin together on
        // every screen load.
        return Observable.mergeArray(
            events.ofType<MultiScanAddPackagesEvent.ScreenLoad>()
                .switchMap {
                    // Waits for both the optional order item and the first screen-details
                    // response, then builds a single Load result from the pair. If either source
                    // errors, the error goes to the view model's error handling.
                    Singles.zip(orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle(),
                        omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError())
                        .flatMapObservable { (orderItem, screenDetails) ->
                            val order_item = orderItem.value
                            // Finds the delivery matching this screen's deliveryId. When none
                            // matches, the Load result below falls back to an empty customer name,
                            // notifications off and batch rank 0.
                            val delivery = screenDetails.picking_order_deliveries.find {
                                it.order_delivery_id == deliveryId
                            }
                            // An absent order item here means the picked item must come from
                            // replacementItem (see pickedItem).
                            val pickedItem = pickedItem(order_item)
                            // Sends the screen-open analytics event; unlike the later events, it
                            // carries no label.
                            analytics.analyticsApi.track(
                                analytics.event(
                                    analytics.batchId,
                                    order_item
                                )
                            )
                            // Passes true when no order item was found for orderItemId, which is
                            // also the case that later creates a new item instead of marking an
                            // existing one.
                            multiScanType2Analytics.multiScanStarted(
                                order_item == null
                            )

                            // Load is the result that sets pickedItem in the state, and that in
                            // turn releases every handler gated on pickedItem != null.
                            Observable.just(
                                MultiScanAddPackagesResult.Load(
                                    order_item,
                                    pickedItem,
                                    delivery?.customer?.first_name.orEmpty(),
                                    delivery?.customer?.has_notification_enabled ?: false,
                                    delivery?.batch_rank?.toInt() ?: 0
                                )
                            )
                        }
                },
            events.ofType<MultiScanAddPackagesEvent.ScreenLoad>()
                .switchMap {
                    // Every non-empty package list from the store is turned into an
                    // UpdateSuggestion carrying fresh validation results. Empty lists are dropped
                    // by the filter, so removing the last package does not update state here;
                    // ConfirmedRemovePackage ends the screen in that case instead.
                    multiScanRepo.observePackages(orderItemId)
                        .filter { it.isNotEmpty() }
                        .switchMap { packages ->
                            viewState.filter { it.pickedItem != null }
                                .take(1)
                                .map { state ->
                                    when {
                                        // Because of the isNotEmpty filter above, the lists that
                                        // reach this point are non-empty, and the else branch
                                        // handles them.
                                        packages.isEmpty() -> {
                                            MultiScanAddPackagesResult.Effect(
                                                MultiScanAddPackagesEffect.Finish()
                                            )
                                        }

                                        else -> {
                                            // Uses the order item already stored by Load rather
                                            // than fetching it again.
                                            val orderItem = state.orderItem
                                            // Packages without a weight count as 0.0. For example,
                                            // weights 1.2, null and 0.8 total 2.0.
                                            val totalWeight = packages.sumOf { it.weight ?: 0.0 }
                                            // Packages without a quantity count as 1. For example,
                                            // quantities null, null and 2 total 4.
                                            val totalQuantity = packages.sumOf {
                                                it.quantity ?: 1
                                            }

                                            // Builds the picked side of the comparison from the
                                            // item being picked, but with the package totals
                                            // standing in for its quantity and weight.
                                            val pickedItem = pickedItem(orderItem).toPickedValidationItem(
                                                orderItem,
                                                quantity = totalQuantity,
                                                weight = totalWeight
                                            )
                                            // Builds the ordered baseline; the last argument
                                            // switches on the last-request-quantity behaviour when
                                            // validationRoulette reports it enabled.
                                            val ordered = pickedItem(orderItem).toOrderedValidationItem(
                                                orderItem,
                                                null,
                                                validationRoulette.isLastRequestItemQuantityOn()
                                            )

                                            // Validates the picked item against the ordered
                                            // baseline. The full result list is stored in state
                                            // whether or not any entry is an error.
                                            val validation = itemValidator.validate(
                                                item = pickedItem,
                                                baseline = ordered
                                            )

                                            // Only the first error is considered for analytics. A
                                            // failing weight or price check sends a labelled
                                            // event, while other validation types send nothing.
                                            validation.firstOrNull { it.isError }
                                                ?.let {
                                                    when {
                                                        it.validationType == ValidationType.Weight -> {
                                                            analytics.analyticsApi.track(
                                                                analytics.event(
                                                                    analytics.batchId,
                                                                    orderItem,
                                                                    label = "weight_validation_failed"
                                                                )
                                                            )
                                                        }

                                                        it.validationType == ValidationType.Price -> {
                                                            analytics.analyticsApi.track(
                                                                analytics.event(
                                                                    analytics.batchId,
                                                                    orderItem,
                                                                    label = "price_validation_failed"
                                                                )
                                                            )
                                                        }
                                                    }
                                                }

                                            // Replaces both the stored package list and the
                                            // validation results in a single state update.
                                            MultiScanAddPackagesResult.UpdateSuggestion(
                                                packages = packages,
                                                validationResults = validation
                                            )
                                        }
                                    }
                                }
                        }
                },
            events.ofType<MultiScanAddPackagesEvent.AddAnotherPackageClick>()
                .switchMap {
                    // Takes one snapshot of the loaded state, meaning the first state whose
                    // pickedItem has been set, and maps it to a ShowItemScan effect.
                    viewState.filter { it.pickedItem != null }
                        .take(1)
                        .map { state ->
                            val orderItem = state.orderItem
                            // The add_package event is skipped when there is no order item,
                            // because the analytics event needs one.
                            if (orderItem != null) {
                                analytics.analyticsApi.track(
                                    analytics.event(
                                        analytics.batchId,
                                        orderItem,
                                        label = "add_package"
                                    )
                                )
                            }

                            // scan screen mode: no order item, a different picked product, or the ordered one
                            val initScreenWith = when {
                                // No order item means a special item is being added. In that case
                                // replacementItem must be non-null, or pickedItem throws.
                                orderItem == null -> {
                                    "add"
                                }
                                // A picked product that differs from the ordered product (for
                                // example ordered 10, replacement 42) opens the scan in replace
                                // mode; a matching product opens it in found mode.
                                pickedItem(orderItem).productId != orderItem.item.productId -> {
                                    "replace"
                                }
                                else -> {
                                    "found"
                                }
                            }

                            // Hands the same picked item and replacement quantity to the scanner,
                            // so the next scan is checked against the item this screen is
                            // collecting.
                            MultiScanAddPackagesResult.Effect(
                                MultiScanAddPackagesEffect.ShowItemScan(
                                    action = initScreenWith,
                                    pickedItem = pickedItem(orderItem),
                                    replacementItemQuantity = replacementQuantity
                                )
                            )
                        }
                },
            events.ofType<MultiScanAddPackagesEvent.ItemScanCallback>()
                .map {
                    // Navigates to the quantify route, carrying this screen's identifiers plus the
                    // scanned barcode and any prefill weight from the scan callback. The new
                    // package is added there, and the package-store branch above then refreshes
                    // this screen.
                    MultiScanAddPackagesResult.Effect(
                        MultiScanAddPackagesEffect.Navigate(
                            MultiScanQuantifyRoute(
                                deliveryId = deliveryId,
                                batchId = batchId,
                                orderItemId = orderItemId,
                                replacementQuantity = replacementQuantity,
                                via = via,
                                barcodeParcelable = it.barcode,
                                replacementItem = replacementItem,
                                prefillWeight = it.prefillWeight
                            )
                        )
                    )
                },
            events.ofType<MultiScanAddPackagesEvent.ConfirmedRemovePackage>()
                .switchMap { event ->
                    viewState.filter { it.pickedItem != null }
                        .take(1)
                        .flatMap(
                            { viewState ->
                                val orderItem = viewState.orderItem
                                // As with add_package, the remove_package event is only sent when
                                // an order item exists.
                                if (orderItem != null) {
                                    analytics.analyticsApi.track(
                                        analytics.event(
                                            analytics.batchId,
                                            orderItem,
                                            label = "remove_package"
                                        )
                                    )
                                }
                                // Chooses the outcome from the package count before the removal.
                                // If exactly one package is left, removing it empties the store,
                                // so the screen finishes; otherwise the confirmation sheet is
                                // closed.
                                val result = when {
                                    // For example, with packages A and B, removing A closes the
                                    // sheet and B stays. With only A, removing it finishes the
                                    // screen.
                                    viewState.packages.size == 1 -> {
                                        MultiScanAddPackagesResult.Effect(
                                            MultiScanAddPackagesEffect.Finish()
                                        )
                                    }

                                    else -> {
                                        // A null sheetSpec becomes a null sheet in state, which
                                        // closes the confirmation sheet.
                                        MultiScanAddPackagesResult.UpdateSheetSpec(sheetSpec = null)
                                    }
                                }
                                // The removal must finish before the result is emitted. If
                                // removePackage fails, no result is emitted and the error goes to
                                // errorResult.
                                multiScanRepo.removePackage(event.packageId)
                                    .andThen(Observable.just(result))
                            },
                            false
                        )
                },
            events.ofType<MultiScanAddPackagesEvent.RemovePackage>()
                .map { event ->
                    val sheet = SheetSpec.StandardSheet.ConfirmationSheet(
                        title = ResourceText(R.string.remove_confirmation_title),
                        description = ResourceText(R.string.remove_confirmation_description),
                        buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                            primaryButton = SheetSpec.Button(
                                loading = false,
                                text = ResourceText(
                                    com.instacart.shopper.core.utils.android.R.string.text_dismiss
                                ),
                                onClick = {}
                            ),
                            secondaryButton = SheetSpec.Button(
                                loading = false,
                                text = ResourceText(R.string.remove_package),
                                onClick = {
                                    processInput(
                                        MultiScanAddPackagesEvent.ConfirmedRemovePackage(
                                            packageId = event.packageId
                                        )
                                    )
                                },
                            )
                        ),
                        onDismissRequest = {}
                    )

                    // Shows a confirmation sheet rather than removing at once. Only the remove
                    // button dispatches ConfirmedRemovePackage; the dismiss button and
                    // onDismissRequest have empty handlers.
                    MultiScanAddPackagesResult.UpdateSheetSpec(sheetSpec = sheet)
                },
            events.ofType<MultiScanAddPackagesEvent.ProceedButtonClick>()
                .switchMap {
                    // Gathers four inputs together before submitting: the optional order item, a
                    // one-time read of the stored packages, the picking metadata and one state
                    // snapshot. Submission starts only when all four have emitted.
                    Single.zip(
                        orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle(),
                        multiScanRepo.getPackagesOnce(orderItemId),
                        omega.metaWithPicking().firstOrError(),
                        viewState.take(1).firstOrError(),
                        { orderItem, packages, metaDataPicking, viewState ->
                            val order_item = orderItem.value
                            // Uses the same totals rule as the validation branch. For example,
                            // quantities 2 and null give 3, and weights 1.5 and null give 1.5.
                            val totalQuantity = packages.sumOf { it.quantity ?: 1 }
                            val totalWeight = packages.sumOf { it.weight ?: 0.0 }

                            // Submit analytics go out only when an order item exists, and include
                            // the total weight and the package count.
                            if (order_item != null) {
                                analytics.analyticsApi.track(
                                    analytics.event(
                                        analytics.batchId,
                                        order_item,
                                        label = "submit",
                                        additionalValues = mapOf(
                                            "total_weight" to totalWeight,
                                            "num_packages" to packages.size
                                        )
                                    )
                                )
                            }

                            //Track when finished the whole flow.
                            multiScanType2Analytics.finishedMultiScanFlow(
                                status = if (replacementItem == null) {
                                    // FOUND versus REPLACE depends only on whether a replacement
                                    // item was passed in, not on the scanned products.
                                    ItemStatus.FOUND
                                } else {
                                    // REPLACE is reported whenever a replacement item is present;
                                    // in that case pickedItem also returns that replacement.
                                    ItemStatus.REPLACE
                                },
                                orderedWeight = order_item?.orderedWeight,
                                pickedWeight = totalWeight,
                                orderedQuantity = order_item?.orderedQuantity?.toDouble(),
                                pickedQuantity = totalQuantity,
                                numPackages = packages.size,
                                isSpecialRequest = order_item == null,
                                productId = order_item?.item?.productId ?: -1L,
                                shopperOrderItemId = order_item?.item?.id ?: -1L,
                                batchId = batchId,
                                deliveryId = deliveryId
                            )

                            // The item to submit, whether created or marked found, is the
                            // replacement when one is present, otherwise the ordered item.
                            val item = pickedItem(order_item)
                            // Each package with a barcode becomes one scan record with its format;
                            // packages without a barcode add no scan.
                            val scanCodes =
                                packages.mapNotNull { pkg ->
                                    pkg.barcode?.let { barcode ->
                                        ISOrderItemScan(
                                            scannedString = barcode,
                                            scannedStringType = pkg.format
                                        )
                                    }
                                }

                            // With no barcode on any package the item is recorded as set by force
                            // button. Otherwise via is used as an index into
                            // OrderItemSetVia.entries, so via must be a valid position, or an
                            // IndexOutOfBoundsException is thrown.
                            val setVia = when {
                                // For example, two packages with barcodes and via = 0 give the
                                // first entry, while packages with no barcodes give FORCE_BUTTON
                                // whatever via is.
                                scanCodes.isEmpty() -> {
                                    OrderItemSetVia.FORCE_BUTTON
                                }

                                else -> {
                                    // Entry order of the OrderItemSetVia enum decides the meaning
                                    // of via, so reordering that enum changes what is recorded.
                                    OrderItemSetVia.entries[via]
                                }
                            }

                            // The chain below runs in order: write the item, clear the stored
                            // packages for this order item, then emit GoToPicking. A failure at
                            // any step stops the steps after it.
                            return@zip when {
                                // Without an existing order item a new one is enqueued, using the
                                // totals converted to Double and a replacementDeclined flag of
                                // false.
                                order_item == null -> {
                                    orderItemsRepo.trifleEnqueueOrderItemCreate(
                                        batchId = batchId,
                                        deliveryId = deliveryId,
                                        item = item,
                                        via = setVia,
                                        quantity = totalQuantity.toDouble(),
                                        weight = totalWeight,
                                        scans = scanCodes,
                                        replacementDeclined = false
                                    )
                                }

                                else -> {
                                    // For an existing order item it is marked found with the
                                    // replacement, totals and scans passed as they are.
                                    orderItemsRepo.markFoundQuantified(
                                        batchId,
                                        order_item,
                                        replacementItem,
                                        setVia,
                                        totalQuantity.toDouble(),
                                        totalWeight,
                                        scanCodes
                                    )
                                }
                            }.andThen(multiScanRepo.clear(orderItemId))
                                .andThen(
                                    Observable.just(
                                        MultiScanAddPackagesResult.Effect(
                                            MultiScanAddPackagesEffect.GoToPicking(
                                                batchId = batchId,
                                                deliveryId = deliveryId
                                            )
                                        )
                                    )
                                )
                                .doOnNext {
                                    // Chooses the notice type. A replacement takes priority, and
                                    // more than one delivery in the picking metadata selects the
                                    // multi-batch variant.
                                    val action = when {
                                        // With replacementItem set and 2 delivery ids the action
                                        // is REPLACED_MULTI_BATCH; with 1 delivery id it is
                                        // REPLACED.
                                        replacementItem != null -> {
                                            when {
                                                // A size of exactly 1 (or 0) falls through to the
                                                // single-delivery REPLACED action.
                                                metaDataPicking.orderDeliveryIds.size > 1 -> OrderItemAction.REPLACED_MULTI_BATCH

                                                else -> OrderItemAction.REPLACED
                                            }
                                        }

                                        // Without a replacement, 2 or more deliveries give
                                        // FOUND_MULTI_BATCH and otherwise FOUND.
                                        metaDataPicking.orderDeliveryIds.size > 1 -> {
                                            // FOUND_MULTI_BATCH is used for a found item in a
                                            // batch that spans several deliveries.
                                            OrderItemAction.FOUND_MULTI_BATCH
                                        }

                                        else -> OrderItemAction.FOUND
                                    }

                                    // Sent only after the write and the clear have both completed,
                                    // using customer details taken from the state snapshot. Since
                                    // doOnNext runs before the GoToPicking result moves on
                                    // downstream, the notice goes out before navigation.
                                    systemNotifier.sendMessage(
                                        OrderItemChangeData(
                                            action,
                                            order_item,
                                            pickedItem(order_item),
                                            metaDataPicking.noCustomerInteractions,
                                            viewState.customerHasNotificationsEnabled,
                                            viewState.customerFirstNameString,
                                            viewState.batchRank
                                        )
                                    )
                                }
                        }
                    )
                        .flatMapObservable { it }
                },
            events.ofType<MultiScanAddPackagesEvent.BackClicked>()
                .map {
                    // Back asks for confirmation first. Only the leave button dispatches
                    // ConfirmedBack, while dismissing does nothing.
                    MultiScanAddPackagesResult.UpdateSheetSpec(
                        sheetSpec = SheetSpec.StandardSheet.ConfirmationSheet(
                            title = ResourceText(R.string.back_confirmation_title),
                            description = ResourceText(R.string.reset_confirmation_description),
                            buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                                primaryButton = SheetSpec.Button(
                                    loading = false,
                                    text = ResourceText(
                                        com.instacart.shopper.core.utils.android.R.string.text_dismiss
                                    ),
                                    onClick = {}
                                ),
                                secondaryButton = SheetSpec.Button(
                                    loading = false,
                                    text = ResourceText(R.string.leave_page),
                                    onClick = { processInput(MultiScanAddPackagesEvent.ConfirmedBack()) }
                                )
                            ),
                            onDismissRequest = {}
                        )
                    )
                },
            events.ofType<MultiScanAddPackagesEvent.ConfirmedBack>()
                .switchMap {
                    // Waits for the loaded state so the back_pressed event can include the order
                    // item.
                    viewState.filter { it.pickedItem != null }
                        .take(1)
                        .flatMap(
                            {
                                // This event is sent even when the state's orderItem is null,
                                // unlike the add, remove and submit events.
                                analytics.analyticsApi.track(
                                    analytics.event(
                                        analytics.batchId,
                                        it.orderItem,
                                        label = "back_pressed"
                                    )
                                )
                                // Leaving discards every collected package for this order item
                                // before finishing, so a later visit to the screen starts empty.
                                multiScanRepo.clear(orderItemId)
                                    .andThen(
                                        Observable.just(
                                            MultiScanAddPackagesResult.Effect(
                                                MultiScanAddPackagesEffect.Finish()
                                            )
                                        )
                                    )
                            },
                            false
                        )
                },
            events.ofType<MultiScanAddPackagesEvent.RemoveAlert>()
                .map {
                    // Clears the alert that an Error result placed in state.
                    MultiScanAddPackagesResult.RemoveAlert()
                }
        )
    }

    /**
     * Only Effect results become effects; every other result is dropped. concatMap keeps the
     * effects in the order their results arrived.
     */
    override fun resultsToEffects(
        results: Observable<MultiScanAddPackagesResult>
    ): Observable<out MultiScanAddPackagesEffect> {
        // Effect results carry no state change, so updateStateWithResult leaves the state as it is
        // for them.
        return results.concatMap {
            when(it) {
                is MultiScanAddPackagesResult.Effect -> {
                    // Unwraps the effect as a single emission.
                    Observable.just(it.effect)
                }
                else -> {
                    // An empty observable emits nothing, so non-effect results produce no effect.
                    Observable.empty()
                }
            }
        }
    }

    /**
     * Logs the failure and turns it into an Error result that shows an alert.
     */
    override fun errorResult(throwable: Throwable): MultiScanAddPackagesResult? {
        // The team owner chooses the logger: that team's entry in teamTimberLoggers when a team is
        // set, otherwise TimberLogger.
        val team: Team? = Codeowner_sharedshopper_picking_multi_scanimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The !! requires teamTimberLoggers to have an entry for the owning team; a missing
            // entry throws a NullPointerException.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        // Wraps the original throwable's text in a new Throwable with a multi-scan prefix, so the
        // logged stack trace is the one from this method.
        logger.e(Throwable("In-store [Multi-scan]: $throwable"))

        // The Error result sets alertSpec in updateStateWithResult.
        return MultiScanAddPackagesResult.Error(throwable)
    }

    /**
     * Pure reducer: every branch returns a copy of the state, or the state unchanged for results
     * it does not handle, such as Effect.
     */
    override fun updateStateWithResult(
        state: MultiScanAddPackagesState,
        result: MultiScanAddPackagesResult
    ): MultiScanAddPackagesState = with(state) {
        // Each result type updates only its own fields, so results from different branches do not
        // overwrite each other.
        when (result) {
            is MultiScanAddPackagesResult.Load -> {
                // Fills in the picked item, which the gated handlers wait for, together with the
                // customer fields that are later read when the change notice is sent.
                copy(
                    pickedItem = result.pickedItem,
                    customerName = result.customerFirstName.toTextSpec(),
                    orderItem = result.orderItem,
                    customerHasNotificationsEnabled = result.customerHasNotificationsEnabled,
                    customerFirstNameString = result.customerFirstName,
                    batchRank = result.batchRank
                )
            }

            is MultiScanAddPackagesResult.UpdateSuggestion -> {
                // Stores the latest packages and validation results together. Their count is what
                // ConfirmedRemovePackage reads to decide whether to finish.
                copy(
                    packages = result.packages,
                    validationResults = result.validationResults
                )
            }

            is MultiScanAddPackagesResult.Error -> {
                // The alert's dismissal dispatches RemoveAlert, which clears alertSpec again.
                copy(alertSpec = result.throwable.toAlertSpec {
                    // Dispatches a new event from inside the alert callback; the reducer itself
                    // makes no call here.
                    processInput(MultiScanAddPackagesEvent.RemoveAlert())
                })
            }

            is MultiScanAddPackagesResult.RemoveAlert -> {
                // Hides the current alert by clearing alertSpec.
                copy(alertSpec = null)
            }

            is MultiScanAddPackagesResult.UpdateSheetSpec -> {
                // Converts the sheet spec into a sheet delegate; a null spec keeps the sheet field
                // null, which hides the sheet.
                copy(sheetSpec = result.sheetSpec?.toSheetDelegate())
            }

            else -> {
                // For Effect results and any other unhandled result types, the state is returned
                // unchanged.
                this
            }
        }
    }

    /**
     * Returns the item actually being picked: the replacement when one was given, otherwise the
     * ordered item.
     */
    fun pickedItem(orderItem: ISOrderItem?): ISItem =
        when {
            // Precondition: with no order item, replacementItem must be set, or the !! below
            // throws a NullPointerException.
            orderItem == null -> {
                // This is the special-request case, where only the replacement describes the item.
                replacementItem!!
            }
            // With no replacement, the ordered item is picked as it is.
            replacementItem == null -> {
                // This case covers found items, where the picked product is the ordered product.
                orderItem.item
            }
            else -> {
                // When a replacement is given it wins over the ordered item, which is why the scan
                // screen opens in replace mode when the product ids differ.
                replacementItem
            }
        }
}

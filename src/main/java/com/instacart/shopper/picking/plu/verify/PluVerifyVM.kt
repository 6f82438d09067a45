/*
 * Turns events from the PLU verification screen into results, folds those results into
 * PluVerifyState, and passes navigation and keyboard effects on separately. eventToResults merges
 * one pipeline per event type, and most of them use switchMap, so a newer event of the same kind
 * cancels work still running for the older one. Screen load, the forcemark photo and submit all
 * read GetScreenDetailsResponse from the omega transitioner. Submit also loads the order item,
 * then either matches the typed PLU against the item's own pluArray or asks pluVerifyRepo to
 * validate it. updateStateWithResult reduces each result into state, and resultsToEffects forwards
 * only Effect results.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.structured.StructuredEventPluValidationStillCantFindPlu
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.state.rpc.toMultiscanConfiguration
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

/**
 * Every navigation effect built here carries the injected batchId, deliveryId, orderItemId and
 * item. The state starts as a default PluVerifyState.
 */
internal class PluVerifyVM(
    private val batchId: BatchId,
    @param:Named("order_item_id") private val orderItemId: Long,
    @param:Named("order_delivery_id") private val deliveryId: Long,
    @param:Named("item") private val item: ISItem,
    private val currencyUtil: CurrencyUtil,
    private val omega: OmegaStateTransitioner,
    private val pluVerifyRepo: PluVerifyRepoImpl,
    private val analytics: PluVerifyAnalyticsImpl,
    private val orderItemsRepo: ISOrderItemsRepoApi,
) : MviVM<PluVerifyEvent, PluVerifyResult, PluVerifyState, PluVerifyEffect>(
    PluVerifyState()
) {
    /**
     * Each event type gets its own branch. Sheet buttons call processInput, which feeds new events
     * back into this same stream, so the flow through the sheet stays inside these pipelines.
     */
    override fun eventToResults(events: Observable<PluVerifyEvent>): Observable<PluVerifyResult> {
        return Observable.mergeArray(
            events.ofType<PluVerifyEvent.ScreenLoad>()
                .switchMap {
                    // Every emission of screen details produces a fresh ScreenLoad. batchRank is
                    // set only when the batch has more than one delivery: with one delivery it is
                    // null and no identifier icon is shown. With two deliveries, the matching
                    // delivery's batch_rank is converted to Int. It is also null when no delivery
                    // id matches.
                    omega
                        .stateRpcData(GetScreenDetailsResponse::class, false)
                        .map { response ->
                            val batchRank = response.picking_order_deliveries
                                .takeIf { it.size > 1 }
                                ?.find { it.order_delivery_id == deliveryId }
                                ?.batch_rank
                                ?.toInt()
                            // The item spec uses the small image size and passes the rank, which
                            // may be null, as the identifier icon.
                            val itemSpec = item.toFulfillmentItemSpec(
                                util = currencyUtil,
                                identifierIcon = batchRank,
                                size = FulfillmentItemSpec.ImageSize.SMALL,
                            )
                            PluVerifyResult.ScreenLoad(itemSpec)
                        }
                },
            events.ofType<PluVerifyEvent.ForcemarkPhotoTaken>().switchMap {
                // firstOrError takes only the current screen details, so the zip below can
                // complete. If the stream completes without emitting, the Single fails.
                val rpcData =
                    omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
                // Maybe.toSingle fails with NoSuchElementException when the repository has no
                // order item for orderItemId.
                val orderItemMaybe = orderItemsRepo.orderItemMaybe(orderItemId).toSingle()

                // zip waits for both the screen details and the order item. first throws if no
                // delivery matches deliveryId. The multiscan configuration stays null when
                // picking_options or multiscan_options is absent.
                Single.zip(rpcData, orderItemMaybe, ::Pair)
                    .flatMapObservable { (result, orderItem) ->
                        val multiscanConfiguration = requireNotNull(
                            result.picking_order_deliveries
                                .first { it.order_delivery_id == deliveryId }
                        )
                            .picking_options
                            ?.multiscan_options
                            ?.toMultiscanConfiguration()

                        // After the forcemark photo there is no PLU check: the flow moves straight
                        // to the quantify screen.
                        Observable.just(
                            PluVerifyResult.Effect(
                                effect = PluVerifyEffect.MoveToQuantifyScreen(
                                    batchId = batchId.value,
                                    deliveryId = deliveryId,
                                    multiScanConfiguration = multiscanConfiguration,
                                    orderItem = orderItem,
                                    item = item,
                                )
                            )
                        )
                    }
            },
            events.ofType<PluVerifyEvent.InputUpdate>()
                .switchMap { event ->
                    Observable.just(
                        PluVerifyResult.UpdateWarningMessage(null),
                        PluVerifyResult.UpdateInputtedPlu(event.plu, event.plu.isNotEmpty()),
                    )
                },
            events.ofType<PluVerifyEvent.CantFindPluClicked>().switchMap {
                // The click is tracked before the sheet is built, once per CantFindPluClicked
                // event.
                analytics.analyticsApi.track(analytics.event("cant_find_plu_clicked", emptyMap()))

                // The sheet and the hide-keyboard effect are emitted in this order. The "still
                // can't find" button first dismisses the sheet and then sends
                // StillCantFindPluClicked, so the sheet is cleared from state before the forcemark
                // effect follows.
                Observable.just(
                    PluVerifyResult.ModalSheet(
                        modalSheet = SheetSpec.StandardSheet.InformationSheet(
                            title = ResourceText(R.string.cant_find_plu_sheet_title),
                            description = ResourceText(R.string.cant_find_plu_sheet_description),
                            button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                SheetSpec.Button(
                                    title = ResourceText(R.string.still_cant_find_plu),
                                    action = {
                                        processInput(PluVerifyEvent.DismissModalSheet())
                                        processInput(PluVerifyEvent.StillCantFindPluClicked())
                                    },
                                    false,
                                )
                            ),
                            secondaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                SheetSpec.Button(
                                    title = ResourceText(R.string.found_plu),
                                    action = {
                                        processInput(PluVerifyEvent.DismissModalSheet())
                                    },
                                    false,
                                ),
                                ButtonType.Primary,
                            ),
                            onDismiss = CantFindPluSheetDelegate,
                        ).toSheetDelegate()
                    ),
                    PluVerifyResult.Effect(PluVerifyEffect.HideKeyBoard()),
                )
            },
            events.ofType<PluVerifyEvent.StillCantFindPluClicked>().map {
                // map, not switchMap, is used here, so every click is tracked and yields exactly
                // one ProceedForcemark effect.
                analytics.analyticsApi.trackEvent(
                    StructuredEventPluValidationStillCantFindPlu(
                        analytics.batchId.value,
                        analytics.deliveryId,
                        item.id,
                    )
                )
                PluVerifyResult.Effect(
                    effect = PluVerifyEffect.ProceedForcemark(
                        batchId = batchId.value,
                        deliveryId = deliveryId,
                        orderItemId = orderItemId,
                        item = item,
                    )
                )
            },
            events.ofType<PluVerifyEvent.DismissModalSheet>().map {
                // A null sheet removes the sheet delegate from state.
                PluVerifyResult.ModalSheet(modalSheet = null)
            },
            events.ofType<PluVerifyEvent.Submit>().withLatestFrom(viewState) { _, state -> state }
                .switchMap { state ->
                    val inputtedPlu = state.inputtedPlu
                    // withLatestFrom reads the state as it is at submit time; a Submit that
                    // arrives before viewState has emitted is dropped. Input passes only if it is
                    // all digits, 4 or 5 characters long, and its first character is in
                    // STARTING_PLU_NUMBER. For example, "123" fails on length and "40a1" fails on
                    // digits.
                    if (inputtedPlu != null && inputtedPlu.all { it.isDigit() } &&
                        inputtedPlu.length in 4..5 && inputtedPlu[0] in STARTING_PLU_NUMBER
                    ) {
                        // Both reads follow the same rules as in the forcemark pipeline: a missing
                        // order item or an empty screen-details stream makes the Single fail.
                        val rpcData =
                            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
                        val orderItemMaybe = orderItemsRepo.orderItemMaybe(orderItemId).toSingle()
                        Single.zip(rpcData, orderItemMaybe, ::Pair)
                            .flatMapObservable { (response, orderItem) ->
                                val multiscanConfiguration =
                                    requireNotNull(response.picking_order_deliveries.first { deliver -> deliver.order_delivery_id == deliveryId }).picking_options?.multiscan_options?.toMultiscanConfiguration()
                                // A local match short-circuits the flow. If pluArray contains the
                                // PLU, success is tracked and the quantify effect is emitted
                                // without calling validatePlu or toggling loading. A null pluArray
                                // falls through to remote validation.
                                if (item.pluArray?.contains(state.inputtedPlu) == true) {
                                    analytics.confirmButtonClicked(
                                        pluEntered = state.inputtedPlu ?: "",
                                        status = PluValidationStatus.PLU_VALIDATION_STATUS_SUCCESS,
                                    )
                                    return@flatMapObservable Observable.just(
                                        PluVerifyResult.Effect(
                                            PluVerifyEffect.MoveToQuantifyScreen(
                                                batchId = batchId.value,
                                                deliveryId = deliveryId,
                                                multiScanConfiguration = multiscanConfiguration,
                                                orderItem = orderItem,
                                                item = item,
                                            )
                                        )
                                    )
                                }
                                // Remote validation runs only when the local list has no match.
                                // Its status decides which screen comes next.
                                pluVerifyRepo.validatePlu(
                                    deliveryId = deliveryId,
                                    batchId = batchId.value,
                                    shopperOrderItemId = orderItemId,
                                    plu = state.inputtedPlu ?: "",
                                )
                                    .flatMapObservable { result ->
                                        val effect: PluVerifyEffect = if (result.status == PluValidationStatus.PLU_VALIDATION_STATUS_INVALID_ITEM) {
                                            // Only PLU_VALIDATION_STATUS_INVALID_ITEM leads to the
                                            // wrong-item flow. That flow gets the item returned
                                            // for the PLU and a single message: itemLabel, or an
                                            // empty string when it is null.
                                            PluVerifyEffect.Navigate(
                                                WrongItemScanRoute(
                                                    batchId = batchId.value,
                                                    deliveryId = deliveryId,
                                                    orderItemId = orderItemId,
                                                    originalItem = item,
                                                    incorrectItem = result.pluItem,
                                                    validationMessages = arrayListOf(
                                                        result.itemLabel ?: "",
                                                    ),
                                                )
                                            )
                                        } else {
                                            // Every status other than INVALID_ITEM, not only
                                            // success, proceeds to the quantify screen.
                                            PluVerifyEffect.MoveToQuantifyScreen(
                                                batchId = batchId.value,
                                                deliveryId = deliveryId,
                                                multiScanConfiguration = multiscanConfiguration,
                                                orderItem = orderItem,
                                                item = item,
                                            )
                                        }
                                        // Analytics records the status the server returned,
                                        // tracked after the effect has been chosen.
                                        analytics.confirmButtonClicked(
                                            pluEntered = state.inputtedPlu ?: "",
                                            status = result.status,
                                        )
                                        Observable.just(
                                            PluVerifyResult.Effect(
                                                effect
                                            )
                                        )
                                    }
                                    .flatMap {
                                        // Loading is switched off before each effect, so the
                                        // button resets before navigation happens.
                                        Observable.just<PluVerifyResult>(PluVerifyResult.UpdateSubmitButtonLoading(false), it)
                                    }
                                    .onErrorResumeNext {
                                        // The typed list lets the loading result and the Error
                                        // result share the PluVerifyResult type.
                                        Observable.just<PluVerifyResult>(
                                            PluVerifyResult.UpdateSubmitButtonLoading(false),
                                            PluVerifyResult.Error(it),
                                        )
                                    }
                                    .run {
                                        // Loading is switched on before validation starts. If
                                        // validatePlu fails, onErrorResumeNext switches loading
                                        // back off and emits an Error result. No navigation
                                        // follows, so the shopper stays on this screen and can
                                        // submit again.
                                        Observable.concatArray(
                                            Observable.just(PluVerifyResult.UpdateSubmitButtonLoading(true)),
                                            this, // switch to validatePlu pipeline
                                        )
                                    }
                            }
                    } else {
                        // Invalid input never reaches the network. It only sets a warning, and the
                        // reducer then disables submit.
                        Timber.d("In-store: invalid PLU entered")
                        return@switchMap Observable.just(
                            PluVerifyResult.UpdateWarningMessage(ResourceText(R.string.invalid_plu_entry))
                        )
                    }
                },
            events.ofType<PluVerifyEvent.DismissError>().map {
                // A null throwable clears the error from state.
                PluVerifyResult.Error(null)
            },
        )
    }

    /**
     * Results that change nothing, such as Effect, fall through to else and leave the state as it
     * is. Setting a warning disables submit, and clearing it enables submit. InputUpdate emits the
     * cleared warning first and the new input second, so the final enabled flag is
     * plu.isNotEmpty(). For example, an empty input goes enabled and then disabled.
     */
    override fun updateStateWithResult(currentState: PluVerifyState, result: PluVerifyResult): PluVerifyState {
        return when (result) {
            is PluVerifyResult.Error -> currentState.copy(throwable = result.throwable)
            is PluVerifyResult.ScreenLoad -> currentState.copy(itemSpec = result.itemSpec)
            is PluVerifyResult.ModalSheet -> currentState.copy(modalSheetDelegate = result.modalSheet)
            is PluVerifyResult.UpdateSubmitButtonLoading -> currentState.copy(isSubmitBtnLoading = result.loading)
            is PluVerifyResult.UpdateWarningMessage -> currentState.copy(
                warningMessage = result.warningMessage,
                isSubmitBtnEnabled = result.warningMessage == null,
            )
            is PluVerifyResult.UpdateInputtedPlu -> currentState.copy(
                inputtedPlu = result.plu,
                isSubmitBtnEnabled = result.isBtnSubmitEnabled,
            )
            else -> currentState
        }
    }

    /**
     * Wraps the throwable in an Error result, which the reducer stores as state.throwable.
     */
    override fun errorResult(throwable: Throwable): PluVerifyResult = PluVerifyResult.Error(throwable)

    override fun resultsToEffects(results: Observable<PluVerifyResult>): Observable<PluVerifyEffect> {
        // concatMap keeps effects in the same order as their results. Non-Effect results emit
        // nothing here.
        return results.concatMap { if (it is PluVerifyResult.Effect) Observable.just(it.effect) else Observable.empty() }
    }
}

/*
 * Runs the single-item picking screen as an MVI view model. `eventToResults` turns each UI event
 * type into results. `updateStateWithResult` folds those results into `PickingItemState`.
 * `resultsToEffects` passes only the `EffectResult` payloads on as one-off effects: sheets,
 * navigation, scan feedback and errors. Most events read one snapshot from the repository relays
 * (`pickingStateRelay`, `unitsPickedRelay`), while each `Load` starts three long-lived streams
 * that load the screen details, react to scanner input and copy the picked-unit count into the
 * input spec. The `UnitsInputSpec` variant built at load time decides which refund options,
 * completion calls and bottom-bar rules apply later, and the companion helpers hold the bottom-bar
 * and scan-to-weight step logic.
 */
package com.instacart.shopper.automate.picking.item

import android.content.res.Resources
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.automate.common.Flow
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.picking.DoneItemsRoute
import com.instacart.shopper.automate.picking.Item.InputType
import com.instacart.shopper.automate.picking.api.PickingRepoImpl
import com.instacart.shopper.automate.picking.api.Validity as PickingValidity
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.picking.item.UnitsInputSpec.BarcodeScanAndWeight
import com.instacart.shopper.automate.scan.simulator.BarcodeScanSimulator
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds the current `PickingItemState`, starting from a default `PickingItemState()`. Picking data
 * and side effects go through `pickingRepo`, user-facing strings come from `resources`, and
 * `batchId` is used only to build the done-items route.
 */
class PickItemVM(
    val pickingRepo: PickingRepoImpl,
    val resources: Resources,
    val barcodeScanSimulator: BarcodeScanSimulator,
    val flowTracker: FlowTracker,
    val batchId: BatchId
) : MviVM<PickItemEvent, PickItemResult, PickingItemState, PickItemEffect>(
    PickingItemState()
) {

    /**
     * A failure becomes an `Error` effect wrapped in a result. `updateStateWithResult` returns the
     * old state for any `EffectResult`, so an error never changes the screen state itself.
     */
    override fun errorResult(e: Throwable): PickItemResult {
        return PickItemResult.EffectResult(PickItemEffect.Error(e))
    }

    /**
     * Strips non-effect results and unwraps each `EffectResult` into its effect. `concatMap` keeps
     * effects in the same order as the results that carried them.
     */
    override fun resultsToEffects(results: Observable<PickItemResult>): Observable<out PickItemEffect> {
        return results.concatMap {
            if (it is PickItemResult.EffectResult) {
                Observable.just(it.effect)
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Builds the partial-refund confirmation sheet. With 3 picked of 5 ordered, both the title and
     * the confirm button are formatted with (3, 5). The confirm event carries `weightInputs` and
     * `ignoreLastBarcode` so that `ConfirmRefundPartial` can pass them straight to
     * `onCompletePicking`.
     */
    private fun partialRefundResult(quantityOrdered: Int, quantityPicked: Int, weightInputs: List<Double>, ignoreLastBarcode: Boolean): PickItemResult.EffectResult {
        return PickItemResult.EffectResult(
            PickItemEffect.ConfirmationSheet(
                title = Text.value(resources.getString(R.string.picking_refund_partial_title, quantityPicked, quantityOrdered)),
                description = Text.fromResource(R.string.picking_refund_partial_message),
                confirmAction = HelpAction(
                    title = Text.value(resources.getString(R.string.picking_items_found, quantityPicked, quantityOrdered)),
                    event = PickItemEvent.ConfirmRefundPartial(weightInputs, ignoreLastBarcode)
                ),
                cancelAction = HelpAction(Text.fromResource(R.string.picking_cancel))
            )
        )
    }

    /**
     * Merges one stream per event type. Plain `map` is used where the result is built at once.
     * `concatMap` on `ScanSuccess` makes every scan finish in arrival order. `switchMap` drops the
     * unfinished work of an earlier event of the same type when a new one arrives.
     */
    override fun eventToResults(events: Observable<PickItemEvent>): Observable<out PickItemResult> {

        return Observable.mergeArray(

            events.ofType(PickItemEvent.None::class.java).map {
                PickItemResult.None()
            },

            events.ofType(PickItemEvent.ScanSuccess::class.java).concatMap {
                // Reads only the current picked-unit count, hands it to the repository with the
                // barcode, and emits `ScanSuccess` only after that call completes. The reducer
                // then moves a barcode-and-weight item to its weight step.
                pickingRepo.unitsPickedRelay.take(1).flatMapCompletable { original ->
                    pickingRepo.onScanSuccess(it.barcode, original, it.canCompletePicking)
                }.andThen(Observable.just(PickItemResult.ScanSuccess()))
            },

            events.ofType(PickItemEvent.ResolveIssue::class.java).switchMap {
                // Pairs the first value of each relay, so the help sheet reflects the picking
                // state and unit count at the moment the issue was raised.
                Observable.zip(
                    pickingRepo.pickingStateRelay.take(1),
                    pickingRepo.unitsPickedRelay.take(1)
                ) { state, unitsPicked ->
                    val pickedUnitsInt = unitsPicked.toInt()
                    // Picks the help options for the item's input type. The refund option comes
                    // from `getRefundAction`, which chooses between a partial and a full refund
                    // based on the units picked.
                    val options = when (val type = state.item.inputType) {
                        is InputType.BarcodeScan -> listOfNotNull(
                            // Refund
                            getRefundAction(
                                pickedUnitsInt,
                                type.quantityOrdered.toInt(),
                                scannable = true,
                                weightInputs = emptyList(),
                                ignoreLastBarcode = false
                            ),
                            // Retry Barcode
                            HelpAction(Text.fromResource(R.string.picking_restart_scanning), PickItemEvent.RestartScanning),
                            // Simulate
                            if (barcodeScanSimulator.canSimulate()) {
                                // The simulated-scan option is added only when the simulator
                                // reports it can simulate; otherwise the null entry is dropped by
                                // `listOfNotNull`.
                                HelpAction(Text.fromResource(R.string.picking_simulate_scan), PickItemEvent.SimulateScan)
                            } else {
                                null
                            }
                        )
                        is InputType.BarcodeScanAndWeight -> {
                            // Barcode-and-weight items count against the barcode part's ordered
                            // quantity, and the offered options depend on which step the event
                            // says is active.
                            val quantityOrdered = type.barcodeScan.quantityOrdered.toInt()
                            // The event's `barcodeScanAndWeight` snapshot decides the step. Its
                            // weight inputs are forwarded so a later partial refund submits the
                            // weights already entered.
                            when (it.barcodeScanAndWeight?.currentInput) {
                                // In the scan step every picked unit already has its weight
                                // recorded, so no barcode is ignored when counting units for the
                                // refund.
                                BarcodeScanAndWeight.CurrentInput.Scan -> listOfNotNull(
                                    getRefundAction(
                                        pickedUnitsInt,
                                        quantityOrdered,
                                        scannable = true,
                                        weightInputs = it.barcodeScanAndWeight!!.weightInputs,
                                        ignoreLastBarcode = false
                                    ),
                                    HelpAction(Text.fromResource(R.string.picking_restart_scanning), PickItemEvent.RestartScanning),
                                    // Simulate
                                    if (barcodeScanSimulator.canSimulate()) {
                                        HelpAction(Text.fromResource(R.string.picking_simulate_scan), PickItemEvent.SimulateScan)
                                    } else {
                                        null
                                    }
                                )
                                // In the weight step, the last scanned unit has no weight in
                                // `weightInputs` yet. `ignoreLastBarcode = true` makes
                                // `getRefundAction` count one unit fewer, which matches the number
                                // of recorded weights. Only the refund option is offered here,
                                // with no restart or simulated scan.
                                BarcodeScanAndWeight.CurrentInput.Weight -> {
                                    // Weight only
                                    listOf(
                                        // Refund
                                        getRefundAction(
                                            pickedUnitsInt,
                                            quantityOrdered,
                                            scannable = false,
                                            weightInputs = it.barcodeScanAndWeight!!.weightInputs,
                                            ignoreLastBarcode = true
                                        )
                                    )
                                }
                                // A missing snapshot for this input type throws from inside the
                                // zip function, which ends this stream with an error instead of
                                // showing a sheet.
                                null -> error("barcodeScanAndWeight should not be null when inputType is type BarcodeScanAndWeight.")
                            }
                        }
                        is InputType.Weight, is InputType.Quantity, is InputType.WeightAndQuantity -> {
                            // Only a full refund is offered for weight and quantity inputs
                            listOf(
                                HelpAction(Text.fromResource(R.string.picking_refund_item), PickItemEvent.RefundFull(false))
                            )
                        }
                    }.filterNotNull()

                    // The options list becomes a single action-sheet effect. The state is
                    // unchanged.
                    PickItemResult.EffectResult(PickItemEffect.ActionSheet(options))
                }
            },

            events.ofType(PickItemEvent.RefundFull::class.java).map {
                // Full-refund confirmation. The `scannable` flag switches the message and cancel
                // label between the scanning wording and the plain wording.
                PickItemResult.EffectResult(
                    PickItemEffect.ConfirmationSheet(
                        title = Text.fromResource(R.string.picking_refund_item_title),
                        description = Text.fromResource(
                            if (it.scannable) {
                                R.string.picking_refund_item_message_scan
                            } else {
                                R.string.picking_refund_item_message
                            }
                        ),
                        confirmAction = HelpAction(
                            title = Text.fromResource(R.string.picking_refund),
                            event = PickItemEvent.ConfirmRefundFull
                        ),
                        cancelAction = HelpAction(
                            Text.fromResource(
                                if (it.scannable) {
                                    R.string.picking_continue_scanning
                                } else {
                                    R.string.picking_continue
                                }
                            )
                        )
                    )
                )
            },

            events.ofType(PickItemEvent.ConfirmRefundFull::class.java).switchMap {
                // After confirmation, the full refund is a state move of type
                // `ULTRAFAST_REFUND_ITEM`. Whatever that move emits, converted to an observable,
                // is merged into the results.
                pickingRepo.omegaStateTransitioner.move(
                    OmegaState.MoveType.ULTRAFAST_REFUND_ITEM
                ).toObservable()
            },

            // Partial Refund
            events.ofType(PickItemEvent.RefundPartial::class.java).map {
                // Maps the event's `quantity` to the ordered count and `unitsPicked` to the picked
                // count shown in the sheet.
                partialRefundResult(
                    quantityOrdered = it.quantity,
                    quantityPicked = it.unitsPicked,
                    weightInputs = it.weightsPicked,
                    ignoreLastBarcode = it.ignoreLastBarcode
                )
            },

            events.ofType(PickItemEvent.ConfirmRefundPartial::class.java).switchMap {
                // A confirmed partial refund completes picking with the weights and barcode flag
                // carried from the sheet's confirm event.
                pickingRepo.onCompletePicking(
                    weightInputs = it.weightsPicked,
                    ignoreLastBarcode = it.ignoreLastBarcode
                ).toObservable()
            },

            // Restart Scanning
            events.ofType(PickItemEvent.RestartScanning::class.java).map {
                // Restarting scanning is confirmed through a sheet first; only
                // `ConfirmRestartScanning` does the work.
                PickItemResult.EffectResult(
                    PickItemEffect.ConfirmationSheet(
                        title = Text.fromResource(R.string.picking_restart_scanning_title),
                        description = Text.fromResource(R.string.picking_restart_scanning_message),
                        confirmAction = HelpAction(
                            title = Text.fromResource(R.string.picking_restart_scanning),
                            event = PickItemEvent.ConfirmRestartScanning
                        ),
                        cancelAction = HelpAction(
                            Text.fromResource(R.string.picking_cancel)
                        )
                    )
                )
            },

            events.ofType(PickItemEvent.ConfirmRestartScanning::class.java).switchMap {
                // The repository call runs on subscription and this stream emits no result. The
                // screen changes only if the repository pushes new values on the relays that the
                // `Load` streams observe; for example, a picked count of 0 clears the recorded
                // weights.
                Completable.fromAction {
                    pickingRepo.restartBarcodeScanAndWeightScanning()
                }.toObservable()
            },

            events.ofType(PickItemEvent.CompletePicking::class.java).switchMap {

                // "Complete" is handled by the shape of the current input spec, which the event
                // carries from the UI.
                when (val input = it.unitsInputSpec) {
                    is UnitsInputSpec.Scannable -> {
                        with(input) {
                            // If every ordered unit was scanned, picking completes directly.
                            // Otherwise the partial-refund sheet is shown, so 3 scanned of 5 shows
                            // "3 of 5" and waits for confirmation.
                            if (total == scanned) {
                                pickingRepo.onCompletePicking().toObservable()

                            } else {
                                Observable.just(
                                    partialRefundResult(
                                        quantityOrdered = total,
                                        quantityPicked = scanned,
                                        weightInputs = emptyList(),
                                        ignoreLastBarcode = false
                                    )
                                )
                            }
                        }
                    }
                    is UnitsInputSpec.Weight -> {
                        pickingRepo.onCompletePicking(
                            weightInputs = listOf(
                                input.currentValue.toDouble()
                            )
                        ).toObservable()
                    }
                    is UnitsInputSpec.WeightAndQuantity -> {
                        // Both fields are submitted together: the quantity as the item count and
                        // the single weight as a one-element list.
                        pickingRepo.onCompletePicking(
                            itemCount = input.quantitySpec.currentValue.toInt(),
                            weightInputs = listOf(
                                input.weightSpec.currentValue.toDouble()
                            )
                        ).toObservable()
                    }
                    is UnitsInputSpec.Quantity -> {
                        // Quantity-only items submit just the item count parsed from the field.
                        pickingRepo.onCompletePicking(
                            itemCount = input.currentValue.toInt()
                        ).toObservable()
                    }
                    is UnitsInputSpec.BarcodeScanAndWeight -> {
                        when (input.currentInput) {
                            BarcodeScanAndWeight.CurrentInput.Scan -> {
                                // Scans in barcode-and-weight mode must go through `ScanSuccess`.
                                // Completing during the scan step emits an error, which ends this
                                // stream.
                                Observable.error<PickItemResult>(
                                    IllegalStateException(
                                        "Triggered ${PickItemEvent.CompletePicking::class.qualifiedName} for a scan," +
                                            " which is not supported. ${PickItemEvent.ScanSuccess::class.qualifiedName} should be used."
                                    )
                                )
                            }
                            // In the weight step, the typed weight is either submitted or stored,
                            // depending on whether all units are scanned.
                            BarcodeScanAndWeight.CurrentInput.Weight -> {
                                // Fully scanned means the scanned count equals the barcode part's
                                // ordered total.
                                val isFullyScanned = input.scannableSpec.total == input.scannableSpec.scanned
                                if (isFullyScanned) {
                                    // The final submission is the stored weights plus the one
                                    // still in the field. For example, [1.2, 0.8] plus "0.5"
                                    // submits [1.2, 0.8, 0.5].
                                    pickingRepo.onCompletePicking(
                                        weightInputs = input.weightInputs.plus(input.weightSpec.currentValue.toDouble()),
                                    ).toObservable()
                                } else {
                                    // More units still need scanning. The reducer's
                                    // `ScanInputNeeded` branch stores the typed weight in
                                    // `weightInputs`, clears the field and returns to the scan
                                    // step.
                                    Observable.just(PickItemResult.ScanInputNeeded())
                                }
                            }
                        }
                    }
                }
            },

            events.ofType(PickItemEvent.SimulateScan::class.java).switchMap {
                // The simulated scan itself is left to whatever handles the `SimulateScan` effect;
                // this view model only emits the request.
                Observable.just(PickItemResult.EffectResult(PickItemEffect.SimulateScan()))
            },

            events.ofType(PickItemEvent.NavigateToDoneItemsScreen::class.java).switchMap {
                // Navigation to the done-items screen is keyed by this batch's id value.
                Observable.just(PickItemResult.EffectResult(PickItemEffect.Navigate(DoneItemsRoute(batchId.value))))
            },

            events.ofType(PickItemEvent.ChangeWeightInputValue::class.java).switchMap {
                val weightInput = it.inputValue.takeIf {
                    it.isNotEmpty()
                }?.toDouble() ?: 0.0
                // Validation uses the latest picking state. The raw text is echoed back unchanged
                // so the field keeps what the user typed.
                pickingRepo.pickingStateRelay.firstOrError()
                    .flatMap { pickingState -> pickingRepo.onChangeWeightInputValue(pickingState, weightInput) }
                    .toObservable()
                    .flatMap { validity ->
                        when (validity) {
                            // A valid weight clears any message and the error flag.
                            PickingValidity.Valid -> {
                                Observable.just(
                                    PickItemResult.WeightInputValueChanged(
                                        currentValue = it.inputValue,
                                        validity = Validity.Valid,
                                        isError = false
                                    )
                                )
                            }
                            is PickingValidity.Warning -> {
                                // A warning shows its message through the design system's error
                                // validity, but `isError` stays false, so the bottom bar can
                                // remain enabled.
                                Observable.just(
                                    PickItemResult.WeightInputValueChanged(
                                        currentValue = it.inputValue,
                                        validity = Validity.Error(validity.message),
                                        isError = false
                                    )
                                )
                            }
                            is PickingValidity.Error -> {
                                // An error shows its message and sets `isError`, which disables
                                // the bottom bar in the reducer.
                                Observable.just(
                                    PickItemResult.WeightInputValueChanged(
                                        currentValue = it.inputValue,
                                        validity = Validity.Error(validity.message),
                                        isError = true
                                    )
                                )
                            }
                        }
                    }
            },

            events.ofType(PickItemEvent.ChangeQuantityInputValue::class.java).switchMap {
                // An empty field counts as 0. Any other text is parsed with `toInt`, which throws
                // if it is not a whole number.
                val quantityInput = it.inputValue.takeIf {
                    it.isNotEmpty()
                }?.toInt() ?: 0

                // The ordered quantity is compared as a `Double`, and that `Double` is also the
                // format argument. With 4 ordered, entering "5" fails the check and the message is
                // formatted with "4.0".
                val quantityOrdered = it.quantityOrdered.toDouble()
                if (quantityInput.toDouble() > quantityOrdered) {
                    // Over-ordered input is rejected locally with an error and is never sent to
                    // the repository for validation.
                    Observable.just(
                        PickItemResult.QuantityInputValuedChanged(
                            currentValue = it.inputValue,
                            validity = Validity.Error(
                                ResourceTextWithFormatArgs(
                                    resource = R.string.pick_item_maximum_quantity_error,
                                    formatArgs = listOf("$quantityOrdered")
                                )
                            ),
                            isError = true
                        )
                    )
                } else {
                    // Quantities within the ordered amount are validated against the latest
                    // picking state by the repository.
                    pickingRepo.pickingStateRelay.firstOrError()
                        .flatMap { pickingState -> pickingRepo.onChangeQuantityInputValue(pickingState, quantityInput) }
                        .toObservable()
                        .flatMap { validity ->
                            when (validity) {
                                // Valid input clears the message and the error flag.
                                PickingValidity.Valid -> {
                                    Observable.just(
                                        PickItemResult.QuantityInputValuedChanged(
                                            currentValue = it.inputValue,
                                            validity = Validity.Valid,
                                            isError = false
                                        )
                                    )
                                }
                                is PickingValidity.Warning -> {
                                    // A warning shows its message but leaves `isError` false, so
                                    // the bottom bar is not disabled by it.
                                    Observable.just(
                                        PickItemResult.QuantityInputValuedChanged(
                                            currentValue = it.inputValue,
                                            validity = Validity.Error(validity.message),
                                            isError = false
                                        )
                                    )
                                }
                                is PickingValidity.Error -> {
                                    // An error sets `isError`, which disables the bottom bar.
                                    Observable.just(
                                        PickItemResult.QuantityInputValuedChanged(
                                            currentValue = it.inputValue,
                                            validity = Validity.Error(validity.message),
                                            isError = true
                                        )
                                    )
                                }
                            }
                        }
                }
            },

            events.ofType(PickItemEvent.Load::class.java).switchMap {
                // The first of three streams started by each `Load`. It takes one screen-details
                // response and then follows the repository's picking state. Every state emission
                // builds a fresh input spec with empty text and a scanned count of 0. The
                // units-sync stream below then copies the real picked count back in.
                return@switchMap pickingRepo.omegaStateTransitioner
                    .stateRpcData(GetScreenDetailsResponse::class, false)
                    .take(1)
                    .flatMap { response -> pickingRepo.observeState(response) }
                    .map { pickingState ->
                        val input = when (val inputType = pickingState.item.inputType) {
                            is InputType.BarcodeScan -> {
                                // Barcode-only items track scanned units against the ordered
                                // total; the count starts at 0.
                                UnitsInputSpec.Scannable(
                                    total = inputType.quantityOrdered.toInt(),
                                    scanned = 0
                                )
                            }
                            is InputType.Weight -> {
                                // Weight items start with an empty, valid field that shows the
                                // server-provided hint.
                                UnitsInputSpec.Weight(
                                    currentValue = "",
                                    hint = inputType.hint,
                                    validity = Validity.Valid,
                                    isError = false
                                )
                            }
                            is InputType.Quantity -> {
                                // Quantity items also carry the ordered quantity, which the
                                // quantity-change handler uses as its upper bound.
                                UnitsInputSpec.Quantity(
                                    currentValue = "",
                                    hint = inputType.hint,
                                    validity = Validity.Valid,
                                    isError = false,
                                    quantityOrdered = inputType.quantityOrdered
                                )
                            }
                            is InputType.WeightAndQuantity -> {
                                // The combined spec holds two independent fields, and the bottom
                                // bar needs both to be valid and non-empty.
                                UnitsInputSpec.WeightAndQuantity(
                                    weightSpec = UnitsInputSpec.Weight(
                                        currentValue = "",
                                        hint = inputType.weight.hint,
                                        validity = Validity.Valid,
                                        isError = false
                                    ),
                                    quantitySpec = UnitsInputSpec.Quantity(
                                        currentValue = "",
                                        hint = inputType.quantity.hint,
                                        validity = Validity.Valid,
                                        isError = false,
                                        quantityOrdered = inputType.quantity.quantityOrdered
                                    )
                                )
                            }
                            is InputType.BarcodeScanAndWeight -> {
                                // Barcode-and-weight items start in the scan step with no stored
                                // weights. Each scanned unit later gets one weight, added to
                                // `weightInputs` as the steps alternate.
                                UnitsInputSpec.BarcodeScanAndWeight(
                                    scannableSpec = UnitsInputSpec.Scannable(
                                        total = inputType.barcodeScan.quantityOrdered.toInt(),
                                        scanned = 0
                                    ),
                                    weightSpec = UnitsInputSpec.Weight(
                                        currentValue = "",
                                        hint = inputType.weight.hint,
                                        validity = Validity.Valid,
                                        isError = false
                                    ),
                                    weightInputs = emptyList(),
                                    currentInput = UnitsInputSpec.BarcodeScanAndWeight.CurrentInput.Scan,
                                )
                            }
                        }
                        // Copies the picking state into UI models. The bottom bar is derived from
                        // the new input spec, so a fresh Load starts with it disabled or hidden.
                        PickItemResult.Load(
                            screenTitle = pickingState.screenTitle,
                            pickStep = PickStep(
                                pickingState.step.current,
                                pickingState.step.total
                            ),
                            item = Item(
                                pickingState.item.orderItemId,
                                pickingState.item.locationCode,
                                Item.ProductDetails(
                                    pickingState.item.productDetails.displayName,
                                    pickingState.item.productDetails.displaySize,
                                    pickingState.item.productDetails.imageUrl
                                )
                            ),
                            input = input,
                            bottomBarSpec = PickItemVM.getBottomBarSpec(input),
                            orderDeliveryDetails = OrderDeliveryDetails(
                                pickingState.orderDeliveryDetails.batchRank,
                                pickingState.orderDeliveryDetails.description
                            )
                        )
                    }.doOnNext {
                        // Each loaded state marks this flow as the last one accessed.
                        flowTracker.setLastAccessedFlow(Flow.ULTRAFAST_PICKING)
                    }
            },

            events.ofType(PickItemEvent.Load::class.java).switchMap {
                // The second Load stream turns scanner input into scan-result effects.
                // `throttleFirst` keeps the first scan and drops any others within two seconds.
                // `switchMap` abandons processing of an earlier scan when a new one arrives.
                pickingRepo.scanApi.observeScans()
                    .throttleFirst(2, TimeUnit.SECONDS, Schedulers.computation())
                    .switchMap { scan -> pickingRepo.processScan(scan) }
                    .flatMap {
                        // Decides against the current view state, read once per processed scan.
                        viewState.take(1).flatMap { pickState ->
                            val isBarcodeScanAndWeight = pickState.unitsInputSpec is UnitsInputSpec.BarcodeScanAndWeight

                            // While a barcode-and-weight item waits for a weight, scan results are
                            // dropped, so a stray scan cannot show a result mid-weighing.
                            if (isBarcodeScanAndWeight &&
                                (pickState.unitsInputSpec as UnitsInputSpec.BarcodeScanAndWeight).currentInput == UnitsInputSpec.BarcodeScanAndWeight.CurrentInput.Weight
                            ) {
                                Observable.empty()
                            } else {
                                // Every other processed scan produces a scan-result effect.
                                // `canCompletePicking` is false for barcode-and-weight items and
                                // true for all other input types.
                                Observable.just(PickItemResult.EffectResult(PickItemEffect.ShowScanResult(it, canCompletePicking = !isBarcodeScanAndWeight)))
                            }
                        }
                    }
            },

            // Keep the UiModel's units picked
            events.ofType(PickItemEvent.Load::class.java).switchMap {
                // The third Load stream follows every picked-count emission and writes that count
                // into the current input spec, so the UI matches the repository after scans,
                // refunds or a restart.
                pickingRepo.unitsPickedRelay.flatMap { unitsPicked ->
                    val intPickedUnits = unitsPicked.toInt()

                    // Each count is applied to a one-value snapshot of the view state, so it
                    // updates whatever spec is current at that moment.
                    viewState.take(1).map { pickItemState ->
                        val unitsInputSpec = when (val uiInput = pickItemState.unitsInputSpec) {
                            is UnitsInputSpec.Scannable -> {
                                // Barcode-only specs take the picked count as their scanned count.
                                uiInput.copy(scanned = intPickedUnits)
                            }
                            is UnitsInputSpec.BarcodeScanAndWeight -> {
                                // A count of 0 also clears the stored weights, so restarting
                                // leaves no weights from the earlier scans. Any other count keeps
                                // the weights and only updates the scanned count.
                                uiInput.copy(
                                    weightInputs = if (intPickedUnits == 0) emptyList() else uiInput.weightInputs,
                                    scannableSpec = uiInput.scannableSpec.copy(scanned = intPickedUnits)
                                )
                            }
                            else -> uiInput
                        }

                        // The bottom bar is recomputed from the updated spec because the scan or
                        // weight step may have changed.
                        val bottomBarSpec = PickItemVM.getBottomBarSpec(unitsInputSpec)

                        PickItemResult.UpdateUnits(unitsInputSpec, bottomBarSpec)
                    }
                }
            },
        )
    }

    /**
     * Pure reducer: each result maps the old state to a new one, and results that do not fit the
     * current spec leave the state as it is.
     */
    override fun updateStateWithResult(oldState: PickingItemState, result: PickItemResult): PickingItemState {
        return when (result) {
            is PickItemResult.Load -> {
                // Loading ends here. The title is the customer-order string formatted with the
                // screen title from the response.
                oldState.copy(
                    isLoading = false,
                    titleSpec = ResourceTextWithFormatArgs(
                        resource = R.string.picking_customers_order,
                        formatArgs = listOf(result.screenTitle)
                    ),
                    pickStep = result.pickStep,
                    item = result.item,
                    unitsInputSpec = result.input,
                    orderDeliveryDetails = result.orderDeliveryDetails,
                    bottomBarSpec = result.bottomBarSpec
                )
            }
            is PickItemResult.EffectResult, is PickItemResult.None -> {
                // Effect-only and no-op results carry no state change; their effects have already
                // gone through `resultsToEffects`.
                oldState
            }
            is PickItemResult.ScanSuccess -> {
                // After a successful scan, a barcode-and-weight item moves to its weight step. Any
                // other spec is returned unchanged by the helper.
                handleBarcodeScanAndWeight(oldState, BarcodeScanAndWeight.CurrentInput.Weight)
            }
            is PickItemResult.ScanInputNeeded -> {
                // When more scans are needed, the typed weight is stored and the item goes back to
                // the scan step.
                handleBarcodeScanAndWeight(oldState, BarcodeScanAndWeight.CurrentInput.Scan)
            }
            is PickItemResult.WeightInputValueChanged -> {
                // Weight changes apply only to specs that have a weight field; other specs ignore
                // them.
                when (oldState.unitsInputSpec) {
                    is UnitsInputSpec.BarcodeScanAndWeight -> {
                        // Only the weight field is updated. The bar needs a non-error, non-blank
                        // value, the same rule `getBottomBarSpec` uses in the weight step.
                        oldState.copy(unitsInputSpec = oldState.unitsInputSpec.copy(weightSpec = oldState.unitsInputSpec.weightSpec.copy(
                            currentValue = result.currentValue,
                            validity = result.validity,
                            isError = result.isError
                        )),
                            bottomBarSpec = BottomBarSpec(
                                isEnabled = !result.isError && result.currentValue.isNotBlank()
                            )
                        )
                    }

                    is UnitsInputSpec.Weight -> {
                        // For a weight-only item, the bar follows this single field.
                        oldState.copy(unitsInputSpec = oldState.unitsInputSpec.copy(
                            currentValue = result.currentValue,
                            validity = result.validity,
                            isError = result.isError
                        ),
                            bottomBarSpec = BottomBarSpec(
                                isEnabled = !result.isError && result.currentValue.isNotBlank()
                            )
                        )
                    }

                    is UnitsInputSpec.WeightAndQuantity -> {
                        // Updates only the weight half, keeping the quantity half as it was.
                        val weightUiModel = oldState.unitsInputSpec.weightSpec.copy(
                            currentValue = result.currentValue,
                            validity = result.validity,
                            isError = result.isError
                        )
                        // The bar is enabled only if both halves are non-blank and error-free. For
                        // example, a valid weight with an empty quantity keeps it disabled.
                        val weightEnabled = !result.isError && result.currentValue.isNotBlank()
                        val quantityEnabled = with(oldState.unitsInputSpec.quantitySpec) {
                            !isError && currentValue.isNotBlank()
                        }
                        oldState.copy(
                            unitsInputSpec = UnitsInputSpec.WeightAndQuantity(
                                weightSpec = weightUiModel,
                                quantitySpec = oldState.unitsInputSpec.quantitySpec
                            ),
                            bottomBarSpec = BottomBarSpec(isEnabled = weightEnabled && quantityEnabled)
                        )
                    }

                    else -> {
                        // Ignore
                        oldState
                    }
                }
            }
            is PickItemResult.QuantityInputValuedChanged -> {
                // Quantity changes apply only to specs that have a quantity field.
                when (oldState.unitsInputSpec) {
                    is UnitsInputSpec.WeightAndQuantity -> {
                        // Updates the quantity half and keeps the existing weight half.
                        val quantityUiModel = oldState.unitsInputSpec.quantitySpec.copy(
                            currentValue = result.currentValue,
                            validity = result.validity,
                            isError = result.isError
                        )

                        // The weight half's stored state supplies the other condition, so the bar
                        // needs both fields filled and error-free.
                        val quantityEnabled = !result.isError && result.currentValue.isNotBlank()
                        val weightEnabled = with(oldState.unitsInputSpec.weightSpec) {
                            !isError && currentValue.isNotBlank()
                        }
                        oldState.copy(
                            unitsInputSpec = UnitsInputSpec.WeightAndQuantity(
                                weightSpec = oldState.unitsInputSpec.weightSpec,
                                quantitySpec = quantityUiModel
                            ),
                            bottomBarSpec = BottomBarSpec(isEnabled = weightEnabled && quantityEnabled)
                        )
                    }
                    is UnitsInputSpec.Quantity -> {
                        // For a quantity-only item, the bar follows this single field.
                        oldState.copy(
                            unitsInputSpec = oldState.unitsInputSpec.copy(
                                currentValue = result.currentValue,
                                validity = result.validity,
                                isError = result.isError
                            ),
                            bottomBarSpec = BottomBarSpec(
                                isEnabled = !result.isError && result.currentValue.isNotBlank()
                            )
                        )
                    }
                    else -> {
                        // Ignore
                        oldState
                    }
                }
            }
            is PickItemResult.UpdateUnits -> {
                // Takes the spec and bar computed by the units-sync stream as they are.
                oldState.copy(
                    unitsInputSpec = result.unitsInputSpec,
                    bottomBarSpec = result.bottomBarSpec
                )
            }
        }
    }

    /**
     * Chooses between partial and full refund. Picked units minus one, when `ignoreLastBarcode` is
     * set, gives the count to keep. For example, 3 picked of 5 offers a partial refund for 3 of 5.
     * With `ignoreLastBarcode`, 3 picked becomes 2. Zero kept, or a count equal to the ordered
     * amount, falls back to a full refund.
     */
    fun getRefundAction(
        unitsPicked: Int,
        quantityOrdered: Int,
        scannable: Boolean,
        weightInputs: List<Double>,
        ignoreLastBarcode: Boolean
    ): HelpAction {
        // Dropping one unit can make the count 0; for example, 1 picked with the last barcode
        // ignored becomes 0.
        val quantityPicked = unitsPicked - (if (ignoreLastBarcode) 1 else 0)
        // Partial refund needs at least one kept unit and a count that differs from the ordered
        // quantity.
        return if (quantityPicked > 0 && quantityPicked != quantityOrdered) {
            HelpAction(
                title = Text.value(resources.getString(R.string.picking_refund_partial, quantityPicked, quantityOrdered)),
                event = PickItemEvent.RefundPartial(
                    quantityOrdered,
                    quantityPicked,
                    weightInputs,
                    ignoreLastBarcode
                )
            )
        } else {
            // The full-refund event keeps `scannable` so its confirmation sheet uses the matching
            // wording.
            HelpAction(Text.fromResource(R.string.picking_refund_item), PickItemEvent.RefundFull(scannable))
        }
    }

    companion object {
        /**
         * Switches a barcode-and-weight spec to the given step and stores the typed weight. A
         * field that parses as a number is appended to `weightInputs`; a blank or non-numeric
         * field appends nothing. For example, [1.2] with "0.8" becomes [1.2, 0.8] and the field is
         * cleared. Any other spec returns the state unchanged.
         */
        @JvmStatic
        fun handleBarcodeScanAndWeight(
            oldState: PickingItemState,
            currentInput: BarcodeScanAndWeight.CurrentInput
        ): PickingItemState {
            // The safe cast makes non-barcode-and-weight states fall through to the unchanged old
            // state.
            return (oldState.unitsInputSpec as? UnitsInputSpec.BarcodeScanAndWeight)?.let { uiState ->
                val weightInput = uiState.weightSpec.currentValue.toDoubleOrNull()
                val accumulatedWeightInputs = when {
                    weightInput != null -> {
                        uiState.weightInputs.plus(weightInput)
                    }
                    else -> uiState.weightInputs
                }
                // The weight field is reset to empty, valid and error-free, so each unit starts
                // with a blank entry.
                val updatedInput = uiState.copy(
                    weightSpec = uiState.weightSpec.copy(
                        currentValue = "",
                        validity = Validity.Valid, // This is okay and needed but it "hides" the validation issues
                        isError = false
                    ),
                    currentInput = currentInput,
                    weightInputs = accumulatedWeightInputs
                )

                // The bar is recomputed from the new step: hidden in the scan step, and disabled
                // in the weight step because the field is now empty.
                oldState.copy(
                    unitsInputSpec = updatedInput,
                    bottomBarSpec = PickItemVM.getBottomBarSpec(updatedInput)
                )
            } ?: oldState
        }

        /**
         * A null result means no bottom bar is shown. In every other case the bar is enabled only
         * when each required field is non-blank and error-free.
         */
        @JvmStatic
        fun getBottomBarSpec(unitsInputSpec: UnitsInputSpec?): BottomBarSpec? {
            return when (unitsInputSpec) {
                is UnitsInputSpec.Weight -> {
                    BottomBarSpec(
                        isEnabled = !unitsInputSpec.isError && unitsInputSpec.currentValue.isNotBlank()
                    )
                }
                is UnitsInputSpec.WeightAndQuantity -> {
                    // Both halves must pass the check, so one empty or invalid field disables the
                    // bar.
                    val weightEnabled = with(unitsInputSpec.weightSpec) {
                        !isError && currentValue.isNotBlank()
                    }
                    val quantityEnabled = with(unitsInputSpec.quantitySpec) {
                        !isError && currentValue.isNotBlank()
                    }
                    BottomBarSpec(isEnabled = weightEnabled && quantityEnabled)
                }
                is UnitsInputSpec.Quantity -> {
                    BottomBarSpec(
                        isEnabled = !unitsInputSpec.isError && unitsInputSpec.currentValue.isNotBlank()
                    )
                }
                is UnitsInputSpec.BarcodeScanAndWeight -> {
                    // The step decides whether the bar exists at all; in the weight step only the
                    // weight field counts.
                    when (unitsInputSpec.currentInput) {
                        BarcodeScanAndWeight.CurrentInput.Scan -> {
                            // Hide on purpose
                            null
                        }
                        BarcodeScanAndWeight.CurrentInput.Weight -> {
                            with(unitsInputSpec.weightSpec) {
                                BottomBarSpec(isEnabled = !isError && currentValue.isNotBlank())
                            }
                        }
                    }
                }
                is UnitsInputSpec.Scannable -> {
                    // Barcode-only items get no bottom bar.
                    null
                }
                // No input spec, for example before loading, also means no bar.
                null -> null
            }
        }
    }
}

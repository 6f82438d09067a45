/*
 * Drives the bypass checkout screen as an MVI view model: each incoming event type is routed to
 * its own handler, the handlers' results are merged into one stream, and that stream is reduced
 * into BypassCheckoutState and separately mapped to one-off effects. generateInstructionsList
 * turns the loaded data into one UI spec per instruction, and those specs call processInput when
 * clicked. UI actions therefore flow back into the same event stream. One ScreenLoad event starts
 * both the screen load and the bypass polling.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.BypassCheckoutApiImpl
import com.instacart.shopper.checkout.CheckoutProcessResponse
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstructionSpec
import com.instacart.shopper.checkout.bypass.ui.InstructionStatus
import com.instacart.shopper.checkout.bypass.ui.InstructionTitleSpec
import com.instacart.shopper.checkout.bypass.ui.ScanCodeSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ids.shopper.order.toImageBadgeSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BypassCheckoutVM(
    val batchId: BatchId,
    val batchApi: ISBatchRepoApi,
    val bypassCheckoutApi: BypassCheckoutApiImpl,
    val analytics: CheckoutAnalyticsImpl,
    val omega: OmegaStateTransitioner,
    val bypassCheckoutTransformer: BypassCheckoutTransformerImpl,
) : MviVM<BypassCheckoutEvent, BypassCheckoutResult, BypassCheckoutState, BypassCheckoutEffect>(BypassCheckoutState()), Consumer<BypassCheckoutEvent> {

    /**
     * Implementing Consumer lets any Rx stream of events be subscribed straight into processInput.
     */
    override fun accept(t: BypassCheckoutEvent) = processInput(t)

    override fun eventToResults(events: Observable<BypassCheckoutEvent>): Observable<out BypassCheckoutResult> {
        // switchMap drops a handler's earlier inner stream when a new event of the same type
        // arrives, so a second ScreenLoad restarts both the load and the poll. MoveBack uses
        // switchMapMaybe and yields at most one result per event. The merge is typed as Any, and
        // cast restores the result type for downstream.
        return Observable.mergeArray<Any>(
            events.ofType(BypassCheckoutEvent.ScreenLoad::class.java).switchMap(OnScreenLoad(this)),
            events.ofType(BypassCheckoutEvent.ScreenLoad::class.java).switchMap(OnBypassPoll<Any, Any>(this)),
            events.ofType(BypassCheckoutEvent.GoToLinkedScreen::class.java).switchMap(GoToScreenMapper(this)),
            events.ofType(BypassCheckoutEvent.GoForwardFromInstruction::class.java)
                .switchMap(OnGoToNextInstruction<Any, Any>(this)),
            events.ofType(BypassCheckoutEvent.MoveForward::class.java).switchMap(MoveForwardHandler(this)),
            events.ofType(BypassCheckoutEvent.MoveBack::class.java).switchMapMaybe(MoveBackHandler(this)),
            events.ofType(BypassCheckoutEvent.FallBackToNonBypass::class.java).switchMap(OnBypassFallback<Any, Any>(this)),
            events.ofType(BypassCheckoutEvent.HelpCenterSelected::class.java).switchMap(HelpCenterSelectedHandler(this)),
            events.ofType(BypassCheckoutEvent.CannotScanCode::class.java).switchMap(OnCannotScanCode<Any, Any>(this)),
            events.ofType(BypassCheckoutEvent.GoToDeliveryItemsScreen::class.java)
                .switchMap(OnGoToDeliveryItemsScreen),
            events.ofType(BypassCheckoutEvent.ScanOrderInstructionComplete::class.java)
                .switchMap(ScanOrderCompleteHandler(this)),
            events.ofType(BypassCheckoutEvent.CountdownFinished::class.java)
                .switchMap(OnCountdownFinished<Any, Any>(this))
        ).cast(BypassCheckoutResult::class.java)
    }

    override fun resultsToEffects(results: Observable<BypassCheckoutResult>): Observable<out BypassCheckoutEffect> {
        // concatMap keeps effects in the order of their results, because it waits for each mapped
        // stream to complete before starting the next one.
        return results.concatMap(ResultsToEffectsMapper<Any, Any>(this))
    }

    override fun updateStateWithResult(state: BypassCheckoutState, result: BypassCheckoutResult): BypassCheckoutState {
        // Result types that only lead to effects or navigation leave the state unchanged.
        return when (result) {
            is BypassCheckoutResult.CheckoutProcess,
            is BypassCheckoutResult.NavigateToDeliveryItemsScreen,
            is BypassCheckoutResult.CannotScanCode,
            is BypassCheckoutResult.EffectResult -> {
                state
            }
            is BypassCheckoutResult.ScreenUpdate -> {
                // A screen update clears the loading flag and replaces data and specs as a whole.
                state.copy(isLoading = false, data = result.data, instructionSpecs = result.instructionSpecs)
            }
            is BypassCheckoutResult.SetLoading -> {
                // Only isLoading changes on each button, while text, enabled state, countdown
                // and click handler carry over. Specs without a button pass through as they are.
                state.copy(
                    isLoading = result.isLoading,
                    instructionSpecs = state.instructionSpecs.map { instructionSpec ->
                        instructionSpec.buttonSpec?.let { buttonSpec ->
                            instructionSpec.copy(
                                buttonSpec = BypassCheckoutInstructionSpec.ButtonSpec(
                                    isButtonEnabled = buttonSpec.isButtonEnabled,
                                    text = buttonSpec.text,
                                    isLoading = result.isLoading,
                                    countdownSpec = buttonSpec.countdownSpec,
                                    onClick = buttonSpec.onClick
                                )
                            )
                        } ?: instructionSpec
                    }
                )
            }
            is BypassCheckoutResult.ScanOrderInstructionComplete -> {
                // If no data has loaded yet, data stays null while the instruction specs are still
                // replaced.
                state.copy(
                    data = state.data?.copy(currentBypassInstructionIndex = result.newCurrentBypassInstructionIndex),
                    instructionSpecs = result.updatedInstructions
                )
            }
            is BypassCheckoutResult.SetSelectedInstruction -> {
                // Adding to a set stores a repeated instruction type only once. A null
                // completedSteps is replaced by a new one-element set, while null data stays null.
                state.copy(
                    data = state.data?.copy(
                        currentBypassInstructionIndex = result.positionOfNextInstruction,
                        completedSteps = state.data?.completedSteps
                            ?.plus(result.currentInstructionType)
                            ?: setOf(result.currentInstructionType),
                    ),
                    instructionSpecs = result.updatedInstructions
                )
            }
        }
    }

    /** Builds the UI spec for every bypass instruction of the current batch. */
    internal fun generateInstructionsList(data: BypassCheckoutData): List<BypassCheckoutInstructionSpec> {
        val metaBypassCheckout = data.metaBypassCheckout
        // A null instruction list yields an empty spec list.
        return metaBypassCheckout.instructionList?.mapIndexed { index, instruction ->
            val hasBypassHubEnhancements = metaBypassCheckout.hasBypassHubEnhancements == true
            // Every spec shares this callback, so taps on buttons, scan cards and countdowns
            // re-enter the event pipeline.
            val onEvent: (BypassCheckoutEvent) -> Unit = { event -> processInput(event) }
            val currentIndex = data.currentBypassInstructionIndex
            // With currentIndex 2, indices 0 and 1 are Completed, index 2 is Current and shown as
            // step 3, and index 3 is Upcoming as step 4. With currentIndex 0, nothing is
            // Completed.
            val status = when {
                index in 0 until currentIndex -> InstructionStatus.Completed
                index == currentIndex -> InstructionStatus.Current(instruction.subTitle.toTextSpec(), index + 1)
                else -> InstructionStatus.Upcoming(index + 1)
            }
            val batch = data.batch
            val delivery = batch.orderDeliveries.find { it.id == instruction.orderDeliveryId }
            // If no delivery matches the instruction, the title carries no batch rank.
            val instructionTitleSpec = InstructionTitleSpec(status, instruction.title.toTextSpec(), delivery?.batchRank)
            val isCurrent = status is InstructionStatus.Current
            // Only the current instruction shows its image, and only when it has an image URL.
            val imageSpec = if (isCurrent) {
                instruction.imageUrl?.let { BypassCheckoutInstructionSpec.ImageSpec(it) }
            } else {
                null
            }

            val orderDeliveryId = instruction.orderDeliveryId
            val type = instruction.type
            val scanCodeSpec = if (type == OmegaStateBypassCheckout.Type.SCAN_ORDER) {
                val scanDelivery = batch.orderDeliveries.find { it.id == orderDeliveryId }
                val trackingCard = scanDelivery?.checkoutProcess?.trackingCard
                val encodedValue = trackingCard?.trackingBarcode?.encodedValue
                val encoding = trackingCard?.trackingBarcode?.encoding
                val encodingHints = trackingCard?.trackingBarcode?.encodingHints
                // A scan card is built only for the current SCAN_ORDER instruction whose delivery
                // has a tracking barcode with both a value and an encoding. Otherwise the result
                // is null, and the button logic then treats the scan as not blocking.
                if (isCurrent && orderDeliveryId != null && scanDelivery != null && trackingCard != null &&
                    encodedValue != null && encoding != null
                ) {
                    // The scan counts as complete when confirmation is not required (false or
                    // null), or when the status is scanned, audit succeeded or skipped.
                    val isScanComplete = trackingCard.confirmationRequired != true ||
                        trackingCard.scanStatus == ScanStatus.SCANNED ||
                        trackingCard.scanStatus == ScanStatus.AUDIT_SUCCEEDED ||
                        trackingCard.scanStatus == ScanStatus.SKIPPED
                    // A missing connect external id is passed as an empty string.
                    ScanCodeSpec(
                        isScanComplete,
                        orderDeliveryId,
                        scanDelivery.orderItems.map { it.toImageBadgeSpec() },
                        encodedValue,
                        encoding,
                        encodingHints,
                        scanDelivery.connectExternalId ?: "",
                        onEvent
                    )
                } else {
                    null
                }
            } else {
                null
            }

            // A null delay is treated as 0, which means no countdown.
            val footerButtonDelayInSeconds = instruction.footerButtonDelayInSeconds ?: 0
            // A pending tracking card counts only when hub enhancements are on, for SCAN_ORDER
            // instructions, and when the flag is explicitly true; a null flag counts as not
            // pending.
            val isTrackingCardPending = hasBypassHubEnhancements &&
                type == OmegaStateBypassCheckout.Type.SCAN_ORDER &&
                batch.checkoutProcess(orderDeliveryId)?.trackingCardPending == true

            // For example, a SCAN_ORDER instruction with a 10-second delay gets a 10-second
            // countdown until its index appears in countdownCompletedIndices. The countdown is not
            // limited to the current instruction. On finishing it sends CountdownFinished with
            // this index.
            val countdownSpec = if (type == OmegaStateBypassCheckout.Type.SCAN_ORDER &&
                footerButtonDelayInSeconds > 0 &&
                !data.countdownCompletedIndices.contains(index) &&
                !isTrackingCardPending
            ) {
                BypassCheckoutInstructionSpec.CountdownSpec(footerButtonDelayInSeconds.toDuration(DurationUnit.SECONDS)) {
                    onEvent(BypassCheckoutEvent.CountdownFinished(index))
                }
            } else {
                null
            }

            val buttonText = instruction.buttonText
            // Only the current instruction gets a button, and only when its text is not blank.
            val buttonSpec = if (isCurrent && buttonText.isNotBlank()) {
                // The finished check reads the checkout process of the first delivery in the
                // batch, whichever delivery the instruction belongs to.
                val firstCheckoutProcess = batch.orderDeliveries.firstOrNull()?.checkoutProcess
                // A running countdown or a pending tracking card keeps the button disabled
                val isButtonEnabled = if (countdownSpec != null || isTrackingCardPending) {
                    false
                } else {
                    // Once no countdown or pending card applies, the button is enabled if this
                    // index's countdown has completed, if there is no scan card, or if the scan is
                    // complete.
                    data.countdownCompletedIndices.contains(index) || scanCodeSpec == null ||
                        scanCodeSpec.isScanComplete
                }
                val isExit = type == OmegaStateBypassCheckout.Type.EXIT
                // The process counts as finished when it has a finalizedAt time or its status is
                // CANCELED or ACTION_REQUIRED.
                val isCheckoutFinished = firstCheckoutProcess != null && (
                    firstCheckoutProcess.finalizedAt != null ||
                        listOf(ISCheckoutProcessStatus.CANCELED, ISCheckoutProcessStatus.ACTION_REQUIRED)
                            .contains(firstCheckoutProcess.checkoutStatus)
                    )
                // For example, an EXIT instruction whose process is neither finalized nor canceled
                // nor action-required shows progress. A pending tracking card also shows progress
                // for any instruction type. This value fills the button's isLoading slot.
                val showProgress = (isExit && !isCheckoutFinished) || isTrackingCardPending
                BypassCheckoutInstructionSpec.ButtonSpec(
                    isButtonEnabled,
                    buttonText.toTextSpec(),
                    showProgress,
                    countdownSpec,
                    BypassCheckoutButtonAction(type, onEvent, index)
                )
            } else {
                null
            }

            BypassCheckoutInstructionSpec(instructionTitleSpec, imageSpec, scanCodeSpec, buttonSpec)
        } ?: emptyList()
    }

    /**
     * Returns true only when the flag is exactly true, the delivery's checkout process exists, its
     * status is ACTION_REQUIRED and it carries an actionRequired payload. A null or false flag
     * always gives false.
     */
    internal fun shouldHandleActionRequired(response: CheckoutProcessResponse, isEnabled: Boolean?): Boolean {
        if (isEnabled == true) {
            val checkoutProcess = response.delivery.checkoutProcess
            if (checkoutProcess != null &&
                checkoutProcess.checkoutStatus == ISCheckoutProcessStatus.ACTION_REQUIRED &&
                checkoutProcess.actionRequired != null
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when no delivery in the batch has the given id or the matching delivery has no
     * checkout process.
     */
    fun ISBatch.checkoutProcess(batchDeliveryId: Long?): ISCheckoutProcess? {
        return orderDeliveries.find { it.id == batchDeliveryId }?.checkoutProcess
    }
}

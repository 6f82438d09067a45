/*
 * Runs the screen where a shopper types the customer's handoff PIN to confirm a delivery, as an
 * MVI view model. UI events come in through processInput and are turned into results in
 * eventToResults. updateStateWithResult folds those results into ConfirmHandoffState, and
 * resultsToEffects pulls out the one-off effects. PIN checks read the customer PIN and the
 * invalid-entry count from the latest view state, so ScreenLoad must fill in customerPinValue
 * before any entry can be checked. A correct PIN marks the handoff-code instruct step done on the
 * server before the success effect is emitted.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.shopper.data.delivery.isHandoffCode
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredContactSupportSheetSourceScreen
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetDisplay
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.state.rpc.hasReturns2dot1Flow
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivering.util.createContactSupportSheet
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.impl.R
import com.instacart.shopper.firstpartydelivery.ContactDispatchInfo
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

/**
 * Alert and sheet callbacks send new events back into processInput, so every user action goes
 * through the same event stream and reducer.
 */
internal class ConfirmHandoffPinEntryVM(
    private val deliveryRepo: OrderDeliveryApi,
    private val omega: OmegaStateTransitioner,
    private val analytics: ConfirmHandoffPinEntryAnalyticsImpl,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val firstPartyDeliveryApi: FirstPartyDeliveryApi,
    private val contactDispatchSheetDelegateFactory: ContactDispatchSheetDelegateFactoryImpl
) : MviVM<ConfirmHandoffEvent, ConfirmHandoffResult, ConfirmHandoffState, ConfirmHandoffEffect>(ConfirmHandoffState()) {
    /**
     * Built once and used by both help-center paths, so the direct navigation and the navigation
     * after the support sheet open the same screen.
     */
    private val helpCenterRoute =
        Route.HelpCenter.Screen(BatchSupportType.DELIVERING.screen, BatchSupportType.DELIVERING.accessPoint)
    /**
     * With showTryAgain false (limit reached) the alert has no secondary action and no dismiss
     * handler, so it can only be left through the help-center button; with true (from
     * CantGetCodeClicked) it can be closed and retried.
     */
    fun createMaxEntryAlertSpec(showTryAgain: Boolean): AlertSpec {
        return AlertSpec(
            title = ResourceText(R.string.confirm_handoff_alert_title),
            description = ResourceText(R.string.confirm_handoff_alert_description),
            primaryAction = AlertSpec.Action(
                label = ResourceText(R.string.confirm_handoff_alert_button_text),
                onClick = { processInput(ConfirmHandoffEvent.OpenHelpCenter()) }
            ),
            secondaryAction = if (showTryAgain) AlertSpec.Action(
                label = ResourceText(com.instacart.shopper.core.utils.android.R.string.text_try_again),
                onClick = { processInput(ConfirmHandoffEvent.DismissAlert()) }
            ) else null,
            onDismissRequest = if (showTryAgain) {
                { processInput(ConfirmHandoffEvent.DismissAlert()) }
            } else null
        )
    }

    /**
     * Each event type is mapped on its own branch and the branches are merged; switchMap on the
     * async branches drops a pending lookup when a newer event of the same type arrives.
     */
    override fun eventToResults(events: Observable<ConfirmHandoffEvent>): Observable<out ConfirmHandoffResult> {
        return Observable.mergeArray(
            events.ofType<ConfirmHandoffEvent.ScreenLoad>().switchMap {
                analytics.trackEvent("view_screen")
                // zip pairs the first delivery meta with the first screen-details response, so
                // ScreenLoad is emitted only once both have arrived; later screen-details
                // emissions have no meta to pair with.
                Observable.zip(
                    omega.meta<OmegaStateDelivery.MetaDelivery>().firstOrError().toObservable(),
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                ) { delivery, response ->
                    ConfirmHandoffResult.ScreenLoad(
                        customerPin = delivery.handoffCustomerCode,
                        hasReturns2dot1Flow = response.toClientModel().hasReturns2dot1Flow()
                    )
                }
            },
            events.ofType<ConfirmHandoffEvent.OnPinEntered>().switchMap { event ->
                Observables.zip(
                    deliveryRepo.deliveryOnce(deliveryId).filter { it.value != null }.toObservable().map { it.value() },
                    viewState.filter { it.customerPinValue != null }.take(1)
                ).flatMap { (delivery, state) ->
                    val isFourDigitLong = event.currentlyEnteredPin.text.length == 4
                    // Reads state rather than the event, so it reflects the result of the previous
                    // entry; after the limit locks input, validity stays Error.
                    val enabled = state.validity == Validity.Valid
                    val newInvalidEntryCount = state.currentInvalidEntryCount
                    val currentPinEntryKey = state.clearCurrentPinEntryKey
                    // A full 4-digit entry while validity is not Valid (after a wrong PIN or at
                    // the limit) is not checked. Only the clear key is bumped, and validity,
                    // enabled and alert go back to this result's default values through the
                    // reducer.
                    if (!enabled && isFourDigitLong) {
                        return@flatMap Observable.just(
                            ConfirmHandoffResult.UpdatePinNumberEntered(
                                newInvalidEntryCount = newInvalidEntryCount,
                                clearCurrentPinEntryKey = currentPinEntryKey + 1
                            )
                        )
                    }

                    // Entries shorter than four characters fall to the else branch below and are
                    // not compared.
                    if (event.currentlyEnteredPin.text.length == 4) {
                        // Compared as plain strings against the PIN saved by ScreenLoad; viewState
                        // filtering above waits until that PIN is non-null, so an entry made
                        // before load is held until it arrives.
                        val success = event.currentlyEnteredPin.text == state.customerPinValue
                        if (success) {
                            analytics.trackEvent("pin_entry_succeeded")

                            val instructSteps = delivery.clientSettings.instructSteps
                            // indexOfFirst gives -1 when no step is a handoff code, and that value
                            // is passed to nextStep unchanged.
                            val specialInstructStepIndex =
                                delivery.clientSettings.instructSteps.indexOfFirst { it.type.isHandoffCode }
                            val updatedSteps = nextStep(instructSteps, specialInstructStepIndex, StepState.DONE)
                            // The results after andThen are emitted only once the step update
                            // completes; if it fails, neither the success effect nor the state
                            // update is emitted and the error leaves this chain.
                            return@flatMap updateInstructStepsCompletable(deliveryRepo, updatedSteps, deliveryId)
                                .doOnComplete {
                                    // delivery_id and order_delivery_id both carry
                                    // analytics.deliveryId.
                                    analytics.analyticsApi.track(
                                        AnalyticsEvent(
                                            "confirm_handoff_completed",
                                            "confirm_handoff_completed",
                                            properties = mapOf(
                                                "delivery_id" to analytics.deliveryId,
                                                "order_delivery_id" to analytics.deliveryId,
                                                "batch_id" to analytics.batchId.value
                                            )
                                        )
                                    )
                                }.andThen(
                                    Observable.just(
                                        ConfirmHandoffResult.UpdatePinNumberEntered(
                                            newInvalidEntryCount = newInvalidEntryCount,
                                            clearCurrentPinEntryKey = currentPinEntryKey
                                        ),
                                        ConfirmHandoffResult.EffectResult(ConfirmHandoffEffect.OnPinEnteredSuccess())
                                    )
                                )
                        } else {
                            // The count is checked before it is incremented. If it starts at 0,
                            // wrong entries move it to 1, 2, 3 and 4, and the fifth wrong entry,
                            // seen with count 4, locks the input and shows the alert that cannot
                            // be dismissed, without raising the count.
                            return@flatMap if (newInvalidEntryCount >= 4) {
                                analytics.trackEvent("pin_entry_limit_reached")

                                Observable.just(
                                    ConfirmHandoffResult.UpdatePinNumberEntered(
                                        newInvalidEntryCount = newInvalidEntryCount,
                                        validity = Validity.Error(ResourceText(R.string.confirm_handoff_input_error_string)),
                                        enabled = false,
                                        alert = createMaxEntryAlertSpec(false),
                                        clearCurrentPinEntryKey = currentPinEntryKey
                                    )
                                )
                            } else {
                                // Tracked with the count before this failure is added, so the
                                // first failure reports 0 if the count starts there.
                                analytics.trackPinEntryFailed(newInvalidEntryCount)

                                // Only this branch raises the count, and enabled and alert keep
                                // the result's defaults, which the reducer writes over the state.
                                Observable.just(
                                    ConfirmHandoffResult.UpdatePinNumberEntered(
                                        newInvalidEntryCount = newInvalidEntryCount + 1,
                                        validity = Validity.Error(ResourceText(R.string.confirm_handoff_input_error_string)),
                                        clearCurrentPinEntryKey = currentPinEntryKey
                                    )
                                )
                            }
                        }
                    } else {
                        // Partial entries keep the count and key but still reset validity, enabled
                        // and alert to the result's defaults, so typing after a wrong entry clears
                        // the error shown.
                        return@flatMap Observable.just(
                            ConfirmHandoffResult.UpdatePinNumberEntered(
                                newInvalidEntryCount = newInvalidEntryCount,
                                clearCurrentPinEntryKey = currentPinEntryKey
                            )
                        )
                    }
                }
            },
            events.ofType<ConfirmHandoffEvent.CantGetCodeClicked>().map {
                // Opens the same alert as the limit case, but with Try again and a dismiss handler
                // because the shopper has not been locked out.
                ConfirmHandoffResult.ShowAlert(createMaxEntryAlertSpec(true))
            },
            events.ofType<ConfirmHandoffEvent.OpenHelpCenter>().switchMap {
                // take(1) reads the current state once to decide which support path applies.
                // Dispatch eligibility is checked first, then the returns flow flag, and otherwise
                // the help center opens directly.
                viewState.take(1).flatMap { state ->
                    val contactDispatchInfo = firstPartyDeliveryApi.currentState().contactDispatch
                    // Both sheet callbacks only close the sheet; any further action is left to the
                    // delegate that the factory builds.
                    if (contactDispatchInfo is ContactDispatchInfo.Eligible) {
                        Observable.just(
                            ConfirmHandoffResult.DismissAlert(),
                            ConfirmHandoffResult.ShowSheet(
                                contactDispatchSheetDelegateFactory.createDeliveryFlowSheet(
                                    contactDispatchInfo,
                                    { processInput(ConfirmHandoffEvent.CloseSheet()) },
                                    { processInput(ConfirmHandoffEvent.CloseSheet()) }
                                )
                            )
                        )
                    } else if (state.hasReturns2dot1Flow) {
                        // The display event is tracked when the sheet is built here, before the
                        // results are emitted.
                        analytics.analyticsApi.trackEvent(
                            StructuredEventBatchDeliveringContactSupportSheetDisplay(
                                analytics.batchId.value,
                                deliveryId,
                                StructuredContactSupportSheetSourceScreen.CONFIRM_HANDOFF_PIN
                            )
                        )
                        // DismissAlert comes before ShowSheet so that an open PIN alert is cleared
                        // before the sheet replaces it.
                        Observable.just(
                            ConfirmHandoffResult.DismissAlert(),
                            ConfirmHandoffResult.ShowSheet(
                                sheetDelegate = createContactSupportSheet(
                                    {processInput(ConfirmHandoffEvent.CloseSheet())},
                                    {
                                        // The tap event is tracked before navigation so that it is
                                        // recorded even if the screen is then left.
                                        analytics.analyticsApi.trackEvent(
                                            StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped(
                                                analytics.batchId.value,
                                                deliveryId,
                                                StructuredContactSupportSheetSourceScreen.CONFIRM_HANDOFF_PIN
                                            )
                                        )
                                        // The sheet is closed before NavigateToHelpCenterScreen is
                                        // sent, so the state has no sheet when the navigate effect
                                        // fires.
                                        processInput(ConfirmHandoffEvent.CloseSheet())
                                        processInput(ConfirmHandoffEvent.NavigateToHelpCenterScreen())
                                    },
                                    {
                                        processInput(ConfirmHandoffEvent.CloseSheet())
                                    }
                                )
                            )
                        )
                    } else {
                        // Uses the same event name as the NavigateToHelpCenterScreen branch, so
                        // both routes to the help center count the same way.
                        analytics.trackEvent("help_center_opened")
                        Observable.just(
                            ConfirmHandoffResult.DismissAlert(),
                            ConfirmHandoffResult.EffectResult(
                                ConfirmHandoffEffect.Navigate(
                                    helpCenterRoute
                                )
                            )
                        )
                    }
                }
            },
            events.ofType<ConfirmHandoffEvent.NavigateToHelpCenterScreen>().map {
                analytics.trackEvent("help_center_opened")
                ConfirmHandoffResult.EffectResult(ConfirmHandoffEffect.Navigate(helpCenterRoute))
            },
            events.ofType<ConfirmHandoffEvent.CloseSheet>().map {
                ConfirmHandoffResult.CloseSheet()
            },
            events.ofType<ConfirmHandoffEvent.DismissAlert>().map {
                ConfirmHandoffResult.DismissAlert()
            }
        )
    }

    /**
     * Pure reducer: each result replaces only the state fields it carries, and result types with
     * no case leave the state unchanged.
     */
    override fun updateStateWithResult(
        state: ConfirmHandoffState,
        result: ConfirmHandoffResult
    ): ConfirmHandoffState {
        return when (result) {
            is ConfirmHandoffResult.ScreenLoad -> state.copy(customerPinValue = result.customerPin, hasReturns2dot1Flow = result.hasReturns2dot1Flow)
            is ConfirmHandoffResult.UpdatePinNumberEntered -> state.copy(
                currentInvalidEntryCount = result.newInvalidEntryCount,
                validity = result.validity,
                inputEnabled = result.enabled,
                clearCurrentPinEntryKey = result.clearCurrentPinEntryKey,
                alert = result.alert
            )
            is ConfirmHandoffResult.DismissAlert -> state.copy(alert = null)
            is ConfirmHandoffResult.ShowAlert -> state.copy(alert = result.alert)
            is ConfirmHandoffResult.ShowSheet -> state.copy(sheetDelegate = result.sheetDelegate)
            is ConfirmHandoffResult.CloseSheet -> state.copy(sheetDelegate = null)
            is ConfirmHandoffResult.Error -> state.copy(throwable = result.throwable)
            else -> state
        }
    }

    /**
     * Errors from the streams are wrapped as a result so the reducer can store the throwable in
     * state.
     */
    override fun errorResult(e: Throwable): ConfirmHandoffResult {
        return ConfirmHandoffResult.Error(e)
    }

    /**
     * concatMap keeps effects in the same order as their results, so a Navigate or a success
     * effect is never reordered against others.
     */
    override fun resultsToEffects(results: Observable<ConfirmHandoffResult>): Observable<ConfirmHandoffEffect> {
        return results.concatMap { if (it is ConfirmHandoffResult.EffectResult) Observable.just(it.effect) else Observable.empty() }
    }
}

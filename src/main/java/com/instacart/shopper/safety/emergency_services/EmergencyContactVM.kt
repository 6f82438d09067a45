/*
 * Drives an emergency-contact screen as an MVI view model: screen events become result streams,
 * each result is folded into the screen state, and some results also become one-off effects.
 * Loading, contacting, cancelling and a cancel countdown are separate event branches merged into
 * one result stream. Several branches pass follow-up events to processInput, so a contact success
 * starts the countdown and a cancel success reloads content. The contact, cancel and countdown
 * branches read the latest viewState, so event handling depends on state updates that have already
 * been applied.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.safety.emergency_services.data.ContactStatus
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi
import com.instacart.shopper.safety.emergency_services.data.Vendor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.kotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * The initial state starts out loading, with every text field null and the button in its default
 * state until content arrives. The injected scheduler is used only by the countdown timer.
 */
class EmergencyContactVM(
    val emergencyServicesApi: EmergencyServicesApi,
    val analyticsApi: AnalyticsApi,
    @Named("emergency-contact-io-scheduler") val scheduler: Scheduler
) : MviVM<EmergencyContactEvent, EmergencyContactResult, EmergencyContactState, EmergencyContactEffect>(
    initialState = {
        EmergencyContactState(
            isLoading = true,
            vendor = Vendor.RAPIDSOS,
            headerTitle = null,
            headerDescription = null,
            poweredBy = null,
            terms = null,
            initiateCallButtonTitle = null,
            buttonState = ButtonState.Default
        )
    }
) {

    // Each event type has its own branch, and mergeArray interleaves their results in arrival
    // order. In the switchMap branches, a new event of the same type drops the request still in
    // flight.
    override fun eventToResults(events: Observable<EmergencyContactEvent>): Observable<EmergencyContactResult> {
        return Observable.mergeArray(
            events
                .ofType(EmergencyContactEvent.ScreenLoad::class.java)
                .switchMap {
                    // The single-value content request is wrapped as an Observable so it fits the
                    // merge. Its result clears loading in updateStateWithResult.
                    emergencyServicesApi.getContent()
                        .map(EmergencyContactResult::ContactContent)
                        .toObservable()
                },
            events
                .ofType(EmergencyContactEvent.Dismiss::class.java)
                .map { EmergencyContactResult.EffectTriggered(EmergencyContactEffect.Dismiss()) },
            events
                .ofType(EmergencyContactEvent.ViewTerms::class.java)
                .map { EmergencyContactResult.EffectTriggered(EmergencyContactEffect.LaunchEulaContent()) },
            events
                .ofType(EmergencyContactEvent.InitiateContact::class.java)
                .withLatestFrom(viewState)
                .switchMap { (_, state) ->
                    analyticsApi.track(
                        shopperSafetyEvent(
                            name = "emergency_contact",
                            action = Action.INITIATE_CONTACT.value,
                            properties = { mapOf(Prop.VENDOR to state.vendor) }
                        )
                    )
                    // Tracking runs before the contact request is subscribed, using the vendor
                    // from the state paired by withLatestFrom. An InitiateContact that arrives
                    // before viewState has emitted anything is dropped by withLatestFrom.
                    emergencyServicesApi.contact()
                        .concatMap {
                            // Only Success and Error statuses become results. Any other status the
                            // contact stream reports is skipped, so it changes neither state nor
                            // effects.
                            when (it) {
                                is ContactStatus.Success -> {
                                    Observable.just<EmergencyContactResult>(
                                        EmergencyContactResult.ContactSucceeded(it.title, it.description)
                                    )
                                }

                                is ContactStatus.Error -> {
                                    Observable.just<EmergencyContactResult>(
                                        EmergencyContactResult.ContactFailed(it.title, it.description)
                                    )
                                }

                                else -> Observable.empty<EmergencyContactResult>()
                            }
                        }
                        .doOnNext {
                            // A success starts the cancel countdown by passing StartCancelTimer to
                            // processInput, which the timer branch below handles.
                            // ContactInitiated, emitted first by startWithItem, puts the button
                            // into its in-progress state before any status arrives.
                            if (it is EmergencyContactResult.ContactSucceeded) {
                                processInput(EmergencyContactEvent.StartCancelTimer)
                            }
                        }
                        .startWithItem(EmergencyContactResult.ContactInitiated)
                },
            events
                .ofType(EmergencyContactEvent.CancelContact::class.java)
                .withLatestFrom(viewState)
                .switchMap { (_, state) ->
                    when (state.buttonState) {
                        // Once the countdown has run out, the button is CancelDisabled and a
                        // cancel request is ignored entirely: nothing is tracked and no request is
                        // sent.
                        ButtonState.CancelDisabled -> Observable.empty<EmergencyContactResult>()
                        else -> {
                            analyticsApi.track(
                                shopperSafetyEvent(
                                    name = "emergency_contact",
                                    action = Action.CANCEL_CONTACT.value,
                                    properties = { mapOf(Prop.VENDOR to state.vendor) }
                                )
                            )
                            // CancelInitiated is emitted first and marks the CancelAllowed button
                            // as cancelling. A later CancelContactFailed clears that flag, and
                            // both updates cast the current button state to CancelAllowed.
                            emergencyServicesApi.cancel()
                                .concatMap {
                                    when (it) {
                                        is ContactStatus.CancelSuccess -> {
                                            Observable.just<EmergencyContactResult>(
                                                EmergencyContactResult.CancelContactSucceeded(it.title, it.description)
                                            )
                                        }

                                        is ContactStatus.Error -> {
                                            Observable.just<EmergencyContactResult>(
                                                EmergencyContactResult.CancelContactFailed(it.title, it.description)
                                            )
                                        }

                                        else -> Observable.empty<EmergencyContactResult>()
                                    }
                                }
                                .doOnNext {
                                    // A successful cancel passes CancelSuccess to processInput.
                                    // That event reloads content in the branch below and stops a
                                    // running countdown through takeUntil.
                                    if (it is EmergencyContactResult.CancelContactSucceeded) {
                                        processInput(EmergencyContactEvent.CancelSuccess)
                                    }
                                }
                                .startWithItem(EmergencyContactResult.CancelInitiated)
                        }
                    }
                },
            events
                .ofType(EmergencyContactEvent.CancelSuccess::class.java)
                .switchMap {
                    // Reloading content resets the button to Default and replaces the
                    // contact-success texts with the fetched ones.
                    emergencyServicesApi.getContent()
                        .map(EmergencyContactResult::ContactContent)
                        .toObservable()
                },
            events
                .ofType(EmergencyContactEvent.StartCancelTimer::class.java)
                .switchMap {
                    // Counts down from 30 to 0, one tick per second
                    val timer = Observable.intervalRange(0, 31, 1, 1, TimeUnit.SECONDS, scheduler)
                        .map { 31L - it }
                        .map { it - 1 }
                    // Each tick is paired with the latest state, and a tick while the button is
                    // not CancelAllowed becomes Empty, which the reducer ignores. The first tick
                    // arrives after one second carrying 30 (31 - 0 - 1), and the 31st arrives
                    // after 31 seconds carrying 0. combineLatest also fires on every state change,
                    // so the same remaining time can be emitted more than once. doAfterTerminate
                    // sends CancelTimerUp when the timer completes. Disposal through takeUntil is
                    // not termination, so a cancelled countdown sends no CancelTimerUp.
                    Observable.combineLatest(
                        timer.doAfterTerminate { processInput(EmergencyContactEvent.CancelTimerUp) },
                        viewState,
                        BiFunction<Long, EmergencyContactState, EmergencyContactResult> { time, state ->
                            if (state.buttonState is ButtonState.CancelAllowed) {
                                // A TimerResult is built only while the button is CancelAllowed,
                                // and the cast in updateStateWithResult relies on that.
                                EmergencyContactResult.TimerResult(remainingTime = time)
                            } else EmergencyContactResult.Empty
                        }
                    ).takeUntil(events.ofType(EmergencyContactEvent.CancelSuccess::class.java))
                },
            events
                .ofType(EmergencyContactEvent.CancelTimerUp::class.java)
                .map { EmergencyContactResult.CancelTimerUp }
        )
    }

    // Only contact failures, cancel outcomes and explicitly triggered effects reach the view as
    // effects. concatMap keeps them in result order, and every other result yields no effect.
    override fun resultsToEffects(results: Observable<EmergencyContactResult>): Observable<EmergencyContactEffect> {
        return results.concatMap {
            when (it) {
                is EmergencyContactResult.ContactFailed ->
                    Observable.just(EmergencyContactEffect.ShowRequestError(it.title, it.description))
                is EmergencyContactResult.CancelContactSucceeded ->
                    Observable.just(EmergencyContactEffect.CancelContactSuccess(it.title, it.description))
                is EmergencyContactResult.CancelContactFailed ->
                    Observable.just(EmergencyContactEffect.ShowCancelError(it.title, it.description))
                is EmergencyContactResult.EffectTriggered ->
                    Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    // Each result returns a copy of the current state, and unlisted results such as Empty return
    // it unchanged. Loading content resets the button to Default. A contact success shows the
    // returned texts, hides the terms and the call button title, and allows cancelling.
    override fun updateStateWithResult(currentState: EmergencyContactState, result: EmergencyContactResult): EmergencyContactState {
        return when (result) {
            is EmergencyContactResult.ContactContent -> currentState.copy(
                isLoading = false,
                headerTitle = result.data.headerTitle,
                headerDescription = result.data.headerDescription,
                terms = result.data.terms,
                poweredBy = result.data.poweredBy,
                initiateCallButtonTitle = result.data.initiateCallButtonTitle,
                buttonState = ButtonState.Default
            )
            is EmergencyContactResult.ContactSucceeded -> currentState.copy(
                headerTitle = result.title,
                headerDescription = result.description,
                terms = null,
                initiateCallButtonTitle = null,
                buttonState = ButtonState.CancelAllowed()
            )
            is EmergencyContactResult.ContactFailed -> currentState.copy(
                buttonState = ButtonState.Default
            )
            is EmergencyContactResult.CancelContactSucceeded -> currentState.copy(
                buttonState = ButtonState.Default
            )
            is EmergencyContactResult.TimerResult -> {
                // Only remainingTime changes, so the isCancelling flag of the current
                // CancelAllowed state carries over across ticks.
                currentState.copy(
                    buttonState = (currentState.buttonState as ButtonState.CancelAllowed).copy(
                        remainingTime = result.remainingTime
                    )
                )
            }
            is EmergencyContactResult.CancelTimerUp -> currentState.copy(buttonState = ButtonState.CancelDisabled)
            is EmergencyContactResult.ContactInitiated -> currentState.copy(buttonState = ButtonState.ContactInProgress)
            is EmergencyContactResult.CancelInitiated -> currentState.copy(
                buttonState = (currentState.buttonState as ButtonState.CancelAllowed).copy(
                    isCancelling = true
                )
            )
            is EmergencyContactResult.CancelContactFailed -> currentState.copy(
                buttonState = (currentState.buttonState as ButtonState.CancelAllowed).copy(
                    isCancelling = false
                )
            )
            else -> currentState
        }
    }

    // Disposes the emergency services API after the base class cleanup when the view model is
    // cleared.
    override fun onCleared() {
        super.onCleared()
        emergencyServicesApi.dispose()
    }
}

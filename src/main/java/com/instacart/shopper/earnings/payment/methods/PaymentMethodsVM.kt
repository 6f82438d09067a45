/*
 * Runs the payment methods screen as an MVI view model. User events become results, results fold
 * into one PaymentMethodsState, and a few results also become one-off effects such as navigation
 * or closing the screen. eventToResults splits the event stream by type and calls the service to
 * load, remove and toggle. It turns failures into error or toast results so the stream keeps
 * running. updateStateWithResult maps the service's screen details into section and row specs
 * whose click and toggle callbacks call processInput, so UI actions come back as new events. A
 * Loading result sets isLoading and every other result clears it.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.organisms.specs.AnnouncementSpec
import com.instacart.events.shoppers.earnings.PaymentMethodsMainLoaded
import com.instacart.shopper.api.ext.errorMessage
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.earnings.payment.methods.data.MethodRow
import com.instacart.shopper.earnings.payment.methods.data.PaymentMethodsServiceApiImpl
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType

import java.util.concurrent.TimeUnit

/**
 * The scheduler is used both to observe events and as the clock of the toggle debounce, so it
 * decides when the 600 ms wait has passed.
 */
class PaymentMethodsVM(
    val serviceApi: PaymentMethodsServiceApiImpl,
    val analyticsApi: PaymentMethodsAnalyticsImpl,
    val scheduler: Scheduler
) : MviVM<PaymentMethodsEvent, PaymentMethodsResult, PaymentMethodsState, PaymentMethodsEffect>(
    PaymentMethodsState()
) {

    /**
     * Merges one branch per event type into a single result stream. Service failures are turned
     * into Error or Toast results inside their branch, so one failed call does not end the merged
     * stream.
     */
    @Suppress("LongMethod")
    override fun eventToResults(eventObservable: Observable<PaymentMethodsEvent>): Observable<PaymentMethodsResult> {
        return eventObservable.observeOn(scheduler)
            .compose { events ->
                Observable.mergeArray(

                    events
                        .ofType<PaymentMethodsEvent.ScreenLoad>()
                        .switchMap { event ->
                            serviceApi.fetchScreenDetails()
                                .toObservable()
                                .map<PaymentMethodsResult> { PaymentMethodsResult.ScreenLoadResult(it) }
                                .compose {
                                    // A silent reload shows no loading state and its error does not close the screen
                                    if (event.silentReload) {
                                        // Because the load branch uses switchMap, a newer
                                        // ScreenLoad cancels a load still in flight, so only the
                                        // latest load reaches state. With forceClose false,
                                        // dismissing this error sends DismissError instead of
                                        // ForceCloseRequest.
                                        it.onErrorReturn { PaymentMethodsResult.Error(it, forceClose = false) }
                                    } else {
                                        // A normal load shows loading first, and a failure
                                        // produces an error whose dismissal closes the screen
                                        // through ForceCloseRequest and the CloseScreen effect.
                                        it.startWithItem(PaymentMethodsResult.Loading())
                                            .onErrorReturn { PaymentMethodsResult.Error(it, forceClose = true) }
                                    }
                                }
                        },

                    events
                        .ofType<PaymentMethodsEvent.RemoveMethod>()
                        .flatMap { event ->
                            serviceApi.removeMethod(event.methodId)
                                .toObservable()
                                .flatMap { results ->
                                    val toast = results.toastMessage?.let { message ->
                                        PaymentMethodsResult.Toast(
                                            toastSpec = ToastEffectSpec(
                                                text = message,
                                                onDismiss = {
                                                    if (results.isFullScreenRefreshNeeded) {
                                                        // The refresh waits for the toast to be dismissed.
                                                        // ScreenLoad(true) is silent, so it shows no loading
                                                        // state and a failure leaves the screen open.
                                                        processInput(PaymentMethodsEvent.ScreenLoad(true))
                                                    }
                                                }
                                            )
                                        )
                                    }
                                    // Without a toast the refresh cannot wait for its dismissal, so reload right away
                                    if (results.isFullScreenRefreshNeeded && toast == null) {
                                        // Here the row is not removed locally; the silent reload
                                        // replaces every section instead. The Loading emitted by
                                        // startWithItem keeps isLoading true until the reload's
                                        // result or error clears it, because a silent reload emits
                                        // no Loading of its own.
                                        processInput(PaymentMethodsEvent.ScreenLoad(true))
                                        Observable.empty()
                                    } else {
                                        // The row is dropped locally by id from every section,
                                        // then the optional toast follows. For example, a response
                                        // with no toast and no refresh emits only
                                        // RemovePaymentMethod, because filterNotNull drops the
                                        // null toast.
                                        Observable.fromIterable(
                                            listOf(
                                                PaymentMethodsResult.RemovePaymentMethod(event.methodId),
                                                toast
                                            ).filterNotNull()
                                        )
                                    }
                                }
                                .onErrorReturn {
                                    // The toast shows the server's error message if there is one,
                                    // else a generic string. Dismissing it starts a non-silent
                                    // reload, which shows loading and closes the screen if that
                                    // reload fails too. Since removals use flatMap, several
                                    // removals can run at once.
                                    PaymentMethodsResult.Toast(
                                        ToastEffectSpec(
                                            text = it.errorMessage?.toTextSpec()
                                                ?: ResourceText(ErrorsR.string.error_something_wrong_try_again),
                                            onDismiss = {
                                                processInput(PaymentMethodsEvent.ScreenLoad(false))
                                            }
                                        )
                                    )
                                }
                                .startWithItem(PaymentMethodsResult.Loading())
                        },

                    events
                        .ofType<PaymentMethodsEvent.UpdateDebitCardResultsReady>()
                        .map {
                            // Confirms a saved debit card. Dismissing the toast reloads the screen
                            // with loading shown, so the new card comes from the server rather
                            // than from local state.
                            PaymentMethodsResult.Toast(
                                toastSpec = ToastEffectSpec(
                                    text = ResourceText(R.string.is_debit_card_saved),
                                    onDismiss = {
                                        processInput(PaymentMethodsEvent.ScreenLoad(false))
                                    }
                                )
                            )
                        },

                    events
                        .ofType<PaymentMethodsEvent.DismissError>()
                        .map { PaymentMethodsResult.DismissError() },

                    events
                        .ofType<PaymentMethodsEvent.OpenDeepLink>()
                        .map { PaymentMethodsResult.EmitEffect(PaymentMethodsEffect.Navigate(it.route)) },

                    events
                        .ofType<PaymentMethodsEvent.ShowSheet>()
                        .map { PaymentMethodsResult.ShowSheet(it.sheet) },

                    events
                        .ofType<PaymentMethodsEvent.ToggleUpdated>()
                        .groupBy { it.methodId }
                        .flatMap { group -> group
                        .debounce(600, TimeUnit.MILLISECONDS, scheduler)
                        .switchMap { event ->
                            serviceApi.toggle(event.methodId, event.newState)
                                .toObservable()
                                .flatMap {
                                    // Toggles are grouped by method id and debounced for 600 ms in
                                    // each group, so different methods wait independently. For
                                    // example, switching one method on, off, then on within 600 ms
                                    // sends one call, with on. Within a group, switchMap cancels a
                                    // toggle call still in flight when a newer debounced toggle
                                    // arrives.
                                    if (it.isFullScreenRefreshNeeded) {
                                        // The silent reload is started as a side effect, and the
                                        // toggle result below is still emitted, so the row updates
                                        // before the reload replaces the sections.
                                        processInput(PaymentMethodsEvent.ScreenLoad(true))
                                    }
                                    // The server's toggle state replaces the row's
                                    // subsectionSelectionSpec. Its callback sends the next change
                                    // back as ToggleUpdated, so it passes through the same
                                    // debounce.
                                    val toggleResult = PaymentMethodsResult.ToggleResult(
                                        methodId = event.methodId,
                                        newState = it.toggle.toToggleState { isChecked ->
                                            processInput(PaymentMethodsEvent.ToggleUpdated(event.methodId, isChecked))
                                        }
                                    )

                                    // Unlike the removal toast, this toast has no onDismiss, so
                                    // dismissing it starts no reload.
                                    val toast =
                                        it.toastMessage?.let { message -> PaymentMethodsResult.Toast(ToastEffectSpec(text = message)) }
                                    Observable.fromIterable(listOf(toggleResult, toast).filterNotNull())
                                }
                                .onErrorReturn {
                                    // On failure the row's spec in state is left unchanged.
                                    // Dismissing the toast reloads the screen, which rebuilds
                                    // every row from the server's data.
                                    PaymentMethodsResult.Toast(
                                        ToastEffectSpec(
                                            text = it.errorMessage?.toTextSpec()
                                                ?: ResourceText(ErrorsR.string.error_something_wrong_try_again),
                                            onDismiss = {
                                                processInput(PaymentMethodsEvent.ScreenLoad(false))
                                            }
                                        )
                                    )
                                }
                                .startWithItem(PaymentMethodsResult.Loading())
                        }
                        },

                    events
                        .ofType<PaymentMethodsEvent.ForceCloseRequest>()
                        .map { PaymentMethodsResult.ForceCloseRequest() }
                )
            }
    }

    @Suppress("LongMethod")
    override fun resultsToEffects(results: Observable<PaymentMethodsResult>): Observable<PaymentMethodsEffect> {
        // Only EmitEffect and ForceCloseRequest produce effects. Toasts, sheets and errors reach
        // the UI through state instead. The when lists every result type without an else, so a new
        // result type must be handled here.
        return results.flatMap {
            when (it) {
                is PaymentMethodsResult.EmitEffect -> Observable.just(it.effect)
                is PaymentMethodsResult.ForceCloseRequest -> Observable.just(PaymentMethodsEffect.CloseScreen())
                is PaymentMethodsResult.Loading,
                is PaymentMethodsResult.Error,
                is PaymentMethodsResult.ScreenLoadResult,
                is PaymentMethodsResult.ToggleResult,
                is PaymentMethodsResult.ShowSheet,
                is PaymentMethodsResult.DismissError,
                is PaymentMethodsResult.Toast,
                is PaymentMethodsResult.RemovePaymentMethod -> Observable.empty()
            }
        }
    }

    /**
     * Each branch copies the current state. Only the Error and ScreenLoadResult branches do more:
     * the first builds a dismissal callback, the second tracks analytics and builds callbacks for
     * rows.
     */
    @Suppress("LongMethod")
    override fun updateStateWithResult(
        currentState: PaymentMethodsState,
        result: PaymentMethodsResult
    ): PaymentMethodsState {
        return when (result) {
            is PaymentMethodsResult.Loading -> return currentState.copy(isLoading = true)

            is PaymentMethodsResult.Error -> currentState.copy(
                isLoading = false,
                errorContentSpec = result.throwable?.toErrorSpec {
                    // If throwable is null, errorContentSpec becomes null and no error is shown.
                    // When it is dismissed, an error from a normal load closes the screen, while
                    // one from a silent reload only clears itself.
                    if (result.forceClose) {
                        processInput(PaymentMethodsEvent.ForceCloseRequest())
                    } else {
                        processInput(PaymentMethodsEvent.DismissError())
                    }
                }
            )

            is PaymentMethodsResult.ForceCloseRequest -> currentState.copy(
                isLoading = false
            )

            is PaymentMethodsResult.DismissError -> currentState.copy(errorContentSpec = null, isLoading = false)

            is PaymentMethodsResult.ToggleResult -> currentState.copy(
                sections = currentState.sections.map { section ->
                    section.copy(methods = section.methods.map { spec ->
                        if (spec.id == result.methodId) {
                            // Every section is searched and only rows whose id matches are
                            // replaced. If no row matches, only isLoading changes.
                            spec.copy(subsectionSelectionSpec = result.newState)
                        } else {
                            spec
                        }
                    })
                },
                isLoading = false
            )

            is PaymentMethodsResult.RemovePaymentMethod -> currentState.copy(
                sections = currentState.sections.map { section ->
                    section.copy(methods = section.methods.filter { it.id != result.methodId })
                },
                isLoading = false
            )

            is PaymentMethodsResult.Toast -> currentState.copy(
                toastEffectSpec = result.toastSpec,
                isLoading = false
            )

            is PaymentMethodsResult.ShowSheet -> currentState.copy(
                sheetDelegate = result.sheet,
                isLoading = false
            )

            is PaymentMethodsResult.ScreenLoadResult -> {
                // This is tracked each time a load result is applied, including silent reloads
                // after a toggle or a removal.
                analyticsApi.eventCollector.track(PaymentMethodsMainLoaded())
                // Sections and the screen footer are replaced as a whole. The toast, sheet and
                // error fields keep their current values.
                currentState.copy(
                    sections = result.details.sections.map { section ->
                        MethodSection(
                            title = section.title,
                            subtitle = section.subtitle,
                            methods = section.methods.map { row ->
                                val rowActionSpec: PaymentMethodRowSpec.Action? = when (val action = row.action) {
                                    is MethodRow.Action.IconAction -> PaymentMethodRowSpec.Action.IconAction(
                                        action.icon,
                                        onClick = action.iconActionHandler(::processInput)
                                    )
                                    is MethodRow.Action.TextAction -> PaymentMethodRowSpec.Action.TextAction(
                                        action.text,
                                        onClick = action.textActionHandler(::processInput)
                                    )
                                    // A row with no action gets no action spec, so it shows no
                                    // action control.
                                    null -> null
                                }

                                // rowSelectionSpec is always null here; the toggle goes through
                                // subsectionSelectionSpec instead.
                                PaymentMethodRowSpec(
                                    id = row.id,
                                    icon = row.icon,
                                    title = row.title,
                                    subtitle = row.subtitle,
                                    action = rowActionSpec,
                                    eyebrow = row.eyebrow?.let {
                                        PaymentMethodRowSpec.EyebrowSpec(
                                            text = it.text,
                                            backgroundColor = it.backgroundColor
                                        )
                                    },
                                    rowSelectionSpec = null,
                                    subsectionSelectionSpec = row.toggle?.let {
                                        // The callback carries the row's id, so a toggle comes
                                        // back as ToggleUpdated and goes through the per-method
                                        // debounce in eventToResults.
                                        it.toToggleState { isChecked ->
                                            processInput(PaymentMethodsEvent.ToggleUpdated(row.id, isChecked))
                                        }
                                    }
                                )
                            },
                            footer = section.footer?.toPayoutFooter(::processInput),
                            banner = section.banner?.let {
                                // Each banner uses the standard background and no trailing slot;
                                // its icon is cast to IconSlot? to serve as the leading icon.
                                AnnouncementSpec.Default(
                                    title = it.title,
                                    text = it.text,
                                    background = AnnouncementSpec.Background.Standard,
                                    leadingIcon = it.icon as IconSlot?,
                                    trailingSlot = null
                                )
                            }
                        )
                    },
                    footer = result.details.footer?.toPayoutFooter(::processInput),
                    isLoading = false
                )
            }

            is PaymentMethodsResult.EmitEffect -> currentState.copy(
                isLoading = false
            )
        }
    }
}

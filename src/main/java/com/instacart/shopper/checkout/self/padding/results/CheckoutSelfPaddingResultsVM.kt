/*
 * Runs one screen as an MVI view model: incoming events become results, each result updates the
 * state, and some results also become one-shot effects. A ScreenLoad event fetches screen details
 * for the batch and order delivery, emitting Loading first and then either ScreenLoad or Error.
 * Button clicks, whether from the UI or from the service callback, are throttled, sent to
 * analytics and routed into a Redirect effect. An error state carries a dismiss action that sends
 * DismissError, which maps to Error(null) and clears the error.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.checkout.self.padding.common.CheckoutSelfPaddingRouterImpl
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlinx.coroutines.rx3.rxSingle

/**
 * batchId and orderDeliveryId go to both the screen-details call and the router, and
 * eventScheduler is used for both event observation and the click throttle's timing.
 */
class CheckoutSelfPaddingResultsVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val orderDeliveryId: Long,
    val serviceApi: GetCheckoutSelfPaddingResultsApiImpl,
    val router: CheckoutSelfPaddingRouterImpl,
    val analytics: CheckoutSelfPaddingAnalyticsImpl,
    val eventScheduler: Scheduler
) : MviVM<CheckoutSelfPaddingResultsEvent, CheckoutSelfPaddingResultsResult, CheckoutSelfPaddingResultsState, CheckoutSelfPaddingResultsEffect>(
    CheckoutSelfPaddingResultsState()
) {

    /**
     * Wraps a throwable in an Error result, which updateStateWithResult turns into an errorSpec
     * with a dismiss action.
     */
    override fun errorResult(error: Throwable): CheckoutSelfPaddingResultsResult =
        CheckoutSelfPaddingResultsResult.Error(error)

    override fun eventToResults(events: Observable<CheckoutSelfPaddingResultsEvent>): Observable<out CheckoutSelfPaddingResultsResult> {

        // Each ofType branch picks one event type out of the same stream, and mergeArray
        // interleaves their results into one stream.
        return events.observeOn(eventScheduler)
            .compose { sharedEvent ->
                Observable.mergeArray(

                    //
                    // ON SCREEN LOAD
                    //

                    sharedEvent.ofType(CheckoutSelfPaddingResultsEvent.ScreenLoad::class.java)
                        .switchMap { event ->
                            val getResultState = rxSingle {
                                // getScreenDetails is called as a suspend function inside
                                // rxSingle, so when switchMap disposes an earlier load because a
                                // newer ScreenLoad arrived, that earlier coroutine is cancelled.
                                serviceApi.getScreenDetails(
                                    batchId = batchId,
                                    orderDeliveryId = orderDeliveryId,
                                    emitter = object : ((CheckoutSelfPaddingResultsServiceEvent) -> Unit) {
                                        // The service can report a button click with a deep link,
                                        // and it is fed back through processInput so it takes the
                                        // same throttled OnButtonClick path as a UI click.
                                        override fun invoke(serviceEvent: CheckoutSelfPaddingResultsServiceEvent) {
                                            when (serviceEvent) {
                                                is CheckoutSelfPaddingResultsServiceEvent.OnButtonClick -> {
                                                    processInput(
                                                        CheckoutSelfPaddingResultsEvent.OnButtonClick(
                                                            deepLink = serviceEvent.deepLink
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )
                            }

                            // concatArray emits Loading before the fetch is subscribed.
                            // onErrorReturn keeps a failed fetch inside this inner stream as an
                            // Error result, so later ScreenLoad events are still handled.
                            Observable.concatArray(
                                Observable.just(CheckoutSelfPaddingResultsResult.Loading()),
                                getResultState.map { response ->
                                    CheckoutSelfPaddingResultsResult.ScreenLoad(response) as CheckoutSelfPaddingResultsResult
                                }.toObservable().onErrorReturn {
                                    CheckoutSelfPaddingResultsResult.Error(it)
                                }
                            )
                        },

                    sharedEvent.ofType(CheckoutSelfPaddingResultsEvent.DismissError::class.java)
                        .map { CheckoutSelfPaddingResultsResult.Error(null) },

                    //
                    // CONTINUE
                    //

                    sharedEvent.ofType(CheckoutSelfPaddingResultsEvent.OnButtonClick::class.java)
                        .throttleLatest(600, TimeUnit.MILLISECONDS, eventScheduler)
                        .switchMap { event ->
                            analytics.trackResults(
                                ResultsEvent.PrimaryAction(
                                    "primary_action",
                                    properties = mapOf("deep_link" to event.deepLink)
                                )
                            )
                            // Each click that passes throttleLatest is tracked and then routed.
                            // The first click passes at once, then at most the latest one per 600
                            // ms window, so clicks at 0, 100 and 300 ms produce routes at 0 and
                            // about 600 ms. switchMap drops a route still pending when a newer
                            // click passes.
                            router.route(
                                batchId = batchId,
                                orderDeliveryId = orderDeliveryId,
                                deepLink = event.deepLink
                            ).map { route ->
                                CheckoutSelfPaddingResultsResult.EffectResult(
                                    CheckoutSelfPaddingResultsEffect.Redirect(
                                        route = route
                                    )
                                ) as CheckoutSelfPaddingResultsResult
                            }.toObservable()
                        }
                )
            }
    }

    /**
     * Only EffectResult yields an effect; Loading, Error and ScreenLoad yield nothing, so they
     * affect state alone.
     */
    override fun resultsToEffects(results: Observable<CheckoutSelfPaddingResultsResult>): Observable<CheckoutSelfPaddingResultsEffect> {
        return results.flatMap { result: CheckoutSelfPaddingResultsResult ->
            when (result) {
                is CheckoutSelfPaddingResultsResult.EffectResult -> {
                    Observable.just(result.effect)
                }

                is CheckoutSelfPaddingResultsResult.Loading,
                is CheckoutSelfPaddingResultsResult.Error,
                is CheckoutSelfPaddingResultsResult.ScreenLoad -> {
                    Observable.empty()
                }
            }
        }
    }

    /**
     * Each branch copies the current state, so fields the result does not touch keep their
     * previous values.
     */
    override fun updateStateWithResult(
        currentState: CheckoutSelfPaddingResultsState,
        result: CheckoutSelfPaddingResultsResult
    ): CheckoutSelfPaddingResultsState =
        when (result) {

            //
            // SCREEN
            //

            is CheckoutSelfPaddingResultsResult.ScreenLoad -> {
                // Loading is cleared and the response fields are copied. Each instruction becomes
                // a row with body-styled text and a leading icon only when the instruction has
                // one.
                currentState.copy(
                    isLoading = false,
                    imageUrl = result.data.centralImageUrl,
                    title = result.data.title,
                    description = result.data.description,
                    instructions = result.data.instructions.map {
                        RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                            leading(
                                label(it.text),
                                option = it.icon?.let { icon ->
                                    DsRowSpec.LeadingOption.Icon(
                                        icon = icon
                                    )
                                })
                        }.build("")
                    },
                    button = result.data.button
                )
            }

            is CheckoutSelfPaddingResultsResult.Error -> {
                // When the throwable is null, as after DismissError, the safe call yields null and
                // the error spec is cleared. Otherwise the spec's dismiss action sends
                // DismissError.
                currentState.copy(
                    isLoading = false,
                    errorSpec = result.throwable?.toErrorSpec {
                        processInput(CheckoutSelfPaddingResultsEvent.DismissError())
                    }
                )
            }

            is CheckoutSelfPaddingResultsResult.Loading -> {
                // Only the loading flag changes, so content already shown stays in the state while
                // a reload runs.
                currentState.copy(
                    isLoading = true,
                )
            }

            is CheckoutSelfPaddingResultsResult.EffectResult -> {
                when (result.effect) {
                    is CheckoutSelfPaddingResultsEffect.Redirect -> {
                        // A redirect keeps the screen in the loading state while navigation
                        // happens.
                        currentState.copy(isLoading = true)
                    }
                }
            }
        }
}

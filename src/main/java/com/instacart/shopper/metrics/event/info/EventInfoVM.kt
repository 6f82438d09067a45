/*
 * Runs the event info screen as an MVI view model: incoming events are split by type into result
 * streams, results are folded into EventInfoState, and some results also become one-off effects.
 * Screen content comes either from models carried by the event or from a lookup by id wrapped in a
 * loading flag, and each model is mapped through the transformer built from the factory.
 * Screenshots make a round trip: a share event sets takeScreenshot, the captured bitmap is saved
 * off the main thread, and success becomes a share effect while failure raises a dismissible
 * toast.
 */
package com.instacart.shopper.metrics.event.info

import android.graphics.Bitmap
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class EventInfoVM(
    private val eventInfoRepo: GetEventInfoImpl,
    private val manageBitmapHelper: ManageBitmapHelper,
    private val analytics: EventInfoAnalyticsImpl,
    private val ioScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
    factory: EventInfoTransformer.Factory,
) : MviVM<EventInfoEvent, EventInfoResult, EventInfoState, EventInfoEffect>(EventInfoState()) {

    /**
     * The transformer receives processInput as a callback, so what it builds can push events back
     * into this view model.
     */
    private val transformer = factory.create(::processInput)

    /**
     * Wraps any throwable in an Error result, which updateStateWithResult turns into isLoading
     * false plus the stored throwable.
     */
    override fun errorResult(throwable: Throwable): EventInfoResult {
        return EventInfoResult.Error(throwable)
    }

    override fun eventToResults(shared: Observable<EventInfoEvent>): Observable<out EventInfoResult> {
        // Each event type gets its own stream and the streams are merged, so results from
        // different event types keep no fixed order relative to each other.
        return Observable.mergeArray(
            shared.ofType(EventInfoEvent.LoadScreen::class.java)
                .switchMap { event ->
                    Observable.just(
                        EventInfoResult.IsLoading(false),
                        EventInfoResult.LoadScreen(list = event.eventInfoServiceModels.map(transformer::transform))
                    )
                },
            shared.ofType(EventInfoEvent.LoadScreenForId::class.java)
                .switchMap { event ->
                    Observable.concatArray(
                        Observable.just(EventInfoResult.IsLoading(true)),
                        rxSingle { eventInfoRepo.getById(event.id) }
                            .retryExponential(1)
                            .flatMapObservable { data ->
                                val card = data.orElse(null)?.let(transformer::transform)
                                // An empty lookup gives a null card, so view_details is tracked
                                // only when a card exists, yet loading still ends and an empty
                                // list is published.
                                if (card != null) {
                                    analytics.analytics.track(
                                        AnalyticsEvent("shopper_recognition", "view_details", card.analyticsProperties)
                                    )
                                }
                                // IsLoading(true) from the concat holds until this emission clears
                                // it together with the list, and switchMap drops a pending lookup
                                // when a newer LoadScreenForId arrives.
                                Observable.just(
                                    EventInfoResult.IsLoading(false),
                                    EventInfoResult.LoadScreen(listOfNotNull(card))
                                )
                            },
                    )
                },
            shared.ofType(EventInfoEvent.TakeScreenshot::class.java)
                .map { event ->
                    analytics.analytics.track(
                        AnalyticsEvent("shopper_recognition", "share_click", event.properties)
                    )
                    // This only sets the takeScreenshot flag; the captured image comes back
                    // separately as a ScreenshotTaken event.
                    EventInfoResult.TakeScreenshot()
                },
            shared.ofType(EventInfoEvent.ScreenshotTaken::class.java)
                .switchMap { event ->
                    Single.fromCallable {
                        // The save runs on ioScheduler and its result is observed on
                        // mainThreadScheduler; because of switchMap, a newer bitmap discards the
                        // result of an unfinished earlier save.
                        manageBitmapHelper.handleBitmapSync(event.bitmap,
                            Bitmap.CompressFormat.PNG)
                    }
                        .subscribeOn(ioScheduler)
                        .observeOn(mainThreadScheduler)
                        .map { result ->
                            if (result.isPresent) {
                                // The saved value carries the uri and mimeType that
                                // resultsToEffects turns into a Share effect.
                                EventInfoResult.ScreenshotTaken(result.value())
                            } else {
                                // An empty result is reported the same way as a thrown error, so
                                // both paths end in the toast.
                                EventInfoResult.ScreenshotFailed()
                            }
                        }
                        .toObservable()
                        // Any failure while saving the bitmap is reported as a failed screenshot
                        .onErrorReturnItem(EventInfoResult.ScreenshotFailed())
                },
            shared.ofType(EventInfoEvent.ToastDismissed::class.java)
                .map {
                    // Clears the failure toast from state; the toast's own action sends the event
                    // that leads here.
                    EventInfoResult.ToastDismissed()
                },
            shared.ofType(EventInfoEvent.EventInfoViewed::class.java)
                .map { event ->
                    analytics.analytics.track(
                        AnalyticsEvent("shopper_recognition", "view", event.properties)
                    )
                    // NoOp changes neither state nor effects; it falls through to the else
                    // branches below.
                    EventInfoResult.NoOp()
                },
            shared.ofType(EventInfoEvent.Deeplink::class.java)
                .map { EventInfoResult.Effect(EventInfoEffect.RouteTo(Route.DeepLink(it.deeplink))) },
            shared.ofType(EventInfoEvent.Finish::class.java)
                .map { EventInfoResult.Effect(EventInfoEffect.Finish()) },
        )
    }

    override fun resultsToEffects(shared: Observable<EventInfoResult>): Observable<out EventInfoEffect> {
        // concatMap keeps effects in result order, and only Effect and ScreenshotTaken results
        // emit anything.
        return shared.concatMap { result ->
            when (result) {
                is EventInfoResult.Effect -> Observable.just(result.effect)
                is EventInfoResult.ScreenshotTaken -> Observable.just(EventInfoEffect.Share(result.uri, result.mimeType))
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(oldState: EventInfoState, result: EventInfoResult): EventInfoState {
        // A pure fold of one result into the previous state; the Error case leaves spec untouched,
        // so any cards already shown stay visible.
        return when (result) {
            is EventInfoResult.IsLoading -> oldState.copy(isLoading = result.isLoading)
            is EventInfoResult.LoadScreen -> oldState.copy(spec = result.list)
            is EventInfoResult.TakeScreenshot -> oldState.copy(takeScreenshot = true)
            is EventInfoResult.ScreenshotTaken -> oldState.copy(takeScreenshot = false)
            is EventInfoResult.ScreenshotFailed -> oldState.copy(takeScreenshot = false, toastEffectSpec = ToastEffectSpec(
                message = ResourceText(R.string.error_something_wrong_try_again),
                actionLabel = ResourceText(com.instacart.shopper.core.utils.android.R.string.text_dismiss),
                toastResult = {
                    processInput(EventInfoEvent.ToastDismissed())
                }
            ))
            is EventInfoResult.ToastDismissed -> oldState.copy(toastEffectSpec = null)
            is EventInfoResult.Error -> oldState.copy(isLoading = false, throwable = result.throwable)
            else -> oldState
        }
    }
}

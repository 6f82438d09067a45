/*
 * Turns inbox message detail events into results, state and one-off effects through the ISMviVM
 * pipeline. A load event records the message id for analytics, marks the message read, then
 * fetches it and wraps the response as Loading, Content or Error results. The id stored on the
 * analytics object is shared by the later click-through, CTA and viewed events, so those track
 * whichever id the latest load recorded. updateStateWithResult folds results into state, while
 * resultsToEffects turns click results into navigation, close or error effects.
 */
package com.instacart.telvaren.inbox.detail

import android.content.res.Resources
import com.instacart.telvaren.inbox.asInboxDateString
import com.instacart.telvaren.inbox.service.InboxRepoImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_featuresinbox
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.dataOrError
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISLce.Error
import com.telvaren.mvi.ISLce.Loading
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class InboxMessageDetailVM(
    val resources: Resources,
    val repo: InboxRepoImpl,
    val analytics: InboxDetailAnalytics
) : ISMviVM<InboxMessageDetailEvent, InboxMessageDetailResult, InboxMessageDetailState, InboxMessageDetailEffect>(
    InboxMessageDetailState()
) {

    /**
     * Holds the fire-and-forget markRead subscriptions so onCleared can cancel any still running.
     */
    val disposables = CompositeDisposable()

    /**
     * Each event type gets its own branch, and mergeArray interleaves their outputs into one
     * result stream.
     */
    override fun eventToResults(events: Observable<InboxMessageDetailEvent>): Observable<ISLce<InboxMessageDetailResult>> {
        return Observable.mergeArray(
            events.ofType(LoadMessageDetailEvent::class.java)
                .map { it.id.toLong() }
                .doOnNext { id ->
                    analytics.id = id
                    // The markRead call is subscribed on its own, outside the returned stream, so
                    // its failure is only logged and never blocks or fails the detail load.
                    val completable = repo.endpoint.markRead(id)
                    // Prefer the inbox team's logger, fall back to the default one
                    val team = Codeowner_featuresinbox.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    // Only errors are handled; completion needs no action.
                    completable
                        .subscribeBy(onError = logger::w)
                        .addTo(disposables)
                }
                .switchMap {
                    // switchMap drops an in-flight fetch when a newer load event arrives, so only
                    // the latest message reaches state.
                    repo.endpoint.message(it)
                        .toObservable()
                        .dataOrError()
                        .map {
                            // A Cta is built only when both link and text are present; a message
                            // with a link but no text, for example, shows no CTA.
                            LoadMessageDetailResult(
                                title = it.subject,
                                subtitle = it.sentAt.asInboxDateString(resources),
                                body = it.bodyHtml,
                                cta = if (it.ctaLink != null && it.ctaText != null) Cta(
                                    it.ctaText,
                                    it.ctaLink
                                ) else null
                            )
                        }
                        .map<ISLce<InboxMessageDetailResult>> { Content(it) }
                        .onErrorReturn { Error(throwable = it) }
                        .startWithItem(Loading())
                },
            events.ofType(HelpClickEvent::class.java).map { Content(HelpClickResult) },
            events.ofType(CloseClickEvent::class.java).map { Content(CloseClickResult) },
            events.ofType(MessageClickThroughEvent::class.java)
                .doOnNext {
                    // Click-throughs are only tracked; switching to an empty Observable means they
                    // emit no result and leave state unchanged.
                    analytics.analyticsApi.track(
                        AnalyticsEvent(
                            "inbox_message", "message_click_through", properties = mapOf(
                                "message_id" to analytics.id,
                                "link" to it.url
                            )
                        )
                    )
                }
                .switchMap { Observable.empty<ISLce<InboxMessageDetailResult>>() },
            events.ofType(CtaClickEvent::class.java)
                .doOnNext {
                    // The CTA click is tracked before its result is emitted, and the result
                    // carries the CTA on to become a deep-link route effect.
                    analytics.analyticsApi.track(
                        AnalyticsEvent(
                            "inbox_message", "message_cta_click", properties = mapOf(
                                "message_id" to analytics.id
                            )
                        )
                    )
                }
                .map { Content(CtaClickResult(it.cta)) }
        )
    }

    override fun onCleared() {
        // Tracking comes first so the viewed event is sent while the stored id and elapsed time
        // are still at hand.
        analytics.analyticsApi.track(
            AnalyticsEvent(
                "inbox_message", "message_viewed", properties = mapOf(
                    "message_id" to analytics.id,
                    "elapsed_time" to analytics.elapsedTime.duration(TimeUnit.MILLISECONDS).toLong()
                )
            )
        )
        // Cancels any pending markRead calls before the parent class tears down.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Error only clears the loading flag, so previously loaded content stays visible; click
     * results return the state unchanged.
     */
    override fun updateStateWithResult(state: InboxMessageDetailState, result: ISLce<InboxMessageDetailResult>) =
        when (result) {
            is Loading -> state.copy(loading = true)
            is Error -> state.copy(loading = false)
            is Content -> when (val packet = result.contentPacket as InboxMessageDetailResult) {
                is LoadMessageDetailResult -> state.copy(
                    loading = false,
                    title = packet.title,
                    subtitle = packet.subtitle,
                    body = packet.body,
                    cta = packet.cta
                )
                is CtaClickResult, CloseClickResult, HelpClickResult -> state
            }
        }

    /**
     * switchMap here yields at most one effect per result, and loads produce none.
     */
    override fun resultsToEffects(results: Observable<ISLce<InboxMessageDetailResult>>): Observable<InboxMessageDetailEffect> = results.switchMap {
        when (it) {
            is Loading -> Observable.empty<InboxMessageDetailEffect>()
            is Error -> Observable.just(ErrorEffect(it.throwable!!))
            is Content -> when (val result = it.contentPacket as InboxMessageDetailResult) {
                is LoadMessageDetailResult -> Observable.empty<InboxMessageDetailEffect>()
                // Opens the help center with "inbox" passed as the screen argument.
                HelpClickResult -> Observable.just(
                    RouteEffect(
                        Route.HelpCenter.Screen("inbox")
                    )
                )
                CloseClickResult -> Observable.just(CloseClickEffect)
                is CtaClickResult -> Observable.just(RouteEffect(Route.DeepLink(result.cta)))
            }
        }
    }
}

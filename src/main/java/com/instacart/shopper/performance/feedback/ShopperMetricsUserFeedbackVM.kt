/*
 * Drives the shopper feedback screen as an MVI view model. Incoming events become ISLce-wrapped
 * results, results are folded into ShopperMetricsUserFeedbackViewState, and EffectResult contents
 * are split out as one-off effects. Loading the screen fetches user feedback from the metrics repo
 * and turns it into a list of sections. Back and help clicks leave state alone and only emit close
 * or navigate effects; the help click also sends an analytics event. State starts from the default
 * view state, which is already loading.
 */
package com.instacart.shopper.performance.feedback

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.performance.data.ISQualityFocusedShopperMetricsRepoApi
import com.instacart.shopper.performance.view.ShopperMetricsSection
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class ShopperMetricsUserFeedbackVM(
        val metricsApi: ISQualityFocusedShopperMetricsRepoApi,
        val analyticsApi: ISAnalyticsApi,
        val analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl,
        val translator: ShopperMetricsUserFeedbackTranslator
)  : ISMviVM<ShopperMetricsUserFeedbackEvent, Result, ShopperMetricsUserFeedbackViewState, ShopperMetricsUserFeedbackEffect>(
    ShopperMetricsUserFeedbackViewState()
) {
  override fun eventToResults(event: Observable<ShopperMetricsUserFeedbackEvent>): Observable<ISLce<Result>> {
        // switchMap drops any in-flight request when a new LoadScreenEvent arrives, so only the
        // latest fetch can update state.
        val loadScreen = event.ofType(ShopperMetricsUserFeedbackEvent.LoadScreenEvent::class.java)
                .switchMap {
                    // The onErrorReturn sits inside switchMap, so a failed fetch becomes an
                    // ISLce.Error and the outer event stream keeps running.
                    val single = metricsApi.getUserFeedback()
                            .map<Result> { Result.LoadScreenResult(it) }
                            .map<ISLce<Result>> { ISLce.Content(it) }
                    // Emit a loading state first, then the content, or an error if the request fails
                    return@switchMap Observable.concat<ISLce<Result>>(
                            Observable.just<ISLce<Result>>(ISLce.Loading()),
                            single.toObservable()
                    ).onErrorReturn { ISLce.Error(null, it, null, null) }
                }

        val backEvent = event.ofType(ShopperMetricsUserFeedbackEvent.ClickBackEvent::class.java)
                .map { ISLce.Content(Result.EffectResult(ShopperMetricsUserFeedbackEffect.CloseScreenEffect) as Result) }

        val helpEvent = event.ofType(ShopperMetricsUserFeedbackEvent.ClickHelpEvent::class.java)
                .map {
                    // Tracking runs inside map, so the analytics event is sent once per help
                    // click, just before the navigate effect.
                    analyticsApi.track(
                            ISAnalyticsDataBuilder("shopper.metrics.feedback.help_button.click")
                    )
                    return@map ISLce.Content(Result.EffectResult(ShopperMetricsUserFeedbackEffect.NavigateToHelpEffect(ISHelpCenterScreen.Metrics.Feedback)) as Result)
                }

        // Results from the three streams interleave in the order their events arrive.
        return Observable.mergeArray<ISLce<Result>>(loadScreen, backEvent, helpEvent)
    }


  override fun resultsToEffects(
        result: Observable<ISLce<Result>>
    ): Observable<ShopperMetricsUserFeedbackEffect> {
        // Loading and Error are dropped here, and LoadScreenResult contents yield nothing, so
        // effects come only from back and help clicks, in order.
        return result.ofType(ISLce.Content::class.java)
                .concatMap { content ->
                    val packet = content.contentPacket as Result
                    if (packet is Result.EffectResult) {
                        return@concatMap Observable.just(packet.effect)
                    }
                    return@concatMap Observable.empty<ShopperMetricsUserFeedbackEffect>()
                }
    }

  override fun updateStateWithResult(
        currentState: ShopperMetricsUserFeedbackViewState,
        result: ISLce<Result>
    ): ShopperMetricsUserFeedbackViewState {
        // A LoadScreenResult replaces the whole state. Loading and Error only change flags, and
        // Error sets hasError only while no sections exist, so earlier content stays visible after
        // a failed reload.
        return when (result) {
            is ISLce.Content -> {
                when (val packet = result.contentPacket as Result) {
                    is Result.LoadScreenResult -> {
                        val data = packet.data
                        val comments = mutableListOf<ShopperMetricsSection>()
                        // An empty comment list still gets a NoComment placeholder after the
                        // subheader.
                        if (data.comments.isEmpty()) {
                            comments.add(ShopperMetricsSection.NoComment)
                        } else {
                            // Three comments give Divider, C1, Divider, C2, Divider, C3, which
                            // makes seven sections once the subheader is added.
                            comments.add(ShopperMetricsSection.Divider)
                            data.comments.forEachIndexed { index, comment ->
                                comments.add(ShopperMetricsSection.Comment(comment.rating, comment.date, comment.comment))
                                // Dividers go between comments, not after the last one
                                if (index < data.comments.size - 1) {
                                    comments.add(ShopperMetricsSection.Divider)
                                }
                            }
                        }
                        // The subheader, carrying the last update text, always comes first.
                        val items = listOf<ShopperMetricsSection>(
                                ShopperMetricsSection.Subheader(description = data.lastUpdate),
                                *comments.toTypedArray()
                        )
                        // Built fresh rather than copied from currentState, so isLoading is
                        // cleared.
                        ShopperMetricsUserFeedbackViewState(
                                sections = items,
                                isLoading = false,
                                hasError = items.isEmpty()
                        )
                    }
                    else -> currentState
                }
            }
            is ISLce.Loading -> currentState.copy(isLoading = true, hasError = false)
            is ISLce.Error -> currentState.copy(
                    isLoading = false, hasError = currentState.sections.isEmpty()
            )
        }
    }
}

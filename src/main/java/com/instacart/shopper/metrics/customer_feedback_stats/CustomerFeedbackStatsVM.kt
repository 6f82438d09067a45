/*
 * Turns screen events into results, then results into effects and state. A LoadEvent calls the
 * stats API on the repo's dispatcher and maps the response into CustomerFeedbackStats, giving
 * LoadResult or LoadFailed. Clicks map straight to results, and help clicks are also tracked.
 * resultsToEffects makes close or route effects from click results, and updateStateWithResult
 * folds load outcomes into the state.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.metrics.MetricsNotAvailable
import com.instacart.shopper.metrics.toDeeplinkAction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route

import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsRequest

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.rx3.rxSingle

class CustomerFeedbackStatsVM(
    val repo: CustomerFeedbackStatsRepoImpl,
    val analytics: CustomerFeedbackStatsAnalyticsImpl
) : MviVM<MviEvent, MviResult, CustomerFeedbackStatsState, MviEffect>(CustomerFeedbackStatsState()) {
    /**
     * Each event type has its own branch; the branches are merged, so events of other types
     * produce nothing.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
        val load = events.ofType(CustomerFeedbackStatsEvent.LoadEvent::class.java)
            .switchMap {
                // Runs the suspending call on the repo's dispatcher and emits the mapped stats
                // once.
                return@switchMap rxSingle(repo.ioCoroutineDispatcher) {
                    val data = repo.api.GetCustomerFeedbackStats(GetCustomerFeedbackStatsRequest())

                    // Sections and their items are copied one for one, in order.
                    val mappedSections = data.sections.map {
                        CustomerFeedbackStats.Section(
                            title = it.title,
                            items = it.items.map {
                                CustomerFeedbackStats.Section.Item(
                                    iconName = it.icon_name,
                                    label = it.label,
                                    value = it.value_
                                )
                            }
                        )
                    }

                    // A missing metric_not_available or action leaves the matching field null.
                    val mappedNotAvailable = data.metric_not_available?.let {
                        MetricsNotAvailable(title = it.title, description = it.description)
                    }

                    CustomerFeedbackStats(
                        title = data.title,
                        description = data.description,
                        sections = mappedSections,
                        lastUpdated = data.last_updated,
                        metricsNotAvailable = mappedNotAvailable,
                        deeplinkAction = data.action?.toDeeplinkAction()
                    )
                }
                    .toObservable()
                    .map<CustomerFeedbackStatsResult> {
                        // Errors from the call or the mapping become LoadFailed instead of ending
                        // the stream, so later LoadEvents still load.
                        CustomerFeedbackStatsResult.LoadResult(it)
                    }
                    .onErrorReturnItem(CustomerFeedbackStatsResult.LoadFailed())
            }

        val helpClick = events.ofType(CustomerFeedbackStatsEvent.HelpClickEvent::class.java)
            .map {
                // Tracking happens once per help tap, before the result is emitted.
                analytics.analyticsApi.track(AnalyticsEvent("help_center_tapped"))
                CustomerFeedbackStatsResult.HelpClickResult()
            }

        val backClick = events.ofType(CustomerFeedbackStatsEvent.BackClickEvent::class.java)
            .map { CustomerFeedbackStatsResult.BackClickResult() }

        val deeplinkClick = events.ofType(CustomerFeedbackStatsEvent.DeeplinkClickEvent::class.java)
            .map { CustomerFeedbackStatsResult.DeeplinkClickResult(it.deeplink) }

        return Observable.mergeArray(
            load,
            helpClick,
            backClick,
            deeplinkClick
        )
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        // Load outcomes yield no effect; back closes, help routes to the help-center screen with
        // two fixed identifiers, and a deeplink click routes to its string.
        return results.switchMap {
            // The cast throws ClassCastException for any result of another MviResult type.
            return@switchMap when (val result = it as CustomerFeedbackStatsResult) {
                is CustomerFeedbackStatsResult.LoadResult, is CustomerFeedbackStatsResult.LoadFailed -> Observable.empty()
                is CustomerFeedbackStatsResult.BackClickResult ->
                    Observable.just(CustomerFeedbackStatsEffect.CloseEffect())

                is CustomerFeedbackStatsResult.HelpClickResult ->
                    Observable.just(
                        CustomerFeedbackStatsEffect.RouteEffect(
                            Route.HelpCenter.Screen("shopper_metrics_" + "customer_feedback_stats", "how_am_i_doing")
                        )
                    )

                is CustomerFeedbackStatsResult.DeeplinkClickResult ->
                    Observable.just(
                        CustomerFeedbackStatsEffect.RouteEffect(Route.DeepLink(result.deeplink))
                    )
            }
        }
    }

    /**
     * Delegates to the private extension below.
     */
    override fun updateStateWithResult(state: CustomerFeedbackStatsState, result: MviResult): CustomerFeedbackStatsState = state.updateStateWithResult(result)

    /**
     * The extension has the same JVM signature as the override, so it needs its own JVM name.
     */
    @JvmName("updateStateWithResultOf")
    private fun CustomerFeedbackStatsState.updateStateWithResult(result: MviResult): CustomerFeedbackStatsState {
        // Both load outcomes clear loading; a failure also drops earlier data and shows the error,
        // a success clears the error, and click results leave the state unchanged.
        return when (val feedbackResult = result as CustomerFeedbackStatsResult) {
            is CustomerFeedbackStatsResult.LoadFailed -> copy(isLoading = false, showError = true, data = null)
            is CustomerFeedbackStatsResult.LoadResult -> copy(isLoading = false, showError = false, data = feedbackResult.content)
            is CustomerFeedbackStatsResult.BackClickResult, is CustomerFeedbackStatsResult.HelpClickResult,
            is CustomerFeedbackStatsResult.DeeplinkClickResult -> this
        }
    }
}

/*
 * Turns weekly-adjustment screen events into navigation, tab changes and earnings loads. Each
 * event arrives through accept, is passed to processInput, and is mapped in eventToResults to an
 * ISLce-wrapped result, with most mappings also recording an analytics event. The results then
 * take two paths: resultsToEffects emits one-shot effects (navigation, back, errors) and
 * updateStateWithResult folds results into the screen state. The state starts with loading set to
 * true, so the screen shows as loading until the first load result arrives.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType

class WeeklyAdjustmentVM(
    val earningsEndpoint: EarningsEndpoint,
    val earningsAnalytics: TaskPlatformRouletteImpl,
) : ISMviVM<WeeklyAdjustmentEvent, WeeklyAdjustmentResult, WeeklyAdjustmentState, WeeklyAdjustmentEffect>(
    initialState = WeeklyAdjustmentState(loading = true)
), Consumer<WeeklyAdjustmentEvent> {

    /**
     * Lets UI code push events straight into the view model's input stream, since the class is
     * itself an RxJava Consumer.
     */
    override fun accept(event: WeeklyAdjustmentEvent) {
        processInput(event)
    }

    /**
     * Gives each event type its own branch and merges the branches into one result stream.
     */
    override fun eventToResults(events: Observable<WeeklyAdjustmentEvent>) = Observable.mergeArray(
        events
            .ofType<WeeklyAdjustmentEvent.Back>()
            .map { ISLce.Content(WeeklyAdjustmentResult.Back()) },

        events
            .ofType<WeeklyAdjustmentEvent.HelpCenter>()
            .map {
                // Only the exact jurisdiction value "bc_esa_jurisdiction" picks the BC ESA help
                // page; any other value, including null, falls back to the general
                // weekly-adjustment page.
                val screen = if (it.jurisdiction == "bc_esa_jurisdiction") {
                    ISHelpCenterScreen.Earnings.BCESAWeeklyAdjustment
                } else {
                    ISHelpCenterScreen.Earnings.WeeklyAdjustment
                }

                earningsAnalytics.track(AnalyticsEvent("earnings_weekly_adjustment.help_center_tapped", null, emptyMap(), 6))

                ISLce.Content(WeeklyAdjustmentResult.Navigate(Route.HelpCenter.Screen(screen)))
            },

        events
            .ofType<WeeklyAdjustmentEvent.LearnMore>()
            .map { event ->
                earningsAnalytics.track(
                    AnalyticsEvent(
                        "earnings_weekly_adjustment.learn_more_tapped",
                        null,
                        mapOf(
                            "url" to event.url
                        ),
                        6
                    )
                )

                // The learn-more branch and the deep-link branch build the same Navigate result
                // and differ only in the analytics event name.
                ISLce.Content(
                    WeeklyAdjustmentResult.Navigate(Route.DeepLink(event.url))
                )
            },

        events
            .ofType<WeeklyAdjustmentEvent.DeepLink>()
            .map {
                earningsAnalytics.track(
                    AnalyticsEvent(
                        "earnings_weekly_adjustment.deeplink_tapped",
                        null,
                        mapOf(
                            "url" to it.url
                        ),
                        6
                    )
                )

                ISLce.Content(WeeklyAdjustmentResult.Navigate(Route.DeepLink(it.url)))
            },

        events
            .ofType<WeeklyAdjustmentEvent.SelectTab>()
            .map {
                earningsAnalytics.track(
                    AnalyticsEvent(
                        "earnings_weekly_adjustment.tab_tapped",
                        null,
                        mapOf(
                            "tab_index" to it.selectedTab,
                            "tab_name" to it.selectedTabName
                        ),
                        6
                    )
                )

                // Only the tab index is carried into the result; the tab name is used for
                // analytics alone.
                ISLce.Content(WeeklyAdjustmentResult.SelectTab(it.selectedTab))
            },

        events
            .ofType<WeeklyAdjustmentEvent.ScreenLoad>()
            .switchMap { event ->
                val args = event.args
                // Using as? means a missing argument or one that is not a String becomes null
                // instead of throwing.
                val dateRange = args["date_range"] as? String
                val jurisdiction = args["jurisdiction"] as? String

                // Jurisdiction adjustments are loaded by date range or, failing that, by batch id
                val weeklyAdjustmentApi = when {
                    event.pathSegments.contains("jurisdiction_adjustment") -> {
                        val start = args["start"] as? String
                        val end = args["end"] as? String
                        val batchId = (args["batch_id"] as? String)?.toLongOrNull()

                        when {
                            // Both start and end must be non-blank to use the date-range call. For
                            // example, with start "a", end "" and batch_id "42", the batch call is
                            // made with 42.
                            start.isNotBlankNorNull() && end.isNotBlankNorNull() ->
                                earningsEndpoint.getJurisdictionAdjustmentDateRange(
                                    dateStart = start!!,
                                    dateEnd = end!!,
                                )
                            // A batch_id that does not parse as a Long, such as "abc", becomes
                            // null here, which leads to the exception when start or end is also
                            // unusable.
                            batchId != null ->
                                earningsEndpoint.getJurisdictionAdjustmentBatch(batchId)
                            else -> throw UnhandlableJurisdictionAdjustmentQueryParamsException(args)
                        }
                    }
                    else -> {
                        // A blank or missing date_range loads the current week; jurisdiction is
                        // passed on in either call and may be null.
                        if (dateRange.isNotBlankNorNull()) {
                            earningsEndpoint.getPastWeekAdjustment(dateRange!!, jurisdiction)
                        } else {
                            earningsEndpoint.getCurrentWeekAdjustment(jurisdiction)
                        }
                    }
                }

                // onErrorReturn turns a failed request into an Error value, so the failure reaches
                // the state and effect handlers as data rather than as a stream error.
                val scrLd = weeklyAdjustmentApi.map<ISLce<WeeklyAdjustmentResult>> { result ->
                        ISLce.Content(WeeklyAdjustmentResult.ScreenLoad(result.data))
                        }
                        .onErrorReturn { t -> ISLce.Error(throwable = t) }

                // Loading is emitted before the request's result. Because switchMap is used, a new
                // ScreenLoad discards the result of any load still in flight.
                Observable.concatArray(Observable.just(ISLce.Loading()), scrLd)
            }


    )

    /**
     * concatMap keeps effects in the same order as their results; ScreenLoad and SelectTab results
     * produce no effect.
     */
    override fun resultsToEffects(results: Observable<ISLce<WeeklyAdjustmentResult>>) =
        results.concatMap {
            when(it) {
                is ISLce.Loading -> Observable.empty()
                is ISLce.Error -> Observable.just(WeeklyAdjustmentEffect.Error(it.throwable))
                is ISLce.Content -> when(val result = it.content()){
                    is WeeklyAdjustmentResult.Navigate -> Observable.just(WeeklyAdjustmentEffect.Navigate(result.route))
                    is WeeklyAdjustmentResult.Back -> Observable.just(WeeklyAdjustmentEffect.Back())
                    else -> Observable.empty()
                }
            }
        }

    /**
     * An Error result clears the loading flag but keeps any weekly adjustment already shown. A
     * Loading result returns the state unchanged.
     */
    override fun updateStateWithResult(state: WeeklyAdjustmentState, result: ISLce<WeeklyAdjustmentResult>) = when(result) {
        is ISLce.Loading -> state
        is ISLce.Error -> state.copy(loading = false)
        is ISLce.Content -> when(val content = result.content()) {
            is WeeklyAdjustmentResult.ScreenLoad ->
                state.copy(loading = false, weeklyAdjustment = content.weeklyAdjustment)
            is WeeklyAdjustmentResult.SelectTab ->
                state.copy(selectedTab = content.selectedTab)
            else -> state
        }
    }
}

/*
 * Turns peak pay UI events into results, folds each result into PeakPayState, and forwards effect
 * results as one-off effects. A load event switches to the latest repository fetch and can emit a
 * loading screen first. Tab, day and weekly-chart taps become results that rewrite selected
 * indices inside the "tabs" and "tabs_sections" section maps of loaded content. The content built
 * from repository data gets processInput as its callback, so UI inputs re-enter this same
 * pipeline. errorResult wraps a stream error as an Error effect result, which the reducer turns
 * into an error screen.
 */
package com.instacart.shopper.earnings.peak.pay

import com.instacart.shopper.earnings.peak.pay.analytics.PeakPayAnalytics
import com.instacart.shopper.earnings.peak.pay.analytics.Property
import com.instacart.shopper.earnings.peak.pay.analytics.TabType
import com.instacart.shopper.earnings.peak.pay.deeplinks.ChangeZoneRoute
import com.instacart.shopper.earnings.peak.pay.repository.OpportunitiesRepoImpl
import com.instacart.shopper.earnings.peak.pay.ui.ScreenState
import com.instacart.shopper.earnings.peak.pay.ui.SectionState
import com.instacart.shopper.earnings.peak.pay.ui.toScreenState
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_peak_payimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.DefaultIntentProvider
import io.reactivex.rxjava3.core.Observable

class PeakPayVM(
  private val repo: OpportunitiesRepoImpl,
  private val analytics: PeakPayAnalytics,
  private val intentProvider: DefaultIntentProvider
) : MviVM<PeakPayEvent, PeakPayResult, PeakPayState, PeakPayEffect>(PeakPayState()) {

  /**
   * Recomputed on every access: it uses the team logger when CODEOWNER is non-null and expects
   * teamTimberLoggers to hold that team, otherwise the plain TimberLogger.
   */
  private val logger: Logger
    get() {
      val team = Codeowner_sharedshopper_earnings_peak_payimpl.CODEOWNER
      return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

  // Returns the section stored under [key] if it has type [T]; logs a warning otherwise.
  private inline fun <reified T : SectionState> Map<String, SectionState>.findSection(key: String): T? {
    val section = this[key]
    // A missing key also lands here, since null is not a T, so the warning then reports a null
    // current type and the function returns null.
    if (section !is T) {
      logger.w("PeakPay: Wrong type for $key. Current:${section?.javaClass}. Expected ${T::class.java}")
    }
    return section as? T
  }

  /**
   * The override only delegates to the private extension below, which does the work.
   */
  override fun eventToResults(events: Observable<PeakPayEvent>): Observable<out PeakPayResult> = events.eventToResults()

  /**
   * The JvmName keeps the extension's JVM signature apart from the override with the same
   * parameter. Each event type is mapped on its own and merged. A weekly chart bar click emits two
   * results in order: a switch to tab 1 without tab analytics, then a day selection credited to
   * the weekly chart.
   */
  @JvmName("eventToResultsOf")
  private fun Observable<PeakPayEvent>.eventToResults(): Observable<out PeakPayResult> =
    Observable.merge(listOf(
      ofType(PeakPayEvent.LoadScreenEvent::class.java).switchMap { event ->
        repo.getOpportunities(zoneId = event.zoneId)
          .map { overview ->
            val selectedTabIndex = if (event.dayIndex != null) 1 else 0
            // switchMap above drops an in-flight fetch when a newer load event arrives. A given
            // dayIndex opens tab 1 with that day selected, and without one the screen opens on tab
            // 0.
            PeakPayResult.LoadScreenResult(content = overview.toScreenState(
              tabIndex = selectedTabIndex,
              selectedDayIndex = event.dayIndex,
              onEvent = { input -> processInput(input) }
            )).also {
              // Tracked on every successful fetch, once the result is built and before it is
              // emitted.
              analytics.track("zone_data_updated", mapOf(Property.ZoneId to overview.zoneId))
            }
          }
          .toObservable()
          .let { observable ->
            if (event.refresh) {
              // On refresh the loading screen is emitted first, and concatArray keeps the fetched
              // result after it.
              Observable.concatArray(
                Observable.just(PeakPayResult.LoadScreenResult(ScreenState.LoadingState())), observable
              )
            } else observable
          }
      },
      ofType(PeakPayEvent.ChangeZoneEvent::class.java).map { event ->
        analytics.track("change_zone_tapped", emptyMap())
        // The current zone id goes into the route as "zone_id". Wrapping it in EffectResult lets
        // the reducer leave state untouched while resultsToEffects forwards the effect.
        PeakPayEffect.ChangeZoneEffect(
          intentProvider.intentFor(
            ChangeZoneRoute(
              host = "earnings",
              path = "peak_pay/change_zone",
              queryParams = listOf("zone_id" to event.zoneId.toString())
            )
          )
        )
      }.map { PeakPayResult.EffectResult(it) },
      ofType(PeakPayEvent.ClickTabEvent::class.java).map { event ->
        PeakPayResult.ChangeTabResult(
          index = event.index,
          logEvent = true
        )
      },
      ofType(PeakPayEvent.SelectDayEvent::class.java).map { event ->
        PeakPayResult.ChangeDaySelectorResult(
          index = event.index,
          eventSource = PeakPayResult.ChangeDaySelectorResult.EventSource.DaySelector
        )
      },
      ofType(PeakPayEvent.ClickWeeklyChartBarEvent::class.java).flatMap { event ->
        Observable.just(
          PeakPayResult.ChangeTabResult(
            index = 1,
            logEvent = false
          ),
          PeakPayResult.ChangeDaySelectorResult(
            index = event.dayIndex,
            eventSource = PeakPayResult.ChangeDaySelectorResult.EventSource.WeeklyChart
          )
        )
      }
    ))

  /**
   * Only EffectResult yields an effect; every other result maps to an empty stream, and concatMap
   * keeps effects in result order.
   */
  override fun resultsToEffects(results: Observable<PeakPayResult>): Observable<PeakPayEffect> = results.resultsToEffects()

  /**
   * Renamed for the same JVM signature reason as the other private extensions.
   */
  @JvmName("resultsToEffectsOf")
  private fun Observable<PeakPayResult>.resultsToEffects(): Observable<PeakPayEffect> =
    concatMap { result ->
      when (result) {
        is PeakPayResult.EffectResult -> Observable.just(result.effect)
        else -> Observable.empty()
      }
    }

  /**
   * Delegates to the private reducer extension below.
   */
  override fun updateStateWithResult(state: PeakPayState, result: PeakPayResult): PeakPayState = state.updateStateWithResult(result)

  @JvmName("updateStateWithResultOf")
  private fun PeakPayState.updateStateWithResult(result: PeakPayResult): PeakPayState {
    // Pure reducer apart from analytics and logging: each branch returns a copied state.
    return when (result) {
      is PeakPayResult.LoadScreenResult -> copy(content = result.content)
      is PeakPayResult.ChangeTabResult -> {
        // Tab changes only apply to loaded content; loading and error screens are returned as they
        // are.
        copy(
          content = when (val content = content) {
            is ScreenState.ContentState -> {
              // A mutable copy, so the previous state's map is not changed.
              val sections = content.sections.toMutableMap()
              // A var because it is swapped for a copy holding the new selected index.
              var sectionState = sections.findSection<SectionState.TabSectionsState>("tabs_sections")
              if (sectionState != null) {
                val tabsContentStates = sectionState.tabsContentStates
                // The bound is the number of tab contents in "tabs_sections", not the tab bar.
                if (result.index in 0 until tabsContentStates.size) {
                  // Logged only for a real change of tab and when the result asks for it; chart
                  // clicks pass logEvent false. For example, index 1 is reported as TabType.Day.
                  if (sectionState.selectedIndex != result.index && result.logEvent) {
                    analytics.track(
                      "section_tab_tapped",
                      mapOf(
                        Property.ZoneId to content.zoneId,
                        Property.TabType to when (result.index) {
                          0 -> TabType.Week
                          1 -> TabType.Day
                          else -> TabType.Unknown
                        }.key
                      )
                    )
                  }
                  // The tab bar is kept in step with the content; if it is missing, only
                  // "tabs_sections" changes.
                  val tabSectionState = sections.findSection<SectionState.TabBarState>("tabs")
                  if (tabSectionState != null) {
                    sections.replace("tabs", tabSectionState.copy(selectedIndex = result.index))
                  }
                  sectionState = sectionState.copy(selectedIndex = result.index)
                } else {
                  // An out-of-range index leaves the selection as it was, and the same section is
                  // written back below.
                  logger.e("PeakPay: Tab index is out of bounds.")
                }
                sections.replace("tabs_sections", sectionState)
              }
              // LinkedHashMap keeps the sections in their insertion order.
              content.copy(sections = LinkedHashMap(sections))
            }
            else -> this.content
          }
        )
      }
      is PeakPayResult.ChangeDaySelectorResult -> {
        // Walks "tabs_sections", then tab 1's sections, then "daily_section", copying at each
        // level to set the selected day.
        copy(
          content = when (val content = content) {
            is ScreenState.ContentState -> {
              val sections = content.sections.toMutableMap()
              var tabSectionState = sections.findSection<SectionState.TabSectionsState>("tabs_sections")
              if (tabSectionState != null) {
                val tabsContentStates = tabSectionState.tabsContentStates
                // The daily tab is fixed at index 1, the same tab a load opens when a day index is
                // given.
                val dailySectionTabIndex = 1
                // With fewer than two tabs nothing changes beyond an error log, and
                // "tabs_sections" is written back unchanged.
                if (dailySectionTabIndex >= tabsContentStates.size) {
                  logger.e("PeakPay: Daily section index is out of bounds.")
                } else {
                  // Copies of the tab list and the daily tab's sections, so older state objects
                  // stay unchanged.
                  val updatedTabsContentStates = tabsContentStates.toMutableList()
                  val daySections = tabsContentStates[dailySectionTabIndex].sections.toMutableMap()
                  var dailySectionState = daySections.findSection<SectionState.DailySectionState>("daily_section")
                  if (dailySectionState != null) {
                    val dayCharts = dailySectionState.dayCharts
                    // A day index outside the charts keeps the old selection, though the daily
                    // section is still written back.
                    if (result.index in 0 until dayCharts.size) {
                      val daySelector = dailySectionState.daySelector
                      // Analytics fire only when the selected day actually changes; the event
                      // source picks the event name, and Unknown logs nothing.
                      if (daySelector.selector.selectedItemIndex != result.index) {
                        when (result.eventSource) {
                          PeakPayResult.ChangeDaySelectorResult.EventSource.Unknown -> Unit
                          PeakPayResult.ChangeDaySelectorResult.EventSource.DaySelector -> {
                            analytics.track(
                              "day_tapped",
                              mapOf(
                                Property.ZoneId to content.zoneId,
                                Property.DayIndex to result.index
                              )
                            )
                          }
                          PeakPayResult.ChangeDaySelectorResult.EventSource.WeeklyChart -> {
                            analytics.track(
                              "weekly_bar_tapped",
                              mapOf(
                                Property.ZoneId to content.zoneId,
                                Property.DayIndex to result.index
                              )
                            )
                          }
                        }
                      }
                      // Applied even when the index is already selected, which yields an equal
                      // state.
                      dailySectionState = dailySectionState.copy(
                        daySelector = daySelector.run {
                          copy(
                            selector = selector.copy(selectedItemIndex = result.index)
                          )
                        }
                      )
                    }
                    daySections.replace("daily_section", dailySectionState)
                  }
                  // Tab 1 is rebuilt with its copied sections even when "daily_section" was
                  // missing.
                  updatedTabsContentStates[dailySectionTabIndex] =
                    tabsContentStates[dailySectionTabIndex].copy(sections = daySections)
                  tabSectionState = tabSectionState.copy(tabsContentStates = updatedTabsContentStates)
                }
                sections.replace("tabs_sections", tabSectionState)
              }
              content.copy(sections = LinkedHashMap(sections))
            }
            else -> this.content
          }
        )
      }
      is PeakPayResult.EffectResult -> {
        // Only an Error effect replaces the content with an error screen; other effects leave
        // state as it was.
        copy(
          content = when (result.effect) {
            is PeakPayEffect.Error -> ScreenState.ErrorState()
            else -> this.content
          }
        )
      }
    }
  }

  /**
   * Turns a stream error into an Error effect result, so the reducer shows the error screen.
   */
  override fun errorResult(error: Throwable): PeakPayResult {
    return PeakPayResult.EffectResult(effect = PeakPayEffect.Error(error))
  }
}

/*
 * Runs the metrics screen as an MVI view model: UI events come in through processInput,
 * eventToResults turns each event type into a stream of results, and updateStateWithResult folds
 * each result into a new immutable MetricsCommonScreenState. A screen load fetches the UI data,
 * clears the loading flag, and can queue an on-load route or sheet and a toast, while marking
 * one-time info as seen. Tracking, pill selection and orientation completion only cause side
 * effects and emit no results. Failures become Error results whose actions feed ClearError and
 * retry events back through processInput, and a redeem-now action sets a footer button's loading
 * flag before the call and clears it afterwards.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformer
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import javax.inject.Named
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import kotlinx.coroutines.rx3.rxSingle
import java.util.concurrent.TimeUnit

/**
 * withTopBar is not kept as a field; it only sets up the initial state passed to MviVM.
 */
class MetricsCommonScreenVM(
  private val getMetricsCommonUiData: GetMetricsCommonUiDataImpl,
  private val computationScheduler: Scheduler,
  @Named("with_top_bar") withTopBar: Boolean,
  private val orientationApi: ISOrientationCompletedRepoApi,
  private val trueTime: ISTrueTimeImpl,
  private val analyticsApi: AnalyticsApi,
  private val selectorsSelections: SelectorsSelections,
  private val markOneTimeInfoSeen: MarkOneTimeInfoSeen,
  private val redeemNow: CartStarRewardDetailsRedeemNowImpl
) : MviVM<MetricsCommonScreenEvent, MetricsCommonScreenResult, MetricsCommonScreenState, MviEffect>(
  MetricsCommonScreenState(withTopBar = withTopBar)
) {

  /**
   * Delegates to the private extension below so that the reducer body can read the state's fields
   * directly through the receiver.
   */
  override fun updateStateWithResult(state: MetricsCommonScreenState, result: MetricsCommonScreenResult): MetricsCommonScreenState = state.updateStateWithResult(result)

  /**
   * The extension compiles to the same JVM signature as the override above, so it needs a distinct
   * JVM name to avoid a clash.
   */
  @JvmName("updateStateWithResultOf")
  private fun MetricsCommonScreenState.updateStateWithResult(result: MetricsCommonScreenResult): MetricsCommonScreenState {
    // Sets the loading flag only on footer buttons whose id equals the given id and leaves every
    // other button as it is; a null footer stays null.
    fun MetricsCommonUiData.mapFooterButton(id: Any, isLoading: Boolean): MetricsCommonUiData {
      return copy(
          footer = when (footer) {
            null -> footer
            is MetricsCommonUiData.Footer.FooterButtons -> footer.copy(
                buttons = footer.buttons.map {
                  if (it.id == id) {
                    it.copy(
                        button = it.button.copy(
                            loading = isLoading
                        )
                    )
                  } else it
                }
            )
          }
      )
    }

    // Each result replaces a single state field; ShowFullScreenOrientation and
    // SetFooterButtonState change nothing while metricsCommonUiData is still null.
    return when (result) {
      is MetricsCommonScreenResult.GotMetricsCommonUiData -> copy(metricsCommonUiData = result.metricsCommonUiData)
      is MetricsCommonScreenResult.Loading -> copy(isLoading = result.isLoading)
      is MetricsCommonScreenResult.Error -> copy(errorContentSpec = result.errorContentSpec)
      is MetricsCommonScreenResult.ShowSheet -> copy(sheetDelegate = result.sheetDelegate)
      is MetricsCommonScreenResult.Navigate -> copy(navigation = result.navigation)
      is MetricsCommonScreenResult.ShowFullScreenOrientation -> copy(
          metricsCommonUiData = metricsCommonUiData?.copy(
              fullScreenOrientation = result.fullScreenOrientation
          )
      )
      is MetricsCommonScreenResult.SetFooterButtonState -> copy(
          metricsCommonUiData = metricsCommonUiData?.mapFooterButton(result.id, result.isLoading)
      )
      is MetricsCommonScreenResult.ShowToast -> copy(toastEffectSpec = result.toastEffectSpec)
    }
  }

  override fun eventToResults(events: Observable<MetricsCommonScreenEvent>): Observable<MetricsCommonScreenResult> = events.eventToResults()

  @JvmName("eventToResultsOf")
  private fun Observable<MetricsCommonScreenEvent>.eventToResults(): Observable<MetricsCommonScreenResult> {
    // All event-type streams are merged and run concurrently, so results from different events can
    // interleave.
    return Observable.mergeArray(
        ofType<MetricsCommonScreenEvent.ScreenLoad>()
            .switchMap { event ->
              (if (event.withDelay) Completable.timer(2, TimeUnit.SECONDS, computationScheduler) else Completable.complete())
                  .andThen(Observable.defer { getMetricsCommonUiData(::processInput) })
                  .flatMap<MetricsCommonScreenResult> { metricsCommonUiData ->
                    Observable.merge(
                        Observable.fromIterable(
                            buildList {
                              // The order matters: the data lands in state before Loading(false),
                              // and any navigation, sheet or toast follows afterwards, so those
                              // act on a screen that is already filled.
                              add(MetricsCommonScreenResult.GotMetricsCommonUiData(metricsCommonUiData))
                              add(MetricsCommonScreenResult.Loading(false))

                              metricsCommonUiData.showOnLoad?.let { showOnLoad ->
                                when (showOnLoad) {
                                  is MetricsCommonUiData.ShowOnLoad.RouteOnLoad -> add(
                                      MetricsCommonScreenResult.Navigate(
                                          showOnLoad.route
                                      )
                                  )
                                  is MetricsCommonUiData.ShowOnLoad.InformationSheet -> add(
                                      MetricsCommonScreenResult.ShowSheet(
                                          showOnLoad.informationSheet
                                      )
                                  )
                                }
                              }

                              // The toast comes from the event rather than from the data, so a
                              // reload started by a redeem response can still show that response's
                              // toast.
                              event.toastOnSuccess?.let { toast ->
                                add(
                                    MetricsCommonScreenResult.ShowToast(
                                        toast
                                    )
                                )
                              }
                            }
                        ),
                        metricsCommonUiData.showOnLoad?.id?.let {
                          // Marking the info as seen happens only when showOnLoad has an id; it is
                          // merged in for its side effect and adds no results.
                          markOneTimeInfoSeen(it).andThen(
                              Observable.empty()
                          )
                        } ?: Observable.empty()
                    )
                  }
                  .onErrorReturn {
                    // On failure the load stream ends with one Error result; its action clears the
                    // error and then reloads with the delay turned on, keeping the same success
                    // toast.
                    MetricsCommonScreenResult.Error(
                        it.toErrorSpec {
                          processInput(MetricsCommonScreenEvent.ClearError())
                          processInput(
                              MetricsCommonScreenEvent.ScreenLoad(
                                  true,
                                  event.toastOnSuccess
                              )
                          )
                        }
                    )
                  }
            },
        ofType<MetricsCommonScreenEvent.ClearError>()
            .map { MetricsCommonScreenResult.Error(null) },
        ofType<MetricsCommonScreenEvent.Navigate>()
            .map { MetricsCommonScreenResult.Navigate(it.navigation) },
        ofType<MetricsCommonScreenEvent.NavigateToHelpCenter>()
            .switchMap {
              // Reads the current state once; if the UI data has a help-center deeplink it
              // navigates there, and otherwise it opens the help-center screen, for example with
              // screenName "shopper_metrics_your_stats" and grouping "how_am_i_doing".
              viewState
                  .take(1)
                  .map {
                    it.metricsCommonUiData?.helpCenterDeeplink
                        ?.let { Route.DeepLink(url = it) }
                        ?: Route.HelpCenter.Screen(
                            screenName = "shopper_metrics_$HELP_CENTER_SECTION_TITLE",
                            grouping = HELP_CENTER_ARTICLE_TITLE
                        )
                  }
                  .map { MetricsCommonScreenResult.Navigate(it) }

            },
        ofType<MetricsCommonScreenEvent.Track>()
            .doOnNext { analyticsApi.track(it.analyticsEvent) }
            .switchMap { Observable.empty() },
        ofType<MetricsCommonScreenEvent.ShowSheet>()
            .map { MetricsCommonScreenResult.ShowSheet(it.sheetDelegate) },
        ofType<MetricsCommonScreenEvent.OrientationCompleted>()
            .switchMap { orientationCompleted ->
              orientationApi.markOrientationCompleted(
                  orientationId = orientationCompleted.id,
                  completedDate = trueTime.safeNow()
              )
                  .onErrorComplete()
                  .andThen(Observable.empty())
            },
        ofType<MetricsCommonScreenEvent.ShowFullScreenOrientation>()
            .map { MetricsCommonScreenResult.ShowFullScreenOrientation(it.fullScreenOrientation) },
        ofType<MetricsCommonScreenEvent.PillSelected>()
            .doOnNext { selectorsSelections.select(it.selectorsKey, it.pillKey) }
            .switchMap { Observable.empty() },
        ofType<MetricsCommonScreenEvent.CustomButtonAction>()
            .flatMap { customAction ->
              val setButtonLoading: (isLoading: Boolean) -> MetricsCommonScreenResult = {
                MetricsCommonScreenResult.SetFooterButtonState(
                    id = customAction.action.id,
                    isLoading = it
                )
              }

              // flatMap rather than switchMap, so several button actions can run at the same time,
              // each tracked by its own button id.
              when (customAction.action) {
                is MetricsUiTransformer.CustomButtonActionType.RedeemNow -> {
                  // rxSingle bridges the suspending redeemNow call into an Rx stream that emits
                  // one response.
                  rxSingle {
                    redeemNow(
                        rewardId = customAction.action.rewardId,
                        tier = customAction.action.tier
                    )
                  }.toObservable()
                      .flatMap<MetricsCommonScreenResult> { response ->
                        if (response.shouldReload) {
                          // Reloading the screen replaces the footer, so no button state is emitted here
                          Observable.defer {
                            // The reload is sent through processInput only when the deferred
                            // stream is subscribed, that is after the response arrives, and it
                            // passes the response toast to be shown once the reload succeeds.
                            processInput(MetricsCommonScreenEvent.ScreenLoad(false, response.toast))
                            Observable.empty()
                          }
                        } else {
                          // Without a reload, the button's loading flag is cleared and the
                          // optional toast is shown; for example, a response with no toast yields
                          // only SetFooterButtonState(id, false).
                          Observable.fromIterable(
                              buildList {
                                // startWithItem below has already put this button into loading, so
                                // this clears it again.
                                add(setButtonLoading(false))
                                response.toast?.let { add(MetricsCommonScreenResult.ShowToast(it)) }
                              }
                          )
                        }
                      }
                      .startWithItem(setButtonLoading(true))
                      .onErrorResumeNext { throwable ->
                        Observable.fromIterable(
                            listOf(
                                setButtonLoading(false),
                                MetricsCommonScreenResult.Error(
                                    throwable.toErrorSpec {
                                      // Unlike a failed screen load, a failed redeem offers no
                                      // retry; its error action only dismisses the error, and the
                                      // button is unlocked just before it.
                                      processInput(
                                          MetricsCommonScreenEvent.ClearError()
                                      )
                                    }
                                )
                            )
                        )
                      }
                }
              }
            }
    )
  }

  /**
   * Wraps any throwable in an Error result whose action only clears the error and does not reload.
   */
  override fun errorResult(t: Throwable): MetricsCommonScreenResult = t.errorResult()

  @JvmName("errorResultOf")
  private fun Throwable.errorResult(): MetricsCommonScreenResult {
    return MetricsCommonScreenResult.Error(
        toErrorSpec { processInput(MetricsCommonScreenEvent.ClearError()) }
    )
  }

  companion object {
    /**
     * These two values build the help-center screen name and grouping used when no deeplink is
     * present.
     */
    private const val HELP_CENTER_SECTION_TITLE = "your_stats"
    private const val HELP_CENTER_ARTICLE_TITLE = "how_am_i_doing"
  }
}

/*
 * Runs the home screen in the ISMviVM pattern. eventToResults turns events into results,
 * updateStateWithResult folds each result into a new HomeState copy, and resultsToEffects turns
 * results into one-off effects. A ShowDefaultTabEvent is rewritten into an UpdateCurrentTabEvent
 * for the default tab, and that merged stream feeds both the tab update and the dependent
 * refreshes. Only Content results change state or yield effects.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.design.icon.R as IconR
import com.instacart.telvaren.R
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.dashboard.ISDashboardRepoApiImpl
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.lfw.LfwVisibilityRepo
import com.instacart.shopper.tab.TabRepository
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.concurrent.TimeUnit

/**
 * The home screen's view model: tabs, bottom navigation, menu icons, and the events that fire when
 * the shopper lands on the default tab (survey check, completed orientations, driver batches, the
 * driver, the app rating prompt).
 */
class HomeVM(
  val driverRepo: ISDriverRepoApi,
  val surveyChecker: ISSurveyChecker,
  val orientationCompletedRepoApi: ISOrientationCompletedRepoApi,
  val communicationRepo: CommunicationRepo,
  val batchRepo: ISBatchRepoApi,
  val dashboardRepo: ISDashboardRepoApiImpl,
  val featureApi: ISFeatureApiImpl,
  val lfwGoOnlineRepo: LfwGoOnlineRepo,
  val lfwVisibilityRepo: LfwVisibilityRepo,
  val tabRepository: TabRepository,
) : ISMviVM<HomeEvent, Any, HomeState, HomeEffect>(HomeState()) {

  /**
   * The publish block builds an Observable<ISLce<*>>, and the unchecked cast to ISLce<Any> on
   * return matches the base class signature. updateStateWithResult only matches contentPacket by
   * its runtime type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun eventToResults(events: Observable<HomeEvent>): Observable<ISLce<Any>> {
    // publish subscribes to the events once and hands each event to every ofType branch. tabEvents
    // is share()d too because two consumers read it; without share each consumer would run the
    // merge and map separately. The default tab is looked up per event, so a change in map-first
    // eligibility applies from the next ShowDefaultTabEvent on.
    val results: Observable<ISLce<*>> = events.publish { shared ->
      val tabEvents = Observable.merge(
        shared.ofType(UpdateCurrentTabEvent::class.java),
        shared.ofType(ShowDefaultTabEvent::class.java)
          .map { UpdateCurrentTabEvent(getDefaultTab(featureApi).itemId, it.forceFireDependentEvents) }
      ).share()
      // The operator decides overlap. In the switchMap branches, a newer event of that type drops
      // the running inner flow. In the flatMap branches, every inner flow keeps running. The map
      // branches convert each event on the spot.
      Observable.mergeArray(
        updateCurrentTabToResult(tabEvents),
        fireDependentEvents(tabEvents),
        shared.ofType(UpdateBottomNavEvent::class.java).switchMap(UpdateBottomNavFlow(this)),
        shared.ofType(UpdateBottomNavVisibilityEvent::class.java).flatMap(UpdateBottomNavVisibilityMapper),
        shared.ofType(UpdateMenuIconsEvent::class.java).switchMap(MenuIconsUpdateFlow(this)),
        shared.ofType(UpdateShopTabEvent::class.java).flatMap(ShopTabEventMapper),
        shared.ofType(ToastEvent::class.java).flatMap(ToastEventMapper),
        shared.ofType(SentimentSurveyCompletionEvent::class.java).map(SentimentSurveyCompletionEventMapper),
        shared.ofType(RerenderEvent::class.java)
          .map(MapContentFunction { RerenderEventToResult(it as RerenderEvent) }),
        shared.ofType(MaybeRouteBatchEvent::class.java)
          .map(MapContentFunction { MaybeRouteBatchEventToResult(it as MaybeRouteBatchEvent) }),
        shared.ofType(MaybeShowBottomSheetMessageEvent::class.java)
          .map(MapContentFunction { MaybeShowBottomSheetMessageEventToResult(it as MaybeShowBottomSheetMessageEvent) }),
        shared.ofType(MaybeNavigateToLfwTabEvent::class.java)
          .flatMap(MaybeNavigateToLfwFunction(this)).map { it as ISLce<*> },
        shared.ofType(OnBatchPushEvent::class.java)
          .switchMap(OnBatchPushMapper(this)).map { it as ISLce<*> },
      )
    }
    return results as Observable<ISLce<Any>>
  }

  /**
   * Each tab change becomes the current tab, and the tab is stored as the last one shown.
   */
  fun updateCurrentTabToResult(events: Observable<UpdateCurrentTabEvent>): Observable<ISLce<*>> {
    return events
      .map(UpdateCurrentTabResultMapper)
      .doOnNext(TabOrEffectConsumer(0, this))
      .map(HomeResultContentMapper)
  }

  /**
   * Landing on the default tab checks for surveys, refreshes completed orientations, driver
   * batches and the driver, and asks for the app rating prompt. Forced events fire every time;
   * the others at most once a second.
   */
  private fun fireDependentEvents(events: Observable<UpdateCurrentTabEvent>): Observable<ISLce<*>> {
    // throttleFirst lets the first event through and drops the rest for one second. For example,
    // events at 0, 400 and 1200 ms yield two refreshes, at 0 and 1200 ms. Events taken by the
    // unthrottled filter skip that window.
    return Observable.merge(
      events.filter(ThrottledFireDependentEventsPredicate).throttleFirst(1, TimeUnit.SECONDS),
      events.filter(UnthrottledFireDependentEventsPredicate)
    )
      .flatMap(FireDependentEventsFlow(this))
      .switchMap {
        // Inside switchMap, a new trigger cancels any refresh still running from the previous one.
        // Orientation errors are logged and turned into completion, so they cannot end the merged
        // stream. The app rating result is emitted at once on every trigger.
        Observable.mergeArray<ISLce<*>>(
          surveyChecker.checkForSurveys().toObservable()
            .flatMap(CheckForSurveysMapper)
            .map(HomeResultContentMapper),
          orientationCompletedRepoApi.getCompletedOrientations()
            .doOnError(CompletedOrientationsErrorLogger)
            .onErrorComplete()
            .toObservable(),
          batchRepo.getDriverBatches(null)
            .map { it as ISLce<*> }
            .doOnNext(DriverBatchesErrorLogger)
            .map(DriverBatchesToEmptyResult)
            .map(HomeResultContentMapper),
          driverRepo.getDriverSavingLocally()
            .map(DriverSavingLocallyToEmptyResult)
            .map(HomeResultContentMapper),
          Observable.just(ISLce.Content(MaybeShowAppRatingPromptResult())),
        )
      }
  }

  /**
   * Loading and error wrappers are dropped here. concatMap runs the mapped effect streams one
   * after another, so effects keep the order of their results.
   */
  override fun resultsToEffects(results: Observable<ISLce<Any>>): Observable<HomeEffect> {
    return results
      .ofType(ISLce.Content::class.java)
      .concatMap(ResultsToEffectsMapper)
  }

  override fun updateStateWithResult(state: HomeState, result: ISLce<Any>): HomeState {
    if (result !is ISLce.Content) return state
    // A null showLfwDashboard keeps the current flag. For example, with true in state, a null
    // packet leaves it true while false clears it. Unlisted packets, such as
    // MaybeShowAppRatingPromptResult, leave state unchanged.
    return when (val packet = result.contentPacket) {
      is UpdateCurrentTabResult -> state.copy(
        currentTab = packet.tab,
        showLfwDashboard = packet.showLfwDashboard ?: state.showLfwDashboard
      )
      is UpdateBottomNavResult -> state.copy(tabs = packet.tabs)
      is UpdateBottomNavVisibilityResult -> state.copy(bottomNavigationVisible = packet.visible)
      is UpdateMenuIconsResult -> state.copy(dashboardMenuIcons = packet.icons)
      is RerenderResult -> state.copy(cacheBuster = packet.cacheBuster)
      is UpdateShopTabResult -> state.copy(userHasActiveBatch = packet.userHasActiveBatch)
      else -> state
    }
  }
}

// The shop tab is the default for map-first shoppers, the home tab otherwise
internal fun getDefaultTab(api: ISFeatureApi): BottomNavMenuItem {
  return if (api.isMapFirstExperienceEligible()) {
    Shop(R.id.navigation_shop, 0, R.string.shop, IconR.drawable.ds_units_bag)
  } else {
    Home(0)
  }
}

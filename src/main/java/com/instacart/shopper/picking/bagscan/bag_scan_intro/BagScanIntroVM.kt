/*
 * Drives the bag-scan intro screen as an MVI view model: events arrive through accept,
 * eventToResults turns each event type into a stream of ISLce-wrapped results, resultsToEffects
 * turns navigation results into one-shot effects, and updateStateWithResult folds results into
 * State. A screen load combines the batch stream with omega meta to choose the next delivery to
 * scan and to decide whether Next is enabled. Next and LmdBagsReceived read the current viewState
 * once and act only when a prior screen load has set data. Starting a scan, with or without a
 * splash delay, asks bagScanRouter for a route and tracks an analytics event.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStatePickingUpOrderDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.picking.bagscan.utils.OrderDeliveryHelper
import com.instacart.shopper.picking.bagscan.utils.optionalMeta
import com.instacart.shopper.picking.utils.RunnerCustomerTimerViewState
import com.instacart.shopper.picking.utils.RunnerToolbarViewState
import com.instacart.shopper.picking.utils.orderDeliveries
import com.instacart.shopper.picking.utils.toRunnerToolbarViewState
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.instacart.shopper.picking.bagscan.TotePickingRouletteImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * The initial header uses the tote-picking copy only when the roulette flag is on and the screen
 * is a scan-bags-for-running one; both are read once here, so the title is not recomputed later.
 */
class BagScanIntroVM(
  private val batchId: BatchId,
  private val batchRepoApi: ISBatchRepoApi,
  private val bagScanRouter: BagScanRouterImpl,
  private val analytics: BagScanAnalyticsImpl,
  private val resources: Resources,
  private val trueTime: ISTrueTimeImpl,
  private val omegaScreen: ISOptional<OmegaState.Screen>,
  private val omega: OmegaStateTransitioner,
  private val totePickingRoulette: TotePickingRouletteImpl,
) : ISMviVM<Event, Result, State, Effect>(
  State(
    headerTitle = if (totePickingRoulette.isTotePickingRunnerCopyEnabled() &&
      omegaScreen.value?.isScanBagsForRunning() == true
    ) ResourceText(R.string.tote_picking_find_bag_header_title)
    else ResourceText(R.string.find_bag_header_title),
  ),
), Consumer<Event> {

  /**
   * Implementing Consumer lets views subscribe event streams straight to the view model; each
   * event goes to processInput.
   */
  override fun accept(event: Event) {
    processInput(event)
  }

  override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
    // Loading is emitted once on subscription, before any Back event, and each Back then becomes
    // Content(Result.Back); an upstream error is turned into an Error item.
    val back = Observable.concatArray(
      Observable.just<ISLce<Result>>(ISLce.Loading()),
      events.ofType(Event.Back::class.java)
        .map<Result> { Result.Back() }
        .map<ISLce<Result>> { ISLce.Content(it) }
        .onErrorReturn { ISLce.Error(error = it) }
    )

    val next = Observable.concatArray(
      Observable.just<ISLce<Result>>(ISLce.Loading()),
      events.ofType(Event.Next::class.java)
        .switchMap {
          // Takes a single snapshot of state; while data is still null the tap yields nothing, and
          // switchMap drops a route lookup still pending from an earlier tap.
          viewState.take(1)
            .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
            .flatMap {
              // Batches of this kind get an extra analytics event, tracked before the generic next
              // event.
              if (it.batch.is3plDelivery()) {
                val lmdBag = it.batch.warehouseLocation
                lmdBag?.retailerLmdConfig?.notifyRetailerMethod
                lmdBag?.retailerLmdConfig?.shouldWaitInCar
                lmdBag?.lmdPickupInstructions
                analytics.track(
                  AnalyticsEvent(
                    "batch.lmd_redesign.bag_pickup.next",
                    properties = mapOf("batch_id" to batchId.value),
                  )
                )
              }
              analytics.track(
                AnalyticsEvent(
                  "delivery.bags_scan_intro.next",
                  properties = mapOf("batch_id" to batchId.value),
                )
              )
              // A null focused delivery leaves the choice of screen to the router; if it yields no
              // route, no Result.Next is emitted.
              bagScanRouter.nextScreen(batchId = batchId.value, focusedOrderDeliveryId = null)
                .flatMapObservable { route -> Observable.just(Result.Next(route)) }
            }
        }
        .map<ISLce<Result>> { ISLce.Content(it) }
        .onErrorReturn { ISLce.Error(error = it) }
    )

    // Each ScreenLoad event cancels the previous load through switchMap and subscribes to the
    // batch stream again, unwrapping each emitted value.
    val screenLoad = events.ofType(Event.ScreenLoad::class.java)
      .switchMap { e ->
        val batchObservable = batchRepoApi.batchStream(batchId.value, refreshEnableCollectionRoutes = true)
          .map { it.value() }
        // Picking-up meta is only read on FindStagingArea; on any other screen an empty Optional
        // is used, so isRunnerToDriver ends up false.
        val currentScreen = omegaScreen.value
        val metaObservable: Observable<Optional<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>> =
          if (currentScreen == OmegaState.Screen.FindStagingArea) {
            omega.meta<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>()
              .optionalMeta()
          } else Observable.just(Optional.empty())

        // Any new batch, picking meta or omega meta restarts the inner pipeline, which emits
        // Loading, then a blank toolbar state with the timer hidden so content appears at once,
        // then the real toolbar states, each mapped to a full ScreenLoad result.
        Observable.combineLatest(batchObservable, metaObservable, omega.meta<OmegaMeta>()) { batch, meta, omegaMeta ->
          Triple(batch, meta, omegaMeta)
        }.switchMap { (batch, meta, omegaMeta) ->
          Observable.concatArray(
            Observable.just<ISLce<Result>>(ISLce.Loading()),
            Observable.just(batch).toRunnerToolbarViewState(
              resources,
              trueTime,
              omegaScreen.value,
            ).let { toolbarState ->
              Observable.concatArray(
                Observable.just(
                  RunnerToolbarViewState(
                    false,
                    null,
                    RunnerCustomerTimerViewState(false, null, null)
                  )
                ),
                toolbarState
              )
            }.map { state ->
              val omegaMetaWithId = omegaMeta as? OmegaMetaWithDeliveries

              // The meta's delivery ids are passed when the meta carries deliveries; otherwise
              // null is passed.
              val remainingDeliveries = batch.orderDeliveries(omegaMetaWithId?.orderDeliveryIds)

              // The lowest-ranked delivery whose bags are not all scanned yet
              val selectedDelivery = remainingDeliveries
                .sortedBy { it.batchRank }
                .firstOrNull { !bagScanComplete(it) }

              // Recomputed on every emission from the current screen, unlike the header title
              // fixed at construction.
              val isScanBagsForRunningFlow = omegaScreen.value?.isScanBagsForRunning() == true

              val selectedDeliveryId = selectedDelivery?.id

              // Example: ranks 1, 2, 3 with only rank 1 fully scanned selects rank 2, leaving
              // ranks 1 and 3 here; when nothing is selected, all deliveries stay.
              val finishedDeliveries = remainingDeliveries
                .filterNot { selectedDelivery != null && it.batchRank == selectedDelivery.batchRank }

              // From the example, only rank 1 lands here, since its bags are all scanned.
              val finishedIds = finishedDeliveries
                .filter { bagScanComplete(it) }
                .map { it.id }
                .toSet()

              // From the example, rank 3 lands here: not selected yet still incomplete.
              val notActionedDeliveries = finishedDeliveries
                .filterNot { bagScanComplete(it) }
                .map { it.id }
                .toSet()

              // False both when the meta is empty and when it is present but not runner-to-driver.
              val isRunnerToDriverMeta = meta.orElse(null)?.isRunnerToDriver == true

              // Same condition as the header title, but evaluated per emission.
              val startCtaText = if (totePickingRoulette.isTotePickingRunnerCopyEnabled() && isScanBagsForRunningFlow) {
                ResourceText(R.string.tote_picking_intro_start_bag_pickup)
              } else {
                ResourceText(R.string.intro_start_bag_pickup)
              }

              // lastMileDeliveriesActioned starts empty on every load, so toggles from
              // LmdBagsReceived are cleared whenever the batch or meta emits again.
              val data = BagScanIntroData(
                batch = batch,
                selectedDeliveryId = selectedDeliveryId,
                finishedDeliveryIds = finishedIds,
                notActionedDeliveryIds = notActionedDeliveries,
                lastMileDeliveriesActioned = emptySet(),
                allBagScanDeliveries = remainingDeliveries,
                isRunnerToDriver = isRunnerToDriverMeta,
                isScanBagsForRunning = isScanBagsForRunningFlow,
                startCta = startCtaText,
              )
              // Next is enabled only when no delivery is left with incomplete bags, which includes
              // a batch with no deliveries.
              val enableNext = selectedDelivery == null
              Result.ScreenLoad(data = data, enableNext = enableNext, runnerToolbarViewState = state)
            }
              .map<ISLce<Result>> { ISLce.Content(it) }
              .onErrorReturn { ISLce.Error(error = it) }
          )
        }.onErrorReturn { ISLce.Error(error = it) }
      }

    // A new StartScanning event cancels a start still pending from the previous one; no delay is
    // applied.
    val startScanning = events.ofType(Event.StartScanning::class.java)
      .switchMap {
        Observable.concatArray(
          Observable.just<ISLce<Result>>(ISLce.Loading()),
          startScanning(it.deliveryId, 0L)
            .map<ISLce<Result>> { result -> ISLce.Content(result) }
            .onErrorReturn { error -> ISLce.Error(error = error) }
        )
      }

    // flatMap lets every ShowSplash run to completion: ShowSplash is emitted first to raise the
    // splash flag, then about 1200 ms later the StartScanning route.
    val showSplashScreen = events.ofType(Event.ShowSplash::class.java)
      .flatMap {
        val results = Observable.concat(
          Observable.just<Result>(Result.ShowSplash()),
          startScanning(it.deliveryId, 1200L)
        )
          .map<ISLce<Result>> { result -> ISLce.Content(result) }
          .onErrorReturn { error -> ISLce.Error(error = error) }
        Observable.concatArray(Observable.just<ISLce<Result>>(ISLce.Loading()), results)
      }

    // Each LmdBagsReceived event toggles one delivery in the actioned set held in the current
    // state snapshot.
    val lmdBagCompleted = Observable.concatArray(
      Observable.just<ISLce<Result>>(ISLce.Loading()),
      events.ofType(Event.LmdBagsReceived::class.java)
        .switchMap { bagsReceived ->
          viewState.take(1)
            .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
            .map { data ->
              val isRemoving = data.lastMileDeliveriesActioned.contains(bagsReceived.deliveryId)
              // Example: actioned {7}, event for 7 gives {}; event for 9 gives {7, 9}.
              val updatedLmd = if (isRemoving) {
                data.lastMileDeliveriesActioned - bagsReceived.deliveryId
              } else {
                data.lastMileDeliveriesActioned + bagsReceived.deliveryId
              }

              // Counts the union, so an id both finished and actioned counts once; with 3
              // deliveries, finished {A} and actioned {B, C}, 3 >= 3 enables Next.
              val isFinished = (data.finishedDeliveryIds + updatedLmd).size >= data.allBagScanDeliveries.size
              // Actioned deliveries are skipped when picking the next selection; the result is
              // null when every other delivery is fully scanned.
              val selectedDeliveryId = data.allBagScanDeliveries.filterNot { delivery ->
                delivery.id in updatedLmd
              }.sortedBy { a -> a.batchRank }
                .firstOrNull { d -> !bagScanComplete(d) }?.id

              Result.LmdBagsReceived(
                lastMileDeliveriesActioned = updatedLmd,
                enableNext = isFinished,
                selectedDeliveryId = selectedDeliveryId
              )
            }
        }
        .map<ISLce<Result>> { ISLce.Content(it) }
        .onErrorReturn { ISLce.Error(error = it) }
    )

    val overflowMenuItemSelected = Observable.concatArray(
      Observable.just<ISLce<Result>>(ISLce.Loading()),
      events.ofType(Event.OverflowMenuItemSelected::class.java).map<Result> {
        // Only these three items are tracked, each with 0L and the screen name; any other item
        // tracks nothing, and all yield NoOpResult, which leaves state unchanged.
        when (it.overFlowMenuItemType) {
          OverFlowMenuItemType.BatchInfo -> analytics.trackShowInfoClick(batchId.value, 0L, "bag_scan_intro")
          OverFlowMenuItemType.Dashboard -> analytics.trackDashboardClick(batchId.value, 0L, "bag_scan_intro")
          OverFlowMenuItemType.HelpCenter -> analytics.trackHelpCenterClick(batchId.value, 0L, "bag_scan_intro")
          else -> {}
        }
        Result.NoOpResult()
      }
        .map<ISLce<Result>> { ISLce.Content(it) }
        .onErrorReturn { ISLce.Error(error = it) }
    )
    // Each branch filters its own event type, so the branches run independently and their results
    // interleave in arrival order.
    return Observable.mergeArray(
      back,
      showSplashScreen,
      screenLoad,
      next,
      startScanning,
      lmdBagCompleted,
      overflowMenuItemSelected
    )
  }

  /**
   * Only Back, Next and StartScanning results become effects; every other value falls to the empty
   * branch.
   */
  override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
    return results.flatMap { lce ->
      when (val result = lce.content()) {
        is Result.Back -> Observable.just(Effect.Back())
        is Result.Next -> Observable.just(Effect.Next(result.route))
        is Result.StartScanning -> {
          Observable.just(
            Effect.StartScanning(
              route = result.route
            )
          )
        }
        else -> Observable.empty()
      }
    }
  }

  /**
   * ShowSplash raises the splash flag and StartScanning or Next clears it; ScreenLoad replaces
   * data, the Next flag and the toolbar together.
   */
  override fun updateStateWithResult(state: State, lce: ISLce<Result>): State = with(state) {
    when (val result = lce.content()) {
      is Result.ShowSplash -> copy(isSplashScreenShowing = true)
      is Result.StartScanning -> copy(isSplashScreenShowing = false)
      is Result.ScreenLoad -> copy(
        data = result.data,
        isNextEnabled = result.enableNext,
        runnerToolbarViewState = result.runnerToolbarViewState
      )
      is Result.Next -> copy(isSplashScreenShowing = false)
      is Result.LmdBagsReceived -> {
        // When data is null it stays null, yet isNextEnabled is still taken from the result.
        val dataNew = data?.copy(
          selectedDeliveryId = result.selectedDeliveryId,
          lastMileDeliveriesActioned = result.lastMileDeliveriesActioned
        )
        copy(data = dataNew, isNextEnabled = result.enableNext)
      }
      else -> this
    }
  }

  private fun startScanning(
    deliveryId: Long,
    delayMs: Long
  ): Observable<Result> {
    // The delay runs on the io scheduler, and even 0 ms goes through a timer, so routing always
    // happens asynchronously; start_pickup is tracked only when the router returns a route.
    return Single.just(Unit).delaySubscription(Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.io()))
      .toObservable()
      .flatMapMaybe { bagScanRouter.nextScreen(batchId.value, deliveryId) }
      .map<Result> {
        analytics.track(
          AnalyticsEvent(
            "delivery.bags_scan_intro.start_pickup",
            properties = mapOf("batch_id" to batchId.value, "order_delivery_id" to deliveryId),
          )
        )
        Result.StartScanning(it)
      }
  }

  // A delivery is complete once it has bags and every one of them is found or marked manual
  fun bagScanComplete(it: ISOrderDelivery): Boolean =
    OrderDeliveryHelper(it).foundBagsOrManual(false) == it.bags.size && it.bags.isNotEmpty()
}

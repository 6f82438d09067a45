/*
 * Drives the shopping list screen of a batch as an MVI view model: user events and several
 * repository, job-queue, push-notification and state-derived streams are turned into
 * ShoppingListResult values, which are folded into ShoppingListState and also mapped to
 * ShoppingListEffect. eventToResults builds one stream per event type or data source and merges
 * them all. updateStateWithResult is the reducer; it recomputes the picking-done button after
 * changes that can affect it and records analytics for load time and sync failures. loadStartTime
 * and didReportShoppingListLoadingTime are shared between stream setup and the reducer so the
 * first non-empty item list is timed at most once.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.network.ISResultData
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerInfoHalfSheetDisplayed
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.commando.CommandoApi
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.internaltools.DeveloperApiFactory
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.notification.FailedToSyncReason
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.InStoreAnalyticsImpl
import com.instacart.shopper.picking.connect_orders.ConnectOrdersApiImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemFlowEligibilityCheckerImpl
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.workers.batch.BatchWorkerApiImpl
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.jakewharton.rxrelay3.Relay
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ShoppingListViewModel(
  val batchId: BatchId,
  val batchRepoApi: ISBatchRepoApi,
  val analyticsApi: AnalyticsApi,
  val communicationRepo: CommunicationRepo,
  val shoppingListDataApi: ShoppingListDataApiImpl,
  val trueTime: ISTrueTimeImpl,
  val batchWorkerApi: BatchWorkerApiImpl,
  val commandoApi: CommandoApi,
  val developerApiFactory: DeveloperApiFactory,
  val driverRepo: ISDriverRepoApi,
  val connectOrdersApi: ConnectOrdersApiImpl,
  shoppingListItemsApiFactory: ShoppingListItemsApi.Factory,
  val failedJobEvents: Relay<JobEvent>,
  val omega: OmegaStateTransitioner,
  val orientationApi: ISOrientationCompletedRepoApi,
  val pushNotifications: PushNotificationHelper,
  val shoppingListAnalytics: ShoppingListAnalyticsImpl,
  val pushNotificationHelper: PushNotificationHelper,
  val inStorePickingOrderItemRepo: InStorePickingOrderItemRepo,
  val jobQueue: JobQueue<BaseJob>,
  val shoppingListRoulette: ShoppingListRouletteImpl,
  val replacementTimerRepoApi: ReplacementTimerRepoApiImpl,
  val sharedPreferences: PreferenceStore,
  val translationRepo: TranslationRepoImpl,
  val transformer: ShoppingListTransformer,
  val itemFlowEligibilityChecker: ItemFlowEligibilityCheckerImpl,
  inStoreAnalyticsImpl: InStoreAnalyticsFactoryImpl,
  val ioScheduler: Scheduler,
  val orderItemsRoulette: OrderItemsRouletteImpl
) : MviVM<ShoppingListEvent, ShoppingListResult, ShoppingListState, ShoppingListEffect>(ShoppingListState()) {
  /**
   * Built once at construction from omega and a callback wrapping this view model; streamListItems
   * later reads picking items through it.
   */
  val shoppingListItemsApi = shoppingListItemsApiFactory.build(omega, ShoppingListItemsApiProcessInputFunction(this))

  /**
   * Only the factory's analyticsApi is taken from the injected factory; the factory itself is not
   * kept as a property.
   */
  val inStoreAnalytics: InStoreAnalyticsImpl = InStoreAnalyticsImpl(omega, inStoreAnalyticsImpl.analyticsApi)

  /**
   * Starts one Calendar.DATE step past construction time, so a load-time diff computed before
   * eventToResults reassigns it comes out negative and the diffSeconds > 0 check in the reducer
   * drops it.
   */
  var loadStartTime: Date = DateExt.add(Date(), Calendar.DATE, 1)
  /**
   * Flips to true the first time the OrderItemsResult branch decides to report load time, even if
   * the diff is then discarded; nothing shown resets it, so at most one attempt per view model
   * instance.
   */
  val didReportShoppingListLoadingTime = AtomicBoolean(false)

  /**
   * The batch id value is passed as the shopper order id. doOnError only hands the error to
   * HandleErrorConsumer and still lets it propagate to the caller. The fetch subscribes on
   * RxJava's shared io scheduler rather than the injected ioScheduler.
   */
  internal fun fetchOrderData(): Observable<ShoppingListResult> {
    val batchIdValue = batchId.value
    return shoppingListDataApi.pickingOrderItemRepo
      .getShopperOrderItemsHydra(shopperOrderId = batchIdValue)
      .subscribeOn(Schedulers.io())
      .doOnError(shoppingListDataApi.HandleErrorConsumer(batchIdValue))
      .flatMapObservable(ShoppingListViewModelFetchOrderData<ISResultData<*>, Observable<ShoppingListResult>>(this))
  }

  // Ids of the items in the given list section that can be handed to the job queue.
  internal fun findOrderItems(
    items: Map<PickingListState, PickingListItemState>,
    state: PickingListState
  ): List<Long> {
    // A missing section yields an empty list; items that are not JobQueueAble are skipped and the
    // rest keep their list order.
    return items[state]?.itemList
      ?.filter { it is JobQueueAble }
      ?.map { (it as JobQueueAble).orderItemId() }
      ?: emptyList()
  }

  /**
   * Each call records the half-sheet-displayed analytics event as a side effect, even if the
   * returned sheet is never shown.
   */
  internal fun showWhyIHaveToWaitEducation(variant: ReplacementTimerVariant): ShoppingListResult.ModalSheet {
    shoppingListAnalytics.analyticsApi.trackEvent(
      StructuredEventFulfillmentReplacementTimerInfoHalfSheetDisplayed(shoppingListAnalytics.batchId.value)
    )
    val onGotIt = WhyIHaveToWaitEducationDismissAction(this)
    // Only V3_ENABLED gets the v3 title; every other variant, DISABLED included, falls back to the
    // standard title while the description stays the same.
    val titleRes = if (variant == ReplacementTimerVariant.V3_ENABLED) {
      R.string.replacement_timer_v3_bottom_sheet_title
    } else {
      R.string.replacement_timer_bottom_sheet_title
    }
    val sheetDelegate = SheetSpec.StandardSheet.InformationSheet(
      title = ResourceText(titleRes),
      description = ResourceText(R.string.replacement_timer_bottom_sheet_description),
      primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
        SheetSpec.Button(ResourceText(R.string.is_got_it), false, onGotIt)
      ),
      onDismissRequest = WhyIHaveToWaitSheetCallback
    ).toSheetDelegate()
    // The reducer stores this delegate in modalSheetDelegate.
    return ShoppingListResult.ModalSheet(sheetDelegate)
  }

  /**
   * Each event type is split out with ofType. switchMap drops the in-flight work of the previous
   * event of the same type when a new one arrives, while flatMap with delayErrors false lets them
   * run concurrently. withLatestFrom(viewState) pairs an event with the newest state and drops
   * events that arrive before viewState has emitted.
   */
  override fun eventToResults(events: Observable<ShoppingListEvent>): Observable<ShoppingListResult> {
    val screenLoadEvent = events.ofType<ShoppingListEvent.ScreenLoad>()
    val screenLoad = screenLoadEvent.switchMap(ScreenLoadMapper(this))

    val headerInfoClicked = events.ofType<ShoppingListEvent.DismissServiceMessageEvent>()
      .switchMap(DismissServiceMessageMapper(this))
      .handleOnError("onDismissServiceMessage()")

    val canceledInfoClicked = events.ofType<ShoppingListEvent.OrderItemSelectedEvent>()
      .withLatestFrom(viewState)
      .flatMap(OrderItemSelectedMapper(this), false)

    val addItemEvent = events.ofType<ShoppingListEvent.AddItemEvent>()
      .withLatestFrom(viewState)
      .flatMap(ShoppingListViewModelAddItemEventMapper(this), false)

    val checkEarningsUpdate = events.ofType<ShoppingListEvent.CheckEarningsUpdate>()
      .switchMap(CheckEarningsUpdateFlatMapper(this))

    val clickNextStep = events.ofType<ShoppingListEvent.ClickNextStepEvent>()
      .flatMap(ShoppingListViewModelClickNextStepMapper(this), false)

    val tabSelected = events.ofType<ShoppingListEvent.TabSelectedEvent>()
      .withLatestFrom(viewState)
      .flatMap(TabSelectedMapper(this), false)

    val reloadPickingItems = events.ofType<ShoppingListEvent.ReloadDataEvent>()
      .switchMap(ReloadBatchPickDataFunction(this))
      .handleOnError("reloadBatchPickData()")

    // flatMap lets reloads of different items overlap, unlike reloadPickingItems where a newer
    // reload cancels the previous one.
    val reloadOneItem = events.ofType<ShoppingListEvent.ReloadItemEvent>().flatMap(ReloadOneItemDataFunction(this), false)
      .handleOnError("reloadOneItemData()")

    val cancelOrder = events.ofType<ShoppingListEvent.CancelOrderEvent>().switchMap(ShoppingListViewModelGoToCancelOrder<ShoppingListEvent.CancelOrderEvent, Observable<ShoppingListResult>>())

    val viewBarcode = events.ofType<ShoppingListEvent.ViewBarcodeEvent>().flatMap(ViewBarcodeEventFunction, false)

    val selectDeliveryFilter = events.ofType<ShoppingListEvent.SelectDeliveryFilter>()
      .map(SelectFilterMapper(this))

    val clickAddOnInfoIcon = events.ofType<ShoppingListEvent.ClickAddOnInfoIcon>()
      .map(ClickAddOnInfoIconMapper(this))

    val continueShopping = events.ofType<ShoppingListEvent.ContinueShoppingClickedEvent>()
      .map(ContinueShoppingClickedMapper)

    val backResult = events.ofType<ShoppingListEvent.Back>().map(ShoppingListViewModelBackResultMapper)

    val maybeShowPickingInstructionsSheet = events.ofType<ShoppingListEvent.MaybeShowPickingInstructionsSheetEvent>().switchMap(MaybeShowPickingInstructionsSheetMapper(this))

    val pickingInstructionsSheetShown = events.ofType<ShoppingListEvent.PickingInstructionsSheetShownEvent>().switchMap(PickingInstructionsSheetShownMapper(this))

    val pickingInstructionsCoachmarkShown = events.ofType<ShoppingListEvent.PickingInstructionsCoachmarkShownEvent>().switchMap(PickingInstructionsCoachmarkShownMapper(this))

    val tabContactHelp = events.ofType<ShoppingListEvent.TabContactHelpCenterEvent>().switchMap(TabContactHelpCenterMapper)

    val tabBackendIssueService = events.ofType<ShoppingListEvent.TabBackendIssueServiceMessageEvent>().switchMap(TabBackendIssueServiceMessageMapper(this))

    val showItemNotification = events.ofType<ShoppingListEvent.ShowItemNotification>().map(ShowItemNotificationMapper(this))

    val dismissBypassInformationalHeader = events.ofType<ShoppingListEvent.DismissBypassInformationalHeaderEvent>()
      .map(ShoppingListViewModelEventToResultsDismissHeader<ShoppingListEvent.DismissBypassInformationalHeaderEvent, ShoppingListResult>())

    val openBypassInformationalSheet = events.ofType<ShoppingListEvent.OpenBypassInformationalSheetEvent>()
      .map(ShoppingListViewModelEventToResultsBypassSheet<ShoppingListEvent.OpenBypassInformationalSheetEvent, ShoppingListResult>())

    val showBagTemperatureSorting = events.ofType<ShoppingListEvent.ShowBagTemperatureSortingOrientation>()
      .switchMap(BagTemperatureSortingOrientationMapper(this))

    val markBagTemperatureSeenLocally = events.ofType<ShoppingListEvent.MarkBagTemperatureSortingOrientationSeenLocally>()
      .flatMap(MarkOrientationSeenLocallyMapper(this), false)

    val showItemChangePreferenceSeenHeaderTooltip = events.ofType<ShoppingListEvent.HeaderTooltipShown>()
      .switchMap(HeaderTooltipShownMapper(this))

    val dismissError = events.ofType<ShoppingListEvent.DismissError>().map(DismissErrorMapper)

    val dismissReplacementTimer = events.ofType<ShoppingListEvent.DismissWhyIHaveToWaitSheet>()
      .switchMap(DismissWhyIHaveToWaitSheetMapper)

    val dismissModalSheet = events.ofType<ShoppingListEvent.DismissModalSheet>()
      .map(DismissModalSheetMapper)

    val clickWhyDoIHaveToWaitSheet =  events.ofType<ShoppingListEvent.ClickWhyDoIHaveToWait>()
      .switchMap(WhyDoIHaveToWaitSourceMapper(this))

    val dismissToast = events.ofType<ShoppingListEvent.DismissToast>()
      .map(DismissToastMapper)

    // observeOn moves the translation handling, and everything after it, onto ioScheduler.
    val clickedTranslationText = events
      .ofType<ShoppingListEvent.TranslationTextClicked>()
      .observeOn(ioScheduler)
      .flatMap(OnTranslationTextClickedFunction(this), false)

    val viewAppear =  events.ofType<ShoppingListEvent.ViewAppear>()
      .switchMap(ViewAppearFunction(this))

    val viewDisappear =  events.ofType<ShoppingListEvent.ViewDisappear>()
      .switchMap(ViewDisappearFunction(this))

    // Fires once per subscription, on the first state that passes the predicate.
    val loadSelectedFilter = viewState.filter(ShoppingListViewModelLoadDeliveryFilterPredicate<ShoppingListState>())
      .take(1)
      .map(ShoppingListViewModelLoadDeliveryFilterMapper<ShoppingListState, ShoppingListResult>())
      .handleOnError("loadDeliveryFilter()")

    val loadStateRpcData = omega.stateRpcData(GetScreenDetailsResponse::class, false)
      .flatMap(LoadStateRpcDataMapper(this), false)
      .handleOnError("loadStateRpcData()")

    // andThen subscribes to the batch stream only after sendBatchStarted completes; if that call
    // fails, the batch stream is never subscribed and handleOnError emits the error result
    // instead. Empty optionals are dropped before mapping to a result.
    val loadBatchDetails = commandoApi.sendBatchStarted()
      .andThen(batchRepoApi.batchStream(batchId.value, refreshEnableCollectionRoutes = true))
      .flatMap(ShoppingListViewModelLoadBatchDetailsInlinedMapNotNull<ISOptional<ISBatch>, ISBatch>(), false)
      .map(ShoppingListViewModelLoadBatchDetailsMapper<ISBatch, ShoppingListResult>())
      .handleOnError("loadBatchDetails()")

    // Assigned when eventToResults is called, not when the streams are subscribed; the reducer's
    // load-time diff is measured from here.
    loadStartTime = trueTime.safeNow()
    val streamListItems = shoppingListItemsApi.observePickingItems(batchId)
      .flatMap(StreamListItemsMapper, false)
      .distinctUntilChanged()
      .handleOnError("streamListItems()")

    // Every state is mapped and tested, but only the first match passes; it is held for two
    // seconds on ioScheduler before the orientation mapper runs.
    val showSourcedImageryEvent = viewState
      .map(ShowSourcedImageryOrientationFunction(this))
      .filter(ShowSourcedImageryOrientationPredicate)
      .take(1)
      .delay(2, TimeUnit.SECONDS, ioScheduler)
      .flatMap(SourcedImageryOrientationMapper(this), false)
      .handleOnError("showSourcedImageryOrientation()")

    // Only Failed job events trigger a reload. The inner onErrorReturn already replaces upstream
    // errors, so handleOnError here only sees a failure from ReloadOnFailedJobsErrorFunction
    // itself.
    val reloadOnFailedJobsEvents = failedJobEvents
      .ofType<JobEvent.QueuedJobEvent.Failed>()
      .flatMap(ReloadOnFailedJobsFunction(this), false)
      .onErrorReturn(ReloadOnFailedJobsErrorFunction)
      .handleOnError("reloadOnFailedJobs()")

    // ignoreElements discards every item, so this stream only runs for its side effect and
    // contributes no results, just completion or a handled error.
    val updateCommunications = communicationRepo.getCommunicationSavingLocally(null)
      .ignoreElements()
      .toObservable<ShoppingListResult>()
      .handleOnError("updateCommunications()")

    val streamDeveloperApi = developerApiFactory.create(omega)
      .observeMarkAllPickingItemsFound(batchId.value)
      .toObservable<ShoppingListResult>()
      .handleOnError("streamDeveloperApi()")

    // Runs against the single cached batch found by observeCachedBatch.
    val checkTraining = observeCachedBatch()
      .flatMapObservable(ShoppingListViewModelTrainingCheckMapper(this))
      .map(ShoppingListViewModelTrainingCheckResult)
      .handleOnError("checkTraining()")

    // pushNotifications and pushNotificationHelper are separate constructor parameters; this one
    // only lets through the events accepted by the sync-order filter and converts a stream error
    // into a result.
    val notificationEvents = pushNotifications
      .notifications
      .filter(ShoppingListViewModelSyncOrderUpdateFilter)
      .map<ShoppingListResult>(ShoppingListViewModelSyncOrderNotificationMapper)
      .onErrorReturn(ShoppingListViewModelErrorMapper)
      .handleOnError("checkNotification()")

    val observePushNotification = pushNotificationHelper.notifications
      .ofType<PushNotificationEvent>()
      .flatMap(PushNotificationResults(this), false)
      .handleOnError("observePushNotification()")

    // Re-emits whenever the pending job count or the view state changes, once both have emitted.
    // switchMap discards the previous inner work on each new combination, and onErrorResumeNext
    // handles errors here instead of handleOnError.
    val syncListItemNotification = Observable.combineLatest(jobQueue.pendingJobCount().observeOn(Schedulers.io()), viewState, ObserveServerItemSynchCombiner(this))
      .switchMap { ObserveServerItemSynchCast.apply(it) as Observable<ShoppingListResult> }
      .onErrorResumeNext(ObserveServerItemSynchErrorHandler)

    // zip pairs the first state with deliveries with the single driver, so this emits at most
    // once.
    val digitalScalesOrientationResult = Observables.zip(
      viewState.filter(ShoppingListViewModelHasDeliveriesFilter).take(1),
      driverRepo.singleDriver().toObservable()
    )
      .flatMap(ShoppingListViewModelDigitalScalesOrientationMapper(this), false)

    // take(1L) keeps only the first state passing the batch predicate; the delivery predicate is
    // checked on that one state alone, so if it fails the education is never shown for this
    // subscription.
    val batchOnlyEducationResult = viewState
      .filter(ShowBatchOnlyEducationBatchPredicate)
      .take(1L)
      .filter(ShowBatchOnlyEducationDeliveryPredicate)
      .flatMap(ShowBatchOnlyEducationOmegaFunction(this), false)
      .flatMap(ShowBatchOnlyEducationResultFunction, false)
      .handleOnError("showBatchOnlyEducation()")

    // The state is reduced to the items and timer variant with distinctUntilChanged, so unrelated
    // state changes do not retrigger a fetch. Null combinations are dropped, and switchMap cancels
    // an in-flight fetch when the job count or items change. subscribeOn(ioScheduler) applies to
    // the subscription of the upstream sources.
    val fetchReplacementTimerIfPossible = Observable.combineLatest(
      jobQueue.pendingJobCount(),
      viewState.map(ShoppingListViewModelFetchReplacementTimerPairMapper<ShoppingListState, Pair<PickingListItems, ReplacementTimerVariant>>()).distinctUntilChanged(), ShoppingListViewModelFetchReplacementTimerTripleCombiner<Number, Pair<PickingListItems, ReplacementTimerVariant>, Triple<Int, PickingListItems, ReplacementTimerVariant>>()
    )
      .flatMap(ShoppingListViewModelFetchReplacementTimerInlinedMapNotNull<Triple<Number, PickingListItems, ReplacementTimerVariant>, Pair<Int, PickingListItems>>(), false)
      .switchMap(ShoppingListViewModelFetchReplacementTimerFlatMapper<Any, Any>(this))
      .subscribeOn(ioScheduler)
      .handleOnError("fetchReplacementTimerIfPossible()")

    // Runs once, on the first state matching ReplacementTimerPredicate.
    val observeReplacementTimer = viewState.filter(ReplacementTimerPredicate).take(1)
      .flatMap(ReplacementTimerStateMapper(this), false)
      .handleOnError("observeRelacementTimer()")

    // Plain mergeArray: results keep arrival order across sources, and an error from any source
    // ends the merged stream and disposes the rest.
    return Observable.mergeArray(
      screenLoad,
      headerInfoClicked,
      canceledInfoClicked,
      addItemEvent,
      checkEarningsUpdate,
      clickNextStep,
      tabSelected,
      reloadPickingItems,
      reloadOneItem,
      cancelOrder,
      viewBarcode,
      selectDeliveryFilter,
      clickAddOnInfoIcon,
      continueShopping,
      backResult,
      maybeShowPickingInstructionsSheet,
      pickingInstructionsSheetShown,
      pickingInstructionsCoachmarkShown,
      tabContactHelp,
      tabBackendIssueService,
      showItemNotification,
      dismissBypassInformationalHeader,
      openBypassInformationalSheet,
      showBagTemperatureSorting,
      markBagTemperatureSeenLocally,
      showItemChangePreferenceSeenHeaderTooltip,
      dismissError,
      dismissReplacementTimer,
      dismissModalSheet,
      clickWhyDoIHaveToWaitSheet,
      dismissToast,
      clickedTranslationText,
      viewAppear,
      viewDisappear,
      loadSelectedFilter,
      loadStateRpcData,
      loadBatchDetails,
      streamListItems,
      showSourcedImageryEvent,
      reloadOnFailedJobsEvents,
      updateCommunications,
      streamDeveloperApi,
      checkTraining,
      notificationEvents,
      observePushNotification,
      syncListItemNotification,
      digitalScalesOrientationResult,
      batchOnlyEducationResult,
      fetchReplacementTimerIfPossible,
      observeReplacementTimer
    )
  }

  /**
   * firstOrError takes the first value any state's mapper yields; if viewState completes before
   * one appears, the Single fails.
   */
  fun observeCachedBatch() = viewState
    .flatMap(ObserveCachedBatchMapper(), false)
    .firstOrError()

  override fun resultsToEffects(results: Observable<ShoppingListResult>): Observable<ShoppingListEffect> {
    // concatMap handles results one at a time, so effects keep result order and a result's effect
    // stream must complete before the next result is processed.
    return results.concatMap(ResultsToEffectsFunction(this))
  }

  override fun updateStateWithResult(oldState: ShoppingListState, result: ShoppingListResult): ShoppingListState {
    return when (result) {
      is ShoppingListResult.BatchUpdate -> {
        // The trueTime reference is copied into state along with the batch.
        oldState.copy(
          batch = result.batch,
          trueTime = trueTime
        )
      }

      is ShoppingListResult.StateRpcUpdate -> {
        // The variant drives both flags: DISABLED gives isEnabled false and isV3Enabled false,
        // V3_ENABLED gives both true, and any other variant gives true and false. shouldShow and
        // endAt are kept from the old timer.
        oldState.copy(
          currentPickingDeliveryIds = result.currentOrderDeliveries,
          shoppingListDeliveries = result.shoppingListDeliveries,
          replacementTimer = oldState.replacementTimer.copy(
            variant = result.replacementTimerVariant,
            isEnabled = result.replacementTimerVariant != ReplacementTimerVariant.DISABLED,
            isV3Enabled = result.replacementTimerVariant == ReplacementTimerVariant.V3_ENABLED
          ),
          timerStartedAt = result.timerStartedAt,
          pickingStartedAt = result.pickingStartedAt,
          shoppingListAnalyticsProperties = result.shoppingListAnalyticsProperties,
          trueTime = trueTime
        )
      }

      is ShoppingListResult.OrderItemsResult -> {
        // With this flag on, loading stays as it was and is cleared by OrderItemsRpcLoaded; with
        // it off, any item result ends loading.
        val orderItemsRouletteEnabled: Boolean = orderItemsRoulette.disableLegacyBulkSOIFetch()

        val isLoading = if (orderItemsRouletteEnabled) {
          oldState.isLoading
        } else {
          false
        }
        // A null item map counts as empty, so it never triggers the load-time report.
        val isNotEmpty = result.pickingItems.items?.isNotEmpty() == true
        // Example: flag on and still loading means no report yet; flag off means isLoading was
        // just set to false, so a non-empty first list reports.
        if (isNotEmpty && !didReportShoppingListLoadingTime.get() && (!orderItemsRouletteEnabled || !isLoading)) {
          didReportShoppingListLoadingTime.set(true)
          // Current time in milliseconds is cut to whole seconds by integer division, then the
          // start is subtracted: a current value of 1_000_012_500 ms gives 1_000_012, minus a
          // start of 1_000_000 is 12 seconds.
          val diffSeconds = trueTime.safeNow().time / 1000 - DateExt.toEpochTime(loadStartTime)
          if (diffSeconds > 0) {
            shoppingListAnalytics.analyticsApi.track(
              ShoppingListAnalyticsImpl.event(
                "load_time",
                mapOf(
                  "batch_id" to shoppingListAnalytics.batchId.value,
                  "seconds" to diffSeconds,
                  "context" to "rpc_endpoint"
                )
              )
            )
          }
        }

        // A missing pickingMeta counts as false.
        val noCustomerInteractions = result.pickingMeta?.noCustomerInteractions ?: false
        // attachPickingDoneBtn runs on the already updated state, so the button sees the new items
        // and loading flag.
        oldState.copy(
          isLoading = isLoading,
          pickingItems = result.pickingItems,
          noCustomerInteractions = noCustomerInteractions
        ).attachPickingDoneBtn()
      }

      is ShoppingListResult.TabSelectedResult -> {
        oldState.copy(
          selectedTab = result.selectedTab
        )
      }

      is ShoppingListResult.DeliveryFiltersInit -> {
        oldState.copy(
          deliveryFilters = result.deliveryFilters,
          selectedDeliveryFilter = DeliveryFilter.AllOrdersFilter
        )
      }

      is ShoppingListResult.SelectFilterUpdateResult -> {
        oldState.copy(
          selectedDeliveryFilter = result.selectedDeliveryFilter
        )
      }

      is ShoppingListResult.ConnectivityChangeResult -> {
        // Every connectivity result is tracked as NO_CONNECTION and shows the banner; no branch
        // here hides it again.
        trackFailedToSync(oldState, FailedToSyncReason.NO_CONNECTION)
        oldState.copy(
          isNoConnectionMessageVisible = true
        )
      }

      is ShoppingListResult.SyncOrderNotificationResult -> {
        // Only SERVER_ISSUE and CLIENT_ISSUE are tracked; the backend banner shows only for
        // SERVER_ISSUE and is hidden for every other reason.
        if ((result.failedReason == FailedToSyncReason.SERVER_ISSUE) || result.failedReason == FailedToSyncReason.CLIENT_ISSUE) {
          trackFailedToSync(oldState, result.failedReason)
        }
        oldState.copy(
          isBackendIssueMessageVisible = result.failedReason == FailedToSyncReason.SERVER_ISSUE
        )
      }

      is ShoppingListResult.OrderItemSynchUpdate -> {
        // Works on a copy of the section map; only PENDING and DONE sections that already exist
        // get new pending-sync lists, absent sections are not created, and the item count is kept.
        val itemsWithPendingSync = oldState.pickingItems.items.toMutableMap()
        itemsWithPendingSync[PickingListState.PENDING]?.let { pending ->
          itemsWithPendingSync[PickingListState.PENDING] = pending.copy(
            pendingServerSynch = result.pendingServerSynchInReviewOrderItems
          )
        }
        itemsWithPendingSync[PickingListState.DONE]?.let { done ->
          itemsWithPendingSync[PickingListState.DONE] = done.copy(
            pendingServerSynch = result.pendingServerSynchDoneReviewOrderItems
          )
        }
        oldState
          .copy(
            pickingItems = PickingListItems(
              itemCount = oldState.pickingItems.itemCount,
              items = itemsWithPendingSync
            )
          )
      }

      is ShoppingListResult.DismissBypassHeader -> {
        oldState.copy(
          isBypassHeaderDismissed = true
        )
      }

      is ShoppingListResult.Error -> {
        // Any error also ends loading so the screen does not stay in a loading state.
        oldState.copy(
          isLoading = false,
          throwable = result.cause
        )
      }

      is ShoppingListResult.DismissError -> {
        oldState.copy(
          throwable = null
        )
      }

      is ShoppingListResult.ModalSheet -> {
        oldState.copy(
          modalSheetDelegate = result.modalSheet
        )
      }

      is ShoppingListResult.Toast -> {
        oldState.copy(
          toastEffectSpec = result.toastEffectSpec
        )
      }

      is ShoppingListResult.TranslationTextClicked -> {
        // Every section is walked and each of the four item kinds that carry a translation spec
        // gets the clicked spec when its hash key matches; other item kinds and non-matching items
        // are kept as they are.
        oldState.copy(
          pickingItems = PickingListItems(
            itemCount = oldState.pickingItems.itemCount,
            items = oldState.pickingItems.items.mapValues { (_, pickingListState) ->
              pickingListState.copy(itemList = pickingListState.itemList.map { item ->
                when (item) {
                  is ShoppingListItemModel.OrderItem -> {
                    if (item.translationSpec?.hashKey == result.spec.hashKey) {
                      item.copy(translationSpec = result.spec)
                    } else {
                      item
                    }
                  }

                  is ShoppingListItemModel.OrderAheadItem -> {
                    if (item.translationSpec?.hashKey == result.spec.hashKey) {
                      item.copy(translationSpec = result.spec)
                    } else {
                      item
                    }
                  }

                  is ShoppingListItemModel.OrderItemChange -> {
                    if (item.translationSpec?.hashKey == result.spec.hashKey) {
                      item.copy(translationSpec = result.spec)
                    } else {
                      item
                    }
                  }

                  is ShoppingListItemModel.OrderItemChangeToDo -> {
                    if (item.translationSpec?.hashKey == result.spec.hashKey) {
                      item.copy(translationSpec = result.spec)
                    } else {
                      item
                    }
                  }

                  else -> item
                }
              })
            }
          )
        )
      }

      is ShoppingListResult.BottomButton -> {
        // A new UiState is built, so any other UiState fields take their constructor defaults
        // instead of the old values.
        oldState.copy(
          uiState = ShoppingListState.UiState(pickingButton = result.pickingDoneBtn)
        )
      }

      is ShoppingListResult.UpdateFooterLoading -> {
        oldState.copy(
          isFooterLoading = result.isFooterLoading
        ).attachPickingDoneBtn()
      }

      is ShoppingListResult.UpdateReplacementTimer -> {
        // Receiving a timer update also ends footer loading before the button is recomputed.
        oldState.copy(
          replacementTimer = oldState.replacementTimer.copy(
            shouldShow = result.shouldShowReplacementTimer,
            endAt = result.replacementTimerEndAt
          ),
          isFooterLoading = false
        ).attachPickingDoneBtn()
      }

      is ShoppingListResult.OrderItemsRpcLoaded -> oldState.copy(isLoading = false)

      else -> oldState
    }
  }

  /**
   * Inside this extension, this is the state and this@ShoppingListViewModel the view model; the
   * button is derived from the receiver, so call it after every other field has been set on the
   * copy.
   */
  fun ShoppingListState.attachPickingDoneBtn(): ShoppingListState {
    return copy(
      uiState = uiState.copy(
        pickingButton = transformer.updatePickingDoneButton(
          newState = this,
          eventConsumer = ShoppingListViewModelPickingDoneInputHandler(this@ShoppingListViewModel)
        )
      )
    )
  }

  /**
   * Delivery ids come from the state passed in; the reducer passes oldState, so they reflect the
   * deliveries before the current result.
   */
  fun trackFailedToSync(state: ShoppingListState, failedReason: FailedToSyncReason) {
    shoppingListAnalytics.analyticsApi.track(
      ShoppingListAnalyticsImpl.event(
        "fail_to_sync",
        mapOf(
          "failed_to_sync_reason" to failedReason.value,
          "batch_id" to shoppingListAnalytics.batchId.value,
          "order_delivery_ids" to state.currentPickingDeliveryIds
        )
      )
    )
  }

  companion object {
    /**
     * onErrorReturn replaces an error with one result built from the forState label, then
     * completes that stream.
     */
    private fun <S: Any> Observable<S>.handleOnError(forState: String) : Observable<S> {
      return onErrorReturn(ShoppingListViewModelHandleOnError<Throwable, S>(forState))
    }
  }
}

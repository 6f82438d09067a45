package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet


import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesDataMapper
import com.instacart.shopper.guarantee.offer.GuaranteeBatchSeenUpdateAction
import com.instacart.shopper.virtual.batches.VirtualBatch
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetData
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.common.ISOptional
import com.telvaren.mvi.ISLce
import com.jakewharton.rx3.replayingShare

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class LoadBatchListMapper(
  private val owner: BatchListSheetVM
) : Function<BatchListSheetEvent.LoadBatchListEvent, Observable<out ISLce<BatchListSheetResult>>> {

  override fun apply(event: BatchListSheetEvent.LoadBatchListEvent): Observable<out ISLce<BatchListSheetResult>> = with(owner) {
    // The event name is set before any stream is built, so analytics calls made from these streams
    // use this event's name.
    analytics.eventName = event.trackingEventName
    analytics.batchesEvaluationAnalytics.eventName = event.trackingEventName

    // replayingShare gives all branches one upstream subscription to the batch plan, and a late
    // subscriber gets the latest value at once.
    val repoBatchesStream = batchListRepo.virtualBatchRepo.shopperBatchPlan()
      .map(BatchesDataMapper)
      .replayingShare()

    // An auto-evaluated plan shows an empty list; its batch opens on its own below.
    val batchesStream = repoBatchesStream
      .map(LoadBatchListBatchesStreamMapper)

    // The enable-location or enable-notifications prompt the sheet needs, if any. Shared with
    // replay so content, banners and eyebrow reuse one subscription instead of starting one each.
    val requiredDependencies = locationDependencyManager.observeAreDependenciesSatisfied()
      .map(EmptyStateActionTypeMapper(this))
      .replayingShare()

    val batches = batchesStream
      .doOnNext(LoadBatchListAnalyticsConsumer(this))
      .doOnError(LoadBatchListErrorConsumer(this))
      .withLatestFrom(viewState, BatchesAndStateCombiner)
      .flatMap(BatchesToLoadResultFunction(this), false)

    // The loading state is emitted before the first batch result
    val loadingResult = LoadBatchListResult(
      true,
      BatchSheetHeaderState.LoadingHeaderState(
        ResourceText(R.string.loading_state_title),
        ResourceText(R.string.loading_state_subtitle)
      ),
      BatchSheetData(),
      0
    )

    // concatArray subscribes to batches only after Loading is emitted. onErrorReturn turns a
    // failure into one final item instead of an error.
    val loadBatchListResult = Observable.concatArray<ISLce<BatchListSheetResult>>(
      Observable.just(ISLce.Loading(loadingResult)),
      batches
        .map<ISLce<BatchListSheetResult>> { ISLce.Content(it) }
        .onErrorReturn { ISLce.Error(null, it) }
    )

    // take(1) means only the first batches emission can expand the sheet.
    val emptyState = batchesStream
      .take(1L)
      .filter(LoadBatchListNonEmptyFilter)
      .map(LoadBatchListContentMapper)

    val closeSheet = batchesStream.flatMap(LoadBatchListReturnsMapper(this), false).take(1L)
    val requiredDependenciesOnEach = requiredDependencies.doOnNext(LoadBatchListActionTrackingConsumer(this))

    val contentResult = requiredDependenciesOnEach.map(LoadBatchListRequiredDependenciesMapper)

    // Banners are computed once, from the first value of each source. combineLatest waits until
    // both have emitted.
    val bannerResult = Observable.combineLatest(
      batchesStream.take(1L),
      requiredDependencies.take(1L),
      LoadBatchListBannersRequestZip
    )
      .switchMap(BannersStreamFunction(this))
      .map(ToBannersResultFunction(this))

    val hideWeeklyView =
      batchesStream
        .switchMap(HidingBatchesOrientationsMapper(this))
        .map(HidingBatchesOrientationResultMapper)

    // Recommendations reload only when whether they are shown changes. switchMap drops any
    // request still running.
    val emptyCeState = batchesStream
      .distinctUntilChanged(ShowEmptyStateRecommendationsMapper)
      .switchMap(EmptyStateRecommendationsSwitch(this))
      .map(EmptyStateContentMapper)
      .onErrorReturn(EmptyStateErrorMapper)

    val recommendationEvents = getRecommendations.events
      .withLatestFrom(viewState, EventStateToPair)
      .map(EventToEffects(this))
      .flatMap(ListToObservable)
      .map<ISLce<BatchListSheetResult>> { ISLce.Content(it) }

    // The guarantee-eligible batches are recorded as seen, each for the sections' seen duration.
    // switchMapCompletable completes only after the upstream and the last inner Completable
    // complete. NoOpResult is emitted only then.
    val guaranteeSheetEvent = batchesStream.filter(HasGuaranteeBatchSeenDuration)
      .distinctUntilChanged(GuaranteeBatchIdsToSet)
      .switchMapCompletable { data ->
        Completable.fromAction(
          GuaranteeBatchSeenUpdateAction(
            guaranteeBatchSeenRepository,
            GuaranteeBatchIdsToSet.apply(data).toHashSet(),
            data.guaranteeBatchSeenDuration!!
          )
        ).subscribeOn(guaranteeBatchSeenRepository.singleThreadBatchTrackingScheduler)
      }
      .andThen(Observable.just(ISLce.Content(NoOpResult)))

    // scan starts from an empty ISOptional, so the first emission carries no payload.
    val autoEvaluateEvent = repoBatchesStream.filter(AutoEvaluateBatchesFilter)
      .scan(ISOptional<VirtualBatch>(null), AutoEvaluateBatchesCombiner)
      .mapNotNull()
      .distinctUntilChanged(AutoEvaluateBatchesPairPredicate)
      .doOnNext(AutoEvaluateBatchesLogger)
      .map(AutoEvaluateBatchesMapper)

    // startWithItem lets combineLatest emit an eyebrow before any prompt is known. Without it,
    // the eyebrow waits for the first prompt.
    val eyebrow = Observable.combineLatest(
      lfwGoOnlineRepo.observeIsOnline()
        .distinctUntilChanged(IsOnlineDistinctKey)
        .switchMap(EyebrowStatusMapper(owner = this, batchesStream)),
      requiredDependencies.startWithItem(ISOptional(null)),
      EyebrowCombiner
    )

    val goOfflineSlider = Observable.just(
      ISLce.Content(
        GoOfflineSliderResult(
          SliderSpec(
            text = ResourceText(com.instacart.shopper.lfw.R.string.lfw_go_offline),
            onSlideStarted = GoOfflineSlideStartAction(owner = this),
            onSlideCancelled = GoOfflineSlideCancelAction(owner = this),
            onSlideCompleted = GoOfflineAction(owner = this),
            style = SliderSpec.Style.Detrimental,
          )
        )
      )
    )

    // All branches run at once and their items interleave. An error from any branch that is not
    // recovered ends the merged stream.
    Observable.mergeArray<ISLce<BatchListSheetResult>>(
      loadBatchListResult,
      emptyState,
      closeSheet,
      contentResult,
      bannerResult,
      hideWeeklyView,
      emptyCeState,
      guaranteeSheetEvent,
      autoEvaluateEvent,
      eyebrow,
      goOfflineSlider,
      recommendationEvents,
    )
  }
}

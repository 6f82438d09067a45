package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import androidx.constraintlayout.core.motion.utils.KeyCache

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesStreamMapper
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetData
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.common.ISOptional
import com.telvaren.mvi.ISLce
import com.jakewharton.rx3.replayingShare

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
      .map(BatchesStreamMapper)
      .replayingShare()

    val batchesStream = repoBatchesStream
      .map(BatchListSheetBatchesStream)

    // Shared with replay so content, banners and eyebrow reuse one inner switchMap subscription
    // instead of starting one each.
    val rawBatches = batchesStream
      .switchMap(KeyCache(this))
      .replayingShare()

    val batches = batchesStream
      .doOnNext(LoadBatchListErrorTap(this))
      .doOnError(LoadBatchListErrorHandler(this))
      .withLatestFrom(viewState, BatchListSheetToBatchesResult)
      .flatMap(BatchListSheetToBatchesResultMapper(this), false)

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
    val loadBatchListResult = Observable.concatArray(
      Observable.just(ISLce.Loading(loadingResult)),
      batches
        .map(BatchListSheetTransformToLce)
        .onErrorReturn(BatchListSheetTransformToLceError())
    )

    // take(1) means only the first batches emission can produce the empty state.
    val emptyState = batchesStream
      .take(1L)
      .filter(LoadBatchListFilter)
      .map(LoadBatchListMap)

    val closeSheet = batchesStream.flatMap(LoadBatchListFlatMap(this), false).take(1L)
    val batchesOnEach = rawBatches.doOnNext(LoadBatchListAnalyticsTap(this))

    val contentResult = batchesOnEach.map(LoadBatchListContentMap)

    // Banners are computed once, from the first value of each source. combineLatest waits until
    // both have emitted.
    val bannerResult = Observable.combineLatest(
      batchesStream.take(1L),
      rawBatches.take(1L),
      LoadBatchListCombiner
    )
      .switchMap(BatchListSheetToBannersStream(owner = this))
      .map(BatchListSheetToBannersResult(this))

    val hideWeeklyView =
      batchesStream
        .switchMap(BatchListSheetHidingOrientations(owner = this))
        .map(BatchListSheetHidingOrientationsMap)

    // Recommendations reload only when the comparer sees a change. switchMap drops any request
    // still running.
    val emptyCeState = batchesStream
      .distinctUntilChanged(BatchListSheetEmptyStateComparer)
      .switchMap(BatchListSheetEmptyStateRecommendations(owner = this))
      .map(BatchListSheetEmptyStateCe)
      .onErrorReturn(BatchListSheetEmptyStateCeError())

    // switchMapCompletable completes only after the upstream and the last inner Completable
    // complete. NoOpResult is emitted only then.
    val guaranteeSheetEvent = batchesStream.filter(BatchListSheetGuaranteeFilter)
      .distinctUntilChanged(BatchListSheetGuaranteeKey)
      .switchMapCompletable(
        BatchListSheetGuaranteeToSheet(owner = this)
      )
      .andThen(Observable.just(ISLce.Content(NoOpResult)))

    // scan starts from an empty ISOptional, so the first emission carries no payload.
    val autoEvaluateEvent = repoBatchesStream.filter(BatchListSheetAutoEvaluateFilter)
      .scan(ISOptional(null as Payload?), BatchListSheetAutoEvaluateScan)
      .mapNotNull()
      .distinctUntilChanged(BatchListSheetAutoEvaluateKey)
      .doOnNext(BatchListSheetAutoEvaluateTap)
      .map { payload: Payload ->
        ISLce.Content(
          AutoEvaluateResult(payload.input, payload.batches, false)
        )
      }

    // startWithItem lets combineLatest emit an eyebrow before any content arrives. Without it, the
    // eyebrow waits for the first content.
    val eyebrow = Observable.combineLatest(
      lfwGoOnlineRepo.observeIsOnline()
        .switchMap(EyebrowStatusMapper(owner = this, batchesStream)),
      rawBatches.startWithItem(ISOptional(null)),
      EyebrowCombiner
    )

    val goOfflineSlider = Observable.just(
      ISLce.Content(
        GoOfflineSliderResult(
          SliderSpec(
            title = ResourceText(com.instacart.shopper.lfw.R.string.lfw_go_offline),
            reverse = false,
            useAnchor = false,
            onStartSliding = GoOfflineSlideStartAction(owner = this),
            onCancelSliding = GoOfflineSlideCancelAction(owner = this),
            onDragCompleted = GoOfflineAction(owner = this),
            style = SliderSpec.Style.Detrimental,
          )
        )
      )
    )

    // All branches run at once and their items interleave. An error from any branch that is not
    // recovered ends the merged stream.
    Observable.mergeArray(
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
    )
  }
}

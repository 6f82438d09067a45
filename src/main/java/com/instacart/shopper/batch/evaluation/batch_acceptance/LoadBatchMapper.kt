/*
 * Builds the whole view-result stream of the batch acceptance screen for one load-batch event. It
 * subscribes to the batch source once, shares it through replayingShare, and splits it into
 * branches for the top bar, batch content, route details, order items, timer, analytics, sound,
 * unlocking and info-button orientation. All branches are merged at the end. The shared batch
 * stream completes when endBatchEvaluationRelay emits.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadBatchEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadDrivingDetailsResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.TopBarDataResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.batch.evaluation.topbar.initialButtons
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.ResultsToStateTransformer
import com.telvaren.mvi.ISLce
import com.jakewharton.rx3.replayingShare
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LoadBatchMapper(
    private val vm: BatchAcceptanceVM,
) : Function<Any, Any> {
    override fun apply(event: Any): Any {
        // The event is only type-checked and carries no data into the pipeline.
        event as LoadBatchEvent
        // scan starts from a count of 0 and folds each batch emission, and concatMap expands each
        // folded value into optional data in order. Errors are logged before distinctUntilChanged
        // drops repeats. replayingShare lets every branch below share one upstream subscription
        // and gives late subscribers the latest value.
        val batchStream = vm.eventHandler.getBatch()
            .scan(BatchAcceptanceVM.LockableModelEmissionCount(0), BatchAcceptanceVMWithLocking1<BatchAcceptanceVM.LockableModelEmissionCount, BatchOptionalData, BatchAcceptanceVM.LockableModelEmissionCount>(vm))
            .concatMap(BatchAcceptanceVMWithLocking2<BatchAcceptanceVM.LockableModelEmissionCount, Observable<ISOptional<BatchOptionalData>>>(vm))
            .mapNotNull()
            .subscribeOn(vm.eventHandlerScheduler)
            .observeOn(vm.eventHandlerScheduler)
            .doOnError(BatchStreamErrorLogger(vm))
            .distinctUntilChanged()
            .takeUntil(vm.endBatchEvaluationRelay)
            .replayingShare()

        // Emitted once, whatever the batch data, so the top bar is ready before the batch loads,
        // and every handler holds the view model.
        val topBarResults = Observable.just(
            ISLce.Content(
                TopBarDataResult(
                    topBarData = TopBarData(
                        buttons = initialButtons(true, false, false),
                        infoButton = TopBarData.InfoButton(onClick = TopBarInfoButtonHandler(vm)),
                        onBackClick = TopBarHandler2(vm),
                        onDeclineClick = TopBarHandler3(vm),
                        analyticsBaseName = vm.analyticsBaseName,
                        onHelpClick = TopBarHandler4(vm)
                    )
                )
            )
        )

        // Loading comes first, followed by content for each batch. An error in this branch becomes
        // one last value from BatchErrorMapper instead of ending the merge.
        val batchResults = Observable.concatArray(
            Observable.just(ISLce.Loading(null)),
            batchStream
                .flatMap(ReconcileAnimationScaleFunction(vm))
                .map(BatchResultMapper(vm))
                .onErrorReturn(BatchErrorMapper)
        )

        // Only the first present model is used, so route details are requested once per load even
        // when the batch updates.
        val routeDetailsResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .take(1)
            .flatMapSingle(RouteDetailsMapper(vm))
            .map(
                RouteDetailsContentMapper
            )
            .doOnError(RouteDetailsErrorLogger(vm))

        val loadingRouteDetailsResult = Observable.just<ISLce<ViewResult>>(
            ISLce.Content(
                LoadDrivingDetailsResult(loading = true)
            )
        )

        // The loading result comes before the details. Any error switches to
        // RouteDetailsErrorFallback, and repeated values are dropped.
        val routeDetailsStream = Observable.concatArray(loadingRouteDetailsResult, routeDetailsResults)
            .onErrorResumeNext(RouteDetailsErrorFallback)
            .distinctUntilChanged()

        // Each distinct present model starts a new order-items stream through flatMap, and earlier
        // inner streams keep running. An error is logged, then replaced by
        // OrderItemsNoneFunction's value, then wrapped.
        val orderItemsResults: Observable<ISLce<ViewResult>> = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .distinctUntilChanged()
            .flatMap(OrderItemsStreamFunction(vm))
            .doOnError(OrderItemsErrorConsumer(vm))
            .onErrorReturn(OrderItemsNoneFunction)
            .map(OrderItemsContentFunction)

        // TimerResultComparer decides which timer values count as changes, and switchMap disposes
        // the previous timer stream when a new one starts.
        val timerResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .flatMap(TimerPresentFlatMapper())
            .distinctUntilChanged(TimerResultComparer)
            .switchMap(TimerResultSwitchMapper(vm))

        // Analytics run once for the first present model, and the model is then mapped to a no-op
        // result.
        val analyticsResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .take(1)
            .doOnNext(AnalyticsConsumer(vm))
            .map(AnalyticsNoOpMapper)

        // Uses the first model, keeps only timer primary actions and takes a single sound result.
        // The start and done consumers run before and after the sound data lookup.
        val soundResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .take(1)
            .flatMap(SoundPresentFlatMapper())
            .ofType(PrimaryActionData.TimerActionData::class.java)
            .flatMap(SoundTimerFlatMapper())
            .doOnNext(SoundStartConsumer(vm))
            .flatMap(SoundDataFlatMapper(vm))
            .take(1)
            .doOnNext(SoundDoneConsumer(vm))
            .map(SoundDataResultMapper)

        // Acts only on the first present model that passes UnlockingPredicate.
        val unlockingResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .filter(ResultsToStateTransformer(UnlockingPredicate))
            .take(1)
            .flatMap(UnlockingFlatMapper(vm))
            .map(
                UnlockingResultMapper
            )

        // switchMap drops the orientation stream for old tooltip data whenever a new distinct
        // tooltip value arrives.
        val infoButtonOrientationStream = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .flatMap(InfoButtonTooltipMapper)
            .distinctUntilChanged()
            .switchMap(OrientationTooltipMapper(vm))

        // mergeArray subscribes to every branch at once and interleaves their results, and an
        // error that a branch does not handle ends the merged stream.
        return Observable.mergeArray(
            topBarResults,
            batchResults,
            routeDetailsStream,
            orderItemsResults,
            timerResults,
            analyticsResults,
            soundResults,
            unlockingResults,
            infoButtonOrientationStream
        )
    }
}

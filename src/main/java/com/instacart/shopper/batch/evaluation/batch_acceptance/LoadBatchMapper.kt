package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData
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
    override fun apply(p0: Any): Any {
        p0 as LoadBatchEvent
        val batchStream = vm.eventHandler.getBatch()
            .scan(BatchAcceptanceVM.LockableModelEmissionCount(0), LockingScanAccumulator(vm))
            .concatMap(LockingConcatMapper(vm))
            .mapNotNull()
            .subscribeOn(vm.eventHandlerScheduler)
            .observeOn(vm.eventHandlerScheduler)
            .doOnError(BatchStreamErrorLogger(vm))
            .distinctUntilChanged()
            .takeUntil(vm.endBatchEvaluationRelay)
            .replayingShare()

        val topBarResults = Observable.just(
            ISLce.Content(
                TopBarDataResult(
                    topBarData = TopBarData(
                        buttons = initialButtons(true, false, false),
                        infoButton = TopBarData.InfoButton(TopBarInfoButtonHandler(vm)),
                        onCancelButtonClicked = TopBarHandler2(vm),
                        onDebugCancelButtonClicked = TopBarHandler3(vm),
                        infoButtonAnalyticsBase = vm.analyticsBaseName,
                        onClickMap = TopBarHandler4(vm)
                    )
                )
            )
        )

        val batchResults = Observable.concatArray(
            Observable.just(ISLce.Loading(null)),
            batchStream
                .flatMap(ReconcileAnimationScaleFunction(vm))
                .map(BatchResultLceMapper(vm))
                .onErrorReturn(BatchResultErrorMapper)
        )

        val routeDetailsResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .take(1)
            .flatMapSingle(RouteDetailsResultFlatMapper(vm))
            .map(
                RouteDetailsResultMapper
            )
            .doOnError(RouteDetailsErrorLogger(vm))

        val loadingRouteDetailsResult = Observable.just<ISLce<ViewResult>>(
            ISLce.Content(
                LoadDrivingDetailsResult(loading = true)
            )
        )

        val routeDetailsStream = Observable.concatArray(loadingRouteDetailsResult, routeDetailsResults)
            .onErrorResumeNext(RouteDetailsErrorFallback)
            .distinctUntilChanged()

        val orderItemsResults: Observable<ISLce<ViewResult>> = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .distinctUntilChanged()
            .flatMap(OrderItemsStreamFlatMapper(vm))
            .doOnError(OrderItemsErrorLogger(vm))
            .onErrorReturn(OrderItemsErrorFallback)
            .map(OrderItemsResultMapper)

        val timerResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .flatMap(TimerPresentFlatMapper())
            .distinctUntilChanged(TimerResultComparer)
            .switchMap(TimerResultSwitchMapper(vm))

        val analyticsResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .take(1)
            .doOnNext(AnalyticsDoOnEachConsumer(vm))
            .map(AnalyticsResultMapper)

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

        val unlockingResults = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .filter(ResultsToStateTransformer(UnlockingPredicate))
            .take(1)
            .flatMap(UnlockingFlatMapper(vm))
            .map(
                UnlockingResultMapper
            )

        val infoButtonOrientationStream = batchStream
            .ofType(BatchOptionalData.BatchPresentModel::class.java)
            .flatMap(InfoButtonPresentFlatMapper())
            .distinctUntilChanged()
            .switchMap(InfoButtonOrientationSwitchMapper(vm))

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

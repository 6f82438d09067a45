package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Runs a move for real: times the transition, queues the move's job, waits for its callback when
 * updates must be flushed, then merges the result, flushes and stores the machine.
 */
class OmegaEngineActionSupplier(
    private val engine: OmegaEngineImpl,
    private val machine: OmegaMachine,
    private val prevState: OmegaState<*>,
    private val targetState: OmegaState<*>,
    private val moveType: OmegaState.MoveType,
    private val moveData: OmegaState.Move,
    private val moveArguments: OmegaConditionChecker.MoveArguments?
) : Supplier<SingleSource<OmegaTarget>> {

    override fun get(): SingleSource<OmegaTarget> {
        val recorder = engine.clientMonitoringTransitionRecorder
        recorder.transitionStartTimestamp = recorder.trueTime.safeNow().time
        recorder.longTransitionDisposable?.dispose()
        recorder.longTransitionDisposable = prevState.screen?.let { screen ->
            Completable.timer(10, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe(LongTransitionTimeoutAction(screen, recorder))
        }

        // Each job gets its own id, so the callback filter only takes this job's result.
        val jobId = UUID.randomUUID().toString()
        val waitQueue: Single<Pair<Boolean, ISOptional<OmegaJobCallback.OmegaJobResult>>> =
            if (moveData.flushPendingUpdates) {
                engine.omegaJobResultRelay
                    .filter(OmegaEngineImplJobResponseFilter(jobId))
                    .map(OmegaEngineImplJobResponseMapper)
                    .let { flow ->
                        if (moveData.commandoAllowed) {
                            flow.takeUntil(engine.commandoApi.commandoModeEnabledStream().filter(OmegaEngineImplCommandoFilter))
                                .defaultIfEmpty(true to ISOptional<OmegaJobCallback.OmegaJobResult>(null))
                        } else {
                            flow
                        }
                    }
                    .firstOrError()
            } else {
                Single.just(false to ISOptional<OmegaJobCallback.OmegaJobResult>(null))
            }

        // zipWith subscribes the wait first, so a callback that arrives while the job runs is kept.
        return waitQueue.zipWith(
            Completable.defer(
                OmegaJobSupplier(engine, jobId, machine, targetState, moveType, moveData.flushPendingUpdates, moveArguments)
            ).andThen(Single.fromSupplier(OmegaEngineImplFindStateSupplier(engine, machine, targetState))),
            PendingUpdateMerger(engine, prevState, moveData)
        )
            .flatMap(FlushPendingUpdatesMapper(engine, moveData, moveType, prevState))
            .doOnSuccess(OmegaEngineImplMoveNonDryRunConsumer(engine, moveData, moveType, prevState))
            .doFinally(StopTransitionTimerAction(engine, prevState))
    }
}

/*
 * Builds the single that runs one transition. It starts transition timing and a long-transition
 * timer, then asks the engine to perform a job for the move. When the move flushes pending updates
 * it also waits for the matching job callback, and only then routes to the next state. The job and
 * the wait are zipped, so both must finish before routing. On success the new current state is
 * recorded as the end of the transition, and the timer is cancelled however the single ends.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.Pair

class OmegaEngineImplMoveSupplier(
    private val impl: OmegaEngineImpl,
    private val machine: OmegaMachine,
    private val state: OmegaState<*>,
    private val state1: OmegaState<*>,
    private val type: OmegaState.MoveType,
    private val move: OmegaState.Move,
    private val arguments: OmegaConditionChecker.MoveArguments
): Supplier<Single<OmegaMachine>> {

    override fun get(): Single<OmegaMachine> {
        val recorder = impl.clientMonitoringTransitionRecorder
        // Timing starts when get() is called, not when the returned single is subscribed.
        recorder.transitionStartTimestamp = recorder.trueTime.safeNow().time
        // Any earlier long-transition timer is disposed first, so at most one is pending from this
        // supplier.
        recorder.longTransitionDisposable?.dispose()
        val screen = state.screen
        // Fires if the transition is still running after 10 seconds
        recorder.longTransitionDisposable = Completable.timer(10000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe({ recorder.recordLongTransition(screen) }, { })

        // A fresh id per call ties this job to its own callback in the result relay.
        val jobId = UUID.randomUUID().toString()
        val flushPendingUpdates = move.flushPendingUpdates
        // Each branch yields a (flag, optional result) pair. It is false with a result when the
        // callback arrives first, true with empty when commando mode ends the wait, and false with
        // empty when no flush is needed.
        val callbackFlow: Single<Pair<Boolean, ISOptional<OmegaJobCallback.OmegaJobResult>>> =
            if (move.flushPendingUpdates) {
                impl.omegaJobResultRelay
                    .filter(OmegaEngineImplJobResponseFilter(jobId))
                    .observeOn(Schedulers.io())
                    .map(OmegaEngineImplJobResponseMapper)
                    .let { flow ->
                        if (move.commandoAllowed) {
                            // If commando allowed, complete on callback or commando presence -> whichever comes first
                            flow.takeUntil(
                                impl.commandoApi.commandoModeEnabledStream()
                                    .filter(OmegaEngineImplCommandoFilter)
                            )
                                .defaultIfEmpty(true to ISOptional<OmegaJobCallback.OmegaJobResult>(null))
                        } else {
                            // Without commando, firstOrError waits for a matching callback, and it
                            // fails if the relay completes without one.
                            flow
                        }
                    }
                    .firstOrError()
            } else {
                // With no flush there is nothing to wait for, and routing is told not to handle a
                // payload.
                Single.just(false to ISOptional<OmegaJobCallback.OmegaJobResult>(null))
            }

        // zipWith subscribes the callback wait before the deferred job, so the relay filter is
        // already listening when performJob runs. After the job completes, the machine is copied
        // with state1 as its current state. The combiner takes the machine and state pair from the
        // job side, and the payload and flag from the callback side.
        val routingPrecondition = callbackFlow.zipWith(
            Completable.defer {
                impl.performJob(
                    omegaJobId = jobId,
                    machineId = machine.id,
                    source = state1.id,
                    moveType = type,
                    flushPendingUpdates = flushPendingUpdates,
                    arguments = arguments
                )
            }
                .andThen(Single.fromSupplier(OmegaEngineImplFindStateSupplier(impl, machine, state1)))
        ) { (handlePayload, r), (mm, ms) ->
            Triple(Pair(mm, ms), r.value, handlePayload)
        }

        // Routing gets the copied machine and state1, but the source id is taken from state, the
        // state this supplier was built with.
        return routingPrecondition.flatMap { (currentState, omegaJobPayload, handlePayload) ->
            impl.routeToNextState(
                omegaJobPayload = omegaJobPayload,
                type = type,
                handleJobPayload = handlePayload,
                source = state.id,
                machine = currentState.first,
                state = currentState.second
            )
        }
            .doAfterSuccess { machine ->
                impl.clientMonitoringTransitionRecorder.recordTransitionOver(
                    nextState = machine.findState()!!,
                    type = type,
                )
            }
            .doFinally {
                // doFinally runs on success, error or dispose, so the timer is cancelled even when
                // the job or routing fails.
                impl.clientMonitoringTransitionRecorder.cancelTransitionTimer()
            }
    }
}

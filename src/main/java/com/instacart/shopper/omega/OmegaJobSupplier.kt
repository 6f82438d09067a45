package com.instacart.shopper.omega

import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class OmegaJobSupplier(
    private val impl: OmegaEngineImpl,
    val jobName: String,
    val machine: OmegaMachine,
    val targetState: OmegaState<*>,
    val type: OmegaState.MoveType,
    val isForced: Boolean,
    val arguments: OmegaConditionChecker.MoveArguments?
) : Supplier<Completable> {
    /**
     * All work runs on each call of get(). The from-state is the machine's current state, and the
     * board time is trueTime.safeNow() at that moment in server format.
     */
    override fun get(): Completable =
        with(impl.jobQueue) {
            val currentState = findState(machine, machine.currentStateId, null)
            val boardTime = impl.trueTime.safeNow().toStringServerFormat()

            add(
                OmegaJob(
                    jobName,
                    machine.id,
                    currentState.id,
                    targetState.id,
                    boardTime,
                    type,
                    isForced,
                    arguments
                )
            )
                .doOnComplete {
                    // Logged only once the job has been added to the queue.
                    OmegaEngineImpl.logger.v("added job, updating current state")
                }
        }
}

/*
 * Decides whether to skip a state from a feature toggle and from whether the batch has a running
 * task. Both are evaluated lazily, when the Single is subscribed. The toggle is read twice, once
 * for a debug log and once for the decision. The two outcomes skip disjoint sets of states.
 */
package com.instacart.shopper.state

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.log.Codeowner_librariescore_state
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Single

class WorkUnitTrackedStateSkipper(
    val roulette: StateSkipperRouletteImpl
): StateSkipper {

    override fun shouldSkip(batch: ISBatch, state: ISWorkflow.ISWorkflowState): Single<Boolean> {
        return Single.fromSupplier {
            // Use the owning team's logger when one is registered
            val team = Codeowner_librariescore_state.CODEOWNER
            val log: Logger = if (team != null) {
                // The non-null assertion throws when the team has no registered logger, and that
                // error reaches the Single.
                teamTimberLoggers[team]!! as TimberLogger
            } else {
                TimberLogger
            }
            log.d("WorkUnitTrackedStateSkipper: roulette.hasRunnerStates()=${roulette.client.evaluate(
                FeatureToggle(
                    "mp_shopper_ae_work_unit_tracked_runner_states"
                )
            )}")
            when (roulette.client.evaluate(
                FeatureToggle(
                    "mp_shopper_ae_work_unit_tracked_runner_states"
                )
            ) && batch.taskTypes?.contains("running") == true) {
                true -> state == ISWorkflow.ISWorkflowState.acknowledged
                // Example: with the toggle off, at_store gives true and acknowledged gives false.
                false -> state in listOf(ISWorkflow.ISWorkflowState.acknowledged_for_running, ISWorkflow.ISWorkflowState.at_store)
            }
        }
    }
}

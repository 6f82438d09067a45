/*
 * Decides whether a correctional nudge may be shown for a batch, as a deferred Rx Supplier. get
 * reads the Omega engine's current state for the batch's machine id and takes its target screen.
 * It then combines two checks. The first needs a correctional nudge type on an allowed batch type.
 * The second is a screen rule. Nothing is queried until get runs, and each call queries the engine
 * again.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch_nudge.BatchNudge
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_nudgeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

internal class BatchNudgeSupplier(
    private val batch: ISBatch,
    private val engine: OmegaEngine,
    private val type: BatchNudgeType,
    private val nudge: BatchNudge,
) : Supplier<Single<Boolean>> {

    companion object {
        /**
         * Batch types for which the type check can pass; any other batch type makes get emit
         * false.
         */
        private val ALLOWED_BATCH_TYPE = listOf(
            ISBatchType.delivery,
            ISBatchType.delivery_only,
            ISBatchType.drive_and_pick,
            ISBatchType.rx_delivery
        )
    }

    /**
     * Conditions for receiving correctional nudges:
     *
     * 1. The next nudge is correctional and the batch has one of the allowed batch types
     * 2. On correct screen when correctional nudge shows
     * 2a. On the Picking screen, PICKING_SECOND only follows PICKING_FIRST
     * 2b. On other screens, only nudges that push
     */
    override fun get(): Single<Boolean> {
        // Throws IllegalArgumentException from get itself, before any Single exists, when the
        // batch has no machine id.
        val machineId = requireNotNull(batch.machineId)
        val team = Codeowner_sharedshopper_batch_nudgeimpl.CODEOWNER
        // Uses the team's logger from teamTimberLoggers when the codeowner constant is non-null,
        // otherwise TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("MP-141893").i("pulling omega state for batch [${batch.id}]")
        return engine.currentState(machineId)
            .map { ISOptional(it.target.screen) }
            .flatMap { optional ->
                val typeCorrect = type.isCorrectionalNudge && ALLOWED_BATCH_TYPE.contains(batch.batchType)
                val screenCorrect = when {
                    // On Picking, the result is false only when this type is PICKING_SECOND and
                    // the current nudge's settings type is not PICKING_FIRST. For example,
                    // PICKING_SECOND after a PICKING_FIRST nudge passes. Off Picking, or with a
                    // null screen, only push types pass.
                    optional.value in listOf(OmegaState.Screen.Picking) -> {
                        (nudge.settings.type == BatchNudgeType.PICKING_FIRST || type != BatchNudgeType.PICKING_SECOND)
                    }
                    else -> type.push
                }
                // For example, a correctional PICKING_FIRST nudge on a delivery batch on the
                // Picking screen gives true.
                val allowed = typeCorrect && screenCorrect
                Single.just(allowed)
            }
    }

}

/*
 * Snapshot of a state machine transition, stamped with the time it was constructed.
 */
package com.instacart.shopper.app.quality

import java.util.Date

data class AppQualityStateMachineData private constructor(
    val batchIds: List<Long>,
    val machineId: String,
    val fromStateScreen: String?,
    val toStateScreen: String?,
    val transitionedAt: Date,
    val hasOnlyCurrentState: Boolean
) {
    /**
     * Public constructor; transitionedAt is always the current time, so callers cannot supply it.
     */
    constructor(
        machineId: String,
        hasOnlyCurrentState: Boolean,
        fromStateScreen: String?,
        toStateScreen: String?,
        batchIds: List<Long>
    ) : this(batchIds, machineId, fromStateScreen, toStateScreen, Date(), hasOnlyCurrentState)
}

package com.instacart.shopper.data

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.state.flow

/** Property form of [isInitialState], as callers read it. */
val ISBatch.isInitialState: Boolean
    @JvmName("isInitialStateValue") get() = isInitialState()

/**
 * first() throws if batchType.flow is empty.
 */
fun ISBatch.isInitialState(): Boolean {
    return batchType.flow.first().workflowState == workflow.state
}

/** Property form of [isTerminalState], as callers read it. */
val ISBatch.isTerminalState: Boolean
    @JvmName("isTerminalStateValue") get() = isTerminalState()

/**
 * inactive also counts as terminal. last() runs first and throws on an empty flow.
 */
fun ISBatch.isTerminalState(): Boolean {
    return batchType.flow.last().workflowState == workflow.state ||
        workflow.state == ISWorkflow.ISWorkflowState.inactive
}

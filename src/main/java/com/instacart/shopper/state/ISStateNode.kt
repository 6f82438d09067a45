/*
 * Represents one step of a batch type's flow, carrying flush and move-back flags. For a given
 * batch it decides whether the step is skipped by looking up a custom StateSkipper, falling back
 * to DefaultStateSkipper.
 */
package com.instacart.shopper.state

import com.google.common.collect.ImmutableMap
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState

import io.reactivex.rxjava3.core.Single

class ISStateNode(val type: ISBatchType, val workflowState: ISWorkflowState, val requiresFlush: Boolean, val canMoveBack: Boolean) {

    /**
     * The key is built from the type and state names, so a map entry applies to one type-state
     * pair. Pairs without an entry always yield false.
     */
    fun shouldSkip(customSkips: ImmutableMap<Any, StateSkipper>, batch: ISBatch): Single<Boolean> {
        val skipper = customSkips[StateNodeKeyCreator.createStateNodeKey(
            type.name,
            workflowState.name
        )] ?: DefaultStateSkipper
        return skipper.shouldSkip(batch, workflowState)
    }

    override fun toString(): String {
        return "ISStateNode(type=$type, workflowState=$workflowState, requiresFlush=$requiresFlush, canMoveBack=$canMoveBack)"
    }

    /**
     * All four fields must match, so nodes that differ only in a flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ISStateNode) return false

        if (type != other.type) return false
        if (workflowState != other.workflowState) return false
        if (requiresFlush != other.requiresFlush) return false
        if (canMoveBack != other.canMoveBack) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + workflowState.hashCode()
        result = 31 * result + requiresFlush.hashCode()
        result = 31 * result + canMoveBack.hashCode()
        return result
    }
}

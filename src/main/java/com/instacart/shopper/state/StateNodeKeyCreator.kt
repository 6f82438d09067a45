package com.instacart.shopper.state

/**
 * Builds the map keys under which custom state skippers are registered.
 */
object StateNodeKeyCreator {
    @JvmStatic
    fun createStateNodeKey(batchType: String, workflowState: String): StateNodeKey =
        StateNodeKeyCreator_createStateNodeKey(batchType, workflowState)
}

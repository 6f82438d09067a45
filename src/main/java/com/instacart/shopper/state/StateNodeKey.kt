/*
 * Dagger map key that pairs a batch type with a workflow state name.
 */
package com.instacart.shopper.state

import dagger.MapKey

@MapKey(unwrapValue = false)
annotation class StateNodeKey(
    val batchType: String,
    val workflowState: String
)

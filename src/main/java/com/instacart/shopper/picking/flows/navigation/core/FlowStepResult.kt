/*
 * Pairs a flow step with its step index.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowStep
import com.instacart.shopper.data.orderitem.StepIndex

data class FlowStepResult(
    val stepIndex: StepIndex,
    val step: FlowStep
)

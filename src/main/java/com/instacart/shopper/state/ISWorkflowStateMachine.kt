/*
 * Holds two nested types: an exception for illegal back-states and three target-step choices.
 */
package com.instacart.shopper.state

class ISWorkflowStateMachine {
    class ISBatchStateIllegalBackStateException(message: String?) : Exception(message)

    enum class TargetStep {
        TARGET_STEP_CURRENT, TARGET_STEP_NEXT, TARGET_STEP_PREV
    }
}

package com.instacart.shopper.task.platform.actionableSubjectList

/**
 * @property omegaEvent What event will be sent on regular push to screen transition.
 */
data class StepButtonOmegaEventData(
    val omegaEvent: String,
    val subjectId: String? = null,
) {
    /**
     * subjectId defaults to null, and toModel sets only omegaEvent.
     */
    override fun toString(): String {
        return "StepButtonOmegaEventData(omegaEvent=$omegaEvent, subjectId=$subjectId)"
    }
}

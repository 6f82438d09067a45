/*
 * Payload wrapped by SubjectListButtonEvent.OmegaTransition; both fields may be null.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class SubjectListButtonEventData(
    val omegaEvent: String?,
    val subjectId: String? = null,
)

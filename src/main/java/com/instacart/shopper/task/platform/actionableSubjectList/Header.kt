/*
 * Pairs an optional header description with an optional step button.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class Header(
    val description: String?,
    val actionButton: StepButtonData?,
)

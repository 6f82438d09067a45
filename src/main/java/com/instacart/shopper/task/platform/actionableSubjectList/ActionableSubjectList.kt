package com.instacart.shopper.task.platform.actionableSubjectList

/**
 * copy() shares these lists with the original.
 */
data class ActionableSubjectList(
    val title: String,
    val subtitle: String?,
    val header: Header,
    val tabs: List<Tab>,
    val groups: List<Group>,
    val subjects: List<Subject>,
    val buttons: List<StepButtonData>
)

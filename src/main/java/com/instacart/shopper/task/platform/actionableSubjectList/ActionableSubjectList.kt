package com.instacart.shopper.task.platform.actionableSubjectList

import java.util.ArrayList

/**
 * copy() shares these mutable lists, so edits show in both copies.
 */
data class ActionableSubjectList(
    val title: String,
    val subtitle: String?,
    val header: Header,
    val tabs: ArrayList<Tab>,
    val groups: ArrayList<TaskGroup>,
    val subjects: ArrayList<Subject>,
    val buttons: ArrayList<AsListButton>
)

/*
 * Holds an optional image URL and a required description for an empty tab.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class EmptyTabStateData(
    val imageUrl: String?,
    val description: String,
)

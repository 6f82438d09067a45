/*
 * Places a subject by its identifier, optionally within a tab and a group.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class Subject(
    val identifier: String,
    val tabIdentifier: String?,
    val groupIdentifier: String?,
    val data: SubjectData?,
)

/*
 * Names a group by its identifier, with optional attributed text shown after the name.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class Group(
    val identifier: String,
    val name: String,
    val trailingText: AttributedTextSpec?,
)

/*
 * Describes a pill as optional attributed text drawn over a required background color.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class Pill(
    val text: AttributedTextSpec?,
    val backgroundColor: ColorSpec,
)

/*
 * Pairs a milestone with an icon, background colour, title and optional description for one
 * eyebrow.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.colors.ColorSpec

data class EyebrowData(
    val milestone: MilestoneData,
    val iconUrl: String?,
    val backgroundColor: ColorSpec?,
    val title: TextData,
    val description: TextData?
)

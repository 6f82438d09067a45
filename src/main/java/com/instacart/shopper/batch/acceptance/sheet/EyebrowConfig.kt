/*
 * Holds the eyebrow banner: a title with optional icon URL, colour and description, and a close
 * callback. Its milestone ids belong to a batch id, a virtual batch uuid, or neither, since both
 * are nullable.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

data class EyebrowConfig(
    val milestone: MilestoneConfig,
    val iconUrl: String?,
    val backgroundColor: ColorSpec?,
    val title: RichTextSpec,
    val description: RichTextSpec?,
    val onCloseClick: () -> Unit,
) {
    data class MilestoneConfig(
        val ids: List<String>,
        val batchId: Long?,
        val virtualBatchUuid: String?,
    )
}

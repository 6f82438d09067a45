package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.empty_state_recommendations.epoxy.TrailingIconAction
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec

/**
 * The result that prompts the header text in the empty state of the batches list sheet to be updated.
 */
data class UpdateEmptyStateHeaderTextResult(
    val topIconSpec: IconSpec?,
    val title: ValueText,
    val titleIconAction: TrailingIconAction?,
    val subtitle: ValueText?,
    val isDividerVisible: Boolean
) : BatchListSheetResult()

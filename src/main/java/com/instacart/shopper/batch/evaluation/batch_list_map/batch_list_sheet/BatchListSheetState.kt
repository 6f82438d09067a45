/*
 * Immutable value grouping the sheet's loading flag, header and batch count with optional parts,
 * each of which may be null independently.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetData
import java.util.UUID

/**
 * As a data class, equality compares all eight fields, and copy() produces updated instances.
 */
data class BatchListSheetState(
    val loading: Boolean,
    val eyebrow: EyebrowData?,
    val header: BatchSheetHeaderState,
    val batchSheetData: BatchSheetData?,
    val batchesCount: Int,
    val ctaButton: CallToActionButtonState?,
    val emptyStateSheetSessionId: UUID?,
    val sliderSpec: SliderSpec?
)

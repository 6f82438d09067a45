/*
 * Holds the content one ScreenLoad result carries: text, image, packaging categories, the next
 * button and the flags for an optional sheet.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingDelayedEffectSheetSpec
import com.instacart.shopper.bag.staging.core.BagStagingNavigation

/**
 * showSheet and hasShownSheetOnce are separate, so whether the sheet is visible now is kept apart
 * from whether it appeared before.
 */
data class StagingCountBagsAndItemsScreenDetails(
    val batchRank: IdentifierIcons?,
    val title: String,
    val description: String,
    val image: String,
    val packagingCategories: List<PackagingCategory>,
    val nextButton: BagStagingButton,
    val labelPrintCodeGenerated: Boolean,
    val sheetSpec: BagStagingDelayedEffectSheetSpec?,
    val showSheet: Boolean,
    val hasShownSheetOnce: Boolean,
    val prevNavigation: BagStagingNavigation?,
    val labelsAssignedRow: LabelsAssignedRow?
)

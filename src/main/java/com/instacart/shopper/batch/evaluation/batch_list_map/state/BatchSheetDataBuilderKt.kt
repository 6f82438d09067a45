/*
 * Refreshes the available-batches header from the first section that passes filterWith against the
 * sheet's banner data. The state comes back unchanged when there is no sheet data, when the header
 * is of another kind, or when no section passes.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetState
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchSheetHeaderState

fun BatchListSheetState.thenUpdateBatchesAvailableHeaderState(): BatchListSheetState {
    val data = batchSheetData ?: return this
    val firstSection = data.sections.filterWith(data.sectionBannersData).firstOrNull()
    val sectionBanners = data.sectionBannersData

    if (header is BatchSheetHeaderState.BatchesAvailableHeaderState && firstSection != null) {
        // The stored header factory is invoked here with the banner data, and its title, subtitle
        // and icon replace the header's.
        val section = firstSection.sectionHeaderFactory(sectionBanners)
        return copy(
            header = BatchSheetHeaderState.BatchesAvailableHeaderState(
                title = section.title,
                subtitle = section.subtitle,
                titleTrailIcon = section.titleIcon,
            )
        )
    }
    return this
}

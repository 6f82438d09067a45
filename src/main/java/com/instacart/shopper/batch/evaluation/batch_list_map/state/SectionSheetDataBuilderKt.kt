@file:JvmName("SectionSheetDataBuilderKt")

package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSectionBannersData
import com.instacart.shopper.ext.CollectionExt

/**
 * Sections without batches are removed unless they always display or have banners to show
 */
private fun SectionSheetData.shouldFilter(
    map: Map<String, BatchListSectionBannersData>?
): Boolean = when {
    // Any section with batches is always kept, whatever its display flags.
    batchCardSpecs.isNotEmpty() -> false
    // in some instances our header should be rendered, even without batches
    !alwaysDisplay -> !(alwaysDisplayIfBannerPresent && CollectionExt.isNotEmptyNorNull(map?.get(type)?.specs))
    else -> false
}

/**
 * Keeps input order; with a null map, empty sections survive only if alwaysDisplay is set.
 */
fun List<SectionSheetData>.filterWith(
    map: Map<String, BatchListSectionBannersData>?
): ArrayList<SectionSheetData> = ArrayList<SectionSheetData>().apply {
    this@filterWith.forEach {
        if (!it.shouldFilter(map)) {
            add(it)
        }
    }
}

/*
 * Holds what the batch list sheet needs to draw one section: a header built from the banner map, a
 * predicate on count deciding whether that header renders, batch cards and display flags.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.batch.card.BatchCardSpec
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSectionBannersData
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.SectionHeader

/**
 * When filterWith runs, alwaysDisplay and alwaysDisplayIfBannerPresent keep a section that has no
 * batch cards, and type keys the banner map.
 */
data class SectionSheetData(
    val sectionHeaderFactory: (Map<String, BatchListSectionBannersData>?) -> SectionHeader,
    val shouldRenderSectionHeader: (Int) -> Boolean,
    val description: RichTextSpec?,
    val subheader: SectionSubheader?,
    val batchCardSpecs: List<BatchCardSpec>,
    val collapsibleConfig: CollapsibleConfig?,
    val type: String,
    val alwaysDisplay: Boolean,
    val alwaysDisplayIfBannerPresent: Boolean,
)

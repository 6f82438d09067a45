/*
 * Holds the immutable values one batch card is built from: ids, rich text, image URLs, optional
 * overview and footer items, addresses, tag previews and two orientation states.
 */
package com.instacart.shopper.batch.card

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.batch.common.VirtualBatchId

/**
 * Data-class equality compares every field, but the two orientation states match whenever they
 * share a class, even with different configs.
 */
data class BatchCardSpec(
    val id: VirtualBatchId,
    val batchId: BatchId,
    val uuid: String,
    val title: RichTextSpec,
    val subtitle: RichTextSpec,
    val imageURLs: List<String>,
    val leadingOverviewItem: BatchOverviewItem?,
    val trailingOverviewItem: BatchOverviewItem?,
    val footerItem: FooterItemSpec?,
    val addresses: List<RichTextSpec>,
    val batchTagsPreview: List<BatchTagPreview>,
    val resurfacedState: HidingBatchesOrientationState,
    val swipeTutorialState: HidingBatchesOrientationState,
    val hiddenContentSpec: HiddenContentSpec,
    val metadata: BatchMetadataItem,
    val requiresPhysicalCard: Boolean,
)

/*
 * Turns repository BatchesData into the BatchSheetData that the batch list sheet renders. Each
 * work-offer section becomes a SectionSheetData, and its offers map one-to-one into
 * BatchCardSpecs. The section header factory and the render-condition filter are stored as objects
 * and are not invoked here. The previous sheet data, when passed, is read only to carry each
 * section's collapsed flag across rebuilds. A separate map of earnings estimates, keyed by virtual
 * batch id, is built from every virtual batch in the data, not only those that appear in sections.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.batch.card.BatchCardEvent
import com.instacart.shopper.batch.card.BatchCardSpec
import com.instacart.shopper.batch.card.BatchOverviewItem
import com.instacart.shopper.batch.card.BatchMetadataItem
import com.instacart.shopper.batch.card.BatchMetadataItemType
import com.instacart.shopper.batch.card.BatchTagPreview
import com.instacart.shopper.batch.card.FooterItemSpec
import com.instacart.shopper.batch.card.HiddenContentSpec
import com.instacart.shopper.batch.card.HidingBatchesOrientationState
import com.instacart.shopper.batch.card.R
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.batch.common.VirtualBatchId
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.withDefaults
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.virtual.batches.VirtualBatch

class BatchSheetDataBuilderImpl {
    /**
     * old is null on the first build, so no collapsed flag carries over and every collapsible
     * section starts from its own isInitiallyCollapsed. batchEventHandler reaches only the section
     * header factories.
     */
    fun create(
        old: BatchSheetData?,
        data: BatchesData,
        batchEventHandler: (BatchListSheetEvent) -> Unit,
    ): BatchSheetData {
        val sectionsData = data.sections
            .mapIndexed { index, workOfferSection ->
                val isHeadline = index == 0

                // Only index 0 is the headline: its factory gets isHeadline true and its
                // description is dropped. With sections A and B, only B shows a description.
                val sectionHeader = SectionHeaderFactory(workOfferSection, data.totalGuaranteeEligibleCount, isHeadline, batchEventHandler)
                // The filter is built from the whole BatchesData rather than from the section, so
                // each section gets an equivalent one.
                val banners = ShowEmptyStateFilter(data)

                SectionSheetData(
                    sectionHeaderFactory = sectionHeader,
                    shouldRenderSectionHeader = banners,
                    description = if (isHeadline) null else workOfferSection.description,
                    subheader = workOfferSection.subheader?.let { SectionSubheader(it.icon, it.description) },
                    batchCardSpecs = workOfferSection.offers.map {
                        // One card per offer, in offer order. Resurfaced and swipe-tutorial states
                        // always start as None in this builder.
                        BatchCardSpec(
                            id = VirtualBatchId(it.id),
                            batchId = BatchId(it.batchId),
                            uuid = it.uuid,
                            title = it.common.title?.withDefaults(TextStyleSpec.Headline).orEmpty(),
                            subtitle = it.common.workAndCountDescription?.withDefaults(null, TextStyleSpec.BodyEmphasized).orEmpty(),
                            imageURLs = it.batchListCard.warehouseLogoUrls,
                            leadingOverviewItem = it.batchListCard.leadingOverview?.let {
                                BatchOverviewItem(it.icon, it.text.withDefaults(TextStyleSpec.BodyRegular))
                            },
                            trailingOverviewItem = it.batchListCard.trailingOverview?.let {
                                BatchOverviewItem(it.icon, it.text.withDefaults(TextStyleSpec.BodyRegular))
                            },
                            footerItem = it.batchListCard.footer?.let {
                                FooterItemSpec(it.icon, it.text.withDefaults(TextStyleSpec.BodyEmphasized), it.backgroundColor)
                            },
                            addresses = it.batchListCard.addresses,
                            batchTagsPreview = it.batchListCard.batchTagsPreview.map { icon -> BatchTagPreview(icon) },
                            resurfacedState = HidingBatchesOrientationState.None,
                            swipeTutorialState = HidingBatchesOrientationState.None,
                            hiddenContentSpec = when (it.declineState) {
                                // The three restricted decline states share
                                // declineHiddenContentSpec and differ only in the event sent on
                                // click. Only DeclineState.None shows the hide panel, and both its
                                // button and its swipe are gated by isHideable.
                                VirtualBatch.DeclineState.Allowed -> BatchCardBuilder.declineHiddenContentSpec(BatchCardEvent.DeclineClicked)
                                VirtualBatch.DeclineState.NotAllowedItems -> BatchCardBuilder.declineHiddenContentSpec(
                                    BatchCardEvent.DeclineNotAllowedClicked
                                )

                                VirtualBatch.DeclineState.TimeNotReached -> BatchCardBuilder.declineHiddenContentSpec(
                                    BatchCardEvent.DeclineTimeNotReachedClicked
                                )

                                VirtualBatch.DeclineState.None -> HiddenContentSpec(
                                    buttonEnabled = it.isHideable,
                                    ResourceText(R.string.hide_batch_hidden_panel_text),
                                    Icons.Hidden,
                                    event = BatchCardEvent.HideClicked,
                                    isSwipeable = it.isHideable
                                )
                            },
                            metadata = BatchMetadataItem(it.metadata, BatchMetadataItemType.ProviderIcon),
                            requiresPhysicalCard = it.batchListCard.requiresPhysicalCard,
                        )
                    },
                    collapsibleConfig = workOfferSection.collapsibleConfig?.let { config ->
                        val isCollapsed = old?.sections?.firstOrNull { it.type == workOfferSection.type }?.collapsibleConfig?.isCollapsed

                        // The collapsed flag is looked up in the old data by matching section
                        // type, so a user's toggle survives a data refresh. If old is null or has
                        // no section of that type, isInitiallyCollapsed applies. With duplicate
                        // types, the first old match wins. Missing icons fall back to Icons.Hidden
                        // and Icons.Shown.
                        CollapsibleConfig(
                            hidden = config.iconHidden ?: Icons.Hidden,
                            shown = config.iconShown ?: Icons.Shown,
                            isCollapsed = isCollapsed ?: config.isInitiallyCollapsed
                        )
                    },
                    type = workOfferSection.type.orEmpty(),
                    alwaysDisplay = workOfferSection.alwaysDisplay ?: false,
                    alwaysDisplayIfBannerPresent = workOfferSection.alwaysDisplayIfBannerPresent ?: false
                )
            }

        // associate keeps the last entry when a virtual batch id repeats. Section banners show
        // only when nonHiddenCount is above zero, so 0 gives false and 3 gives true.
        return BatchSheetData(
            sections = sectionsData,
            metadata = data.virtualBatches.associate { vbatch ->
                VirtualBatchId(vbatch.id) to Metadata(vbatch.batchEvaluationSheet.info.estimate)
            },
            hasEmptyStateSheet = data.showEmptyStateRecommendations,
            showSectionBanners = data.nonHiddenCount > 0,
            totalGuaranteeEligibleCount = data.totalGuaranteeEligibleCount
        )
    }
}

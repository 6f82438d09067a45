/*
 * Turns a batch list sheet state into the ordered list of Epoxy models that the sheet shows, with
 * two small helpers for spacer and divider rows. toRows builds separate blocks in turn. These are
 * a banner carousel and empty-state recommendations (both only when an empty-state sheet session
 * id is set), one run of rows per filtered section, a bottom banner and an optional slider. It
 * then joins them in that order, with a divider between the recommendations and whatever follows.
 * Section, card, banner and button actions built here become BatchListSheetEvents handed to the
 * stateMachine callback. A dependencies-required action cuts the join short and leaves only its
 * prompt, button and slider.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.batch.card.BatchCardEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetState
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.SectionHeader
import com.instacart.shopper.batch.evaluation.batch_list_map.state.filterWith
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchCardEpoxyModel
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionBanner
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionDescription
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionSubheader
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionTitle
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionTitleSpec
import com.instacart.shopper.batch.evaluation.common.TopDividerProperties
import com.instacart.shopper.batch.evaluation.common.toBottomBannerRows
import com.instacart.shopper.batch.evaluation.common.toTopBannerRow
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateRecommendationsEpoxyModelFactory
import com.instacart.shopper.empty_state_recommendations.impl.ParkingRecommendationsRow
import com.instacart.shopper.empty_state_recommendations.impl.RecommendationSectionTitle
import com.instacart.shopper.empty_state_recommendations.impl.StoreRecommendationRow
import com.instacart.shopper.empty_state_recommendations.impl.StoreRecommendationState
import com.instacart.shopper.empty_state_recommendations.impl.epoxy.EpoxyModelFactoryImpl
import com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts.BestTimeToShopEpoxyModel
import com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts.ChartData
import com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts.ChartDataValue
import com.instacart.shopper.empty_state_recommendations.impl.epoxy.btts.ChartType
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateBestTimeToShop
import com.instacart.shopper.empty_state_recommendations.impl.toEpoxyModelsRows
import com.instacart.shopper.empty_state_recommendations.impl.usecase.RowsContent
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.banner.ui.BannersFactoryImpl
import com.instacart.shopper.lfw.banner.ui.SecondFromTopBannerSpec

/**
 * The key is both the model data and the Epoxy id. The height reaches the Spacer only through the
 * composable lambda.
 */
fun spacerRow(
    key: String,
    height: Dp
): ComposeEpoxyModel<String> {
    return ComposeEpoxyModel(key, false) { Spacer(modifier = Modifier.fillMaxWidth().height(height)) }
        .apply { id(key) }
}

// Full section divider, or the lighter one used between subsections.
fun dividerRow(
    key: String,
    isSubsection: Boolean
): ComposeEpoxyModel<Unit> {
    // The model carries no data (Unit), so the key given to id() is its only identity. The divider
    // style is fixed by isSubsection when the model is built.
    return ComposeEpoxyModel(Unit, false) {
        if (isSubsection) {
            SubSectionDivider()
        } else {
            SectionDivider()
        }
    }.apply { id(key) }
}

/**
 * Requires bannersFactory to be a BannersFactoryImpl whenever a banner carousel or subtitle row is
 * built. It also requires emptyStateRecommendationsEpoxyModelFactory to be an
 * EpoxyModelFactoryImpl whenever an empty-state session id is set. Otherwise the casts below throw
 * ClassCastException.
 */
fun BatchListSheetState.toRows(
    stateMachine: (BatchListSheetEvent) -> Unit,
    emptyStateRecommendationsEpoxyModelFactory: EmptyStateRecommendationsEpoxyModelFactory,
    bannersFactory: BannersFactory,
): List<EpoxyModel<*>> {
    // While loading, nothing is shown at all, not even the slider or the dependencies prompt.
    if (loading) return emptyList()

    val bannerCarousel: List<EpoxyModel<*>> = run {
        // The carousel needs both a spec and a non-null emptyStateSheetSessionId. If either is
        // missing, return@run yields an empty list and no carousel row exists.
        val bannerCarouselSpec = batchSheetData
            ?.bannerCarouselSpec
            ?.takeIf { emptyStateSheetSessionId != null }
            ?: return@run emptyList<EpoxyModel<*>>()

        // A single row with the fixed id "banner_carousel", padded 4dp above and 12dp below.
        listOf(
            ComposeEpoxyModel(bannerCarouselSpec, false) { spec ->
                (bannersFactory as BannersFactoryImpl).BannerCarousel(Modifier.padding(top = 4.dp, bottom = 12.dp), spec)
            }.id("banner_carousel")
        )
    }

    // Recommendations exist only during an empty-state session. With no session id this block
    // yields nothing, and the sheet starts with its section rows.
    val recommendationsRow: List<EpoxyModel<*>> = if (emptyStateSheetSessionId == null) {
        emptyList()
    } else {
        val epoxyModelFactory = emptyStateRecommendationsEpoxyModelFactory as EpoxyModelFactoryImpl
        // A non-null recommendationsContent that is not a RowsContent makes this cast throw. Null
        // stays null and ends in the final empty branch.
        val content = batchSheetData?.recommendationsContent as RowsContent?
        val guaranteeOfferState = content?.guaranteeOfferState
        // GUARANTEE content is rendered only when its offer state is present. GUARANTEE without it
        // also fails the RECOMMENDATIONS check below and yields an empty list.
        if (content != null &&
            content.type() == Recommendations.Content.ContentType.GUARANTEE &&
            guaranteeOfferState != null
        ) {
            // Guarantee rows come from toEpoxyModelsRows, driven by the factory's guarantee slot
            // factory.
            guaranteeOfferState.toEpoxyModelsRows(epoxyModelFactory.guaranteeOfferSlotFactory)
        } else if (content != null && content.type() == Recommendations.Content.ContentType.RECOMMENDATIONS) {
            val bestTimeToShopState = content.bestTimeToShopState
            // Rows are added in a fixed order: per-section titles and recommendation rows, an
            // optional divider, text content blocks, best-time-to-shop charts, then a bottom
            // spacer.
            buildList<EpoxyModel<*>> {
                // Section titles are keyed by section index and parking rows by section and item
                // index. Store rows use their own key, so two store recommendations with the same
                // key share an id.
                content.recommendationsState.recommendationSections.forEachIndexed { sectionIndex, recommendationSection ->
                    recommendationSection.title?.let { title ->
                        add(
                            ComposeEpoxyModel(title, false) { RecommendationSectionTitle(it) }
                                .id("empty-store-recommendations-section-title-$sectionIndex")
                        )
                    }
                    // A section with no recommendations still keeps its title row if it has a
                    // title.
                    if (recommendationSection.recommendations.isNotEmpty()) {
                        addAll(
                            recommendationSection.recommendations.mapIndexed { itemIndex, recommendation ->
                                when (recommendation) {
                                    is StoreRecommendationState.StoreRecommendationRowState ->
                                        ComposeEpoxyModel(recommendation, false) { StoreRecommendationRow(it) }
                                            .id(recommendation.key)

                                    is StoreRecommendationState.ParkingRecommendationsRowState ->
                                        ComposeEpoxyModel(recommendation, false) { ParkingRecommendationsRow(it) }
                                            .id("empty-state-parking-recommendations-section-$sectionIndex-item-$itemIndex")
                                }
                            }
                        )
                    }
                }

                // The divider depends only on this flag, not on whether any recommendation rows
                // were added above it. Its id is fixed.
                if (content.showTextContentDivider) {
                    add(
                        ComposeEpoxyModel(DividerSpec.Section("empty_state_divider"), false) { Divider(it) }
                            .id("empty_state_divider")
                    )
                }

                // Each text section adds three rows: a 12dp top margin, its title and its
                // description. For example, two text sections give six rows, with ids suffixed 0
                // and 1.
                content.textContentState.textContentSections.forEachIndexed { textIndex, textSection ->
                    val descriptionKey = "text-content-section-description-$textIndex"
                    // The row is built with the same key that later becomes its Epoxy id.
                    val descriptionRow = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                        leading(label(textSection.description.toTextSpec(), style = TextStyleSpec.BodyRegular))
                    }.build(descriptionKey)
                    addAll(
                        listOf(
                            ComposeEpoxyModel(12.dp, false) { Spacer(modifier = Modifier.height(it)) }
                                .id("text_content-section-top-margin-$textIndex"),
                            ComposeEpoxyModel(textSection.title, false) { RecommendationSectionTitle(it) }
                                .id("text-content-section-title-$textIndex"),
                            ComposeEpoxyModel(descriptionRow, false) { DsRow(it) }
                                .id(descriptionKey)
                        )
                    )
                }

                // Adds one chart per entry, in order. Because the when is used as a value, a new
                // EmptyStateBestTimeToShop.Type constant needs its own ChartType mapping here
                // before this compiles.
                bestTimeToShopState.bestTimesToShop.forEachIndexed { chartIndex, bestTimeToShop ->
                    val chartType = when (bestTimeToShop.btts.type) {
                        EmptyStateBestTimeToShop.Type.BEST_TIME_TO_SHOP -> ChartType.BEST_TIME_TO_SHOP
                        EmptyStateBestTimeToShop.Type.BEST_DAY_TO_SHOP -> ChartType.BEST_DAY_TO_SHOP
                    }
                    // Label, value and muted flag are copied into a new ArrayList, keeping the
                    // source order.
                    val chartValues = bestTimeToShop.btts.values.mapTo(ArrayList()) { ChartDataValue(it.label, it.value, it.muted) }
                    add(
                        BestTimeToShopEpoxyModel(ChartData(chartType, chartValues)).apply {
                            id("empty-state-store-recommendation-btts-chart-$chartIndex")
                            // The entry's own click handler is attached directly, so chart taps do
                            // not pass through stateMachine.
                            onItemClickListener = bestTimeToShop.onClick
                        }
                    )
                }

                // Here isNotEmpty refers to the list being built. The bottom padding is therefore
                // added only after at least one row above, and content with nothing to show yields
                // no rows rather than a lone spacer.
                if (isNotEmpty()) {
                    add(
                        ComposeEpoxyModel(content.bottomPaddingState.bottomPadding, false) {
                            Spacer(modifier = Modifier.height(it))
                        }.id("empty-state-store-recommendation-bottom-space")
                    )
                }
            }
        } else {
            // Null content or any other content type produces no recommendation rows.
            emptyList()
        }
    }

    // With no batchSheetData there are no section rows; orEmpty turns the null into an empty list.
    val listRows: List<EpoxyModel<*>> = batchSheetData?.let { sheetData ->
        buildList<EpoxyModel<*>> {
            val listState = header
            val isDividerVisible = listState.isDividerVisible
            // Tells the top-section divider rule below whether recommendations sit above the first
            // section.
            val noRecommendations = recommendationsRow.isEmpty()
            val sectionBannersData = sheetData.sectionBannersData
            // Only sections kept by filterWith are numbered. Index 0 is the first section that
            // survives the filter, not necessarily the first in sheetData.sections.
            sheetData.sections.filterWith(sectionBannersData).forEachIndexed { index, section ->
                val isTopSection = index == 0
                // A title needs both shouldRenderSectionHeader(index) and a header factory. If
                // either is missing, sectionName stays null and no divider or title rows are made.
                val sectionHeaderData: SectionHeader? = if (section.shouldRenderSectionHeader(index)) {
                    section.sectionHeaderFactory?.invoke(sectionBannersData)
                } else {
                    null
                }
                val sectionName = sectionHeaderData?.title
                val sectionCategory = section.type
                val collapseConfig = section.collapsibleConfig
                val sectionHeaderRows = buildList<EpoxyModel<*>> {
                    if (sectionName != null) {
                        // Non-top sections always get a divider above their title. The top section
                        // gets one only when the header's own divider is hidden and no
                        // recommendations sit above it. For example, isDividerVisible false with
                        // an empty recommendationsRow adds it, while any recommendations suppress
                        // it and leave emptyStateDivider as the single separator.
                        if (!isTopSection || (!isDividerVisible && noRecommendations)) {
                            add(
                                ComposeEpoxyModel(Unit, false) { SectionDivider() }
                                    .id("${sectionName}_top_divider")
                            )
                        }
                        add(
                            ComposeEpoxyModel(
                                BatchListSectionTitleSpec(
                                    title = sectionName,
                                    iconSlot = collapseConfig?.let {
                                        // The icon follows the current state, the hidden slot when
                                        // collapsed and the shown slot otherwise. Sections with no
                                        // collapsible config get no icon.
                                        if (it.isCollapsed) {
                                            it.hidden
                                        } else {
                                            it.shown
                                        }
                                    },
                                    onClick = collapseConfig?.let {
                                        {
                                            // Only collapsible sections get a click handler. It
                                            // sends a toggle event carrying the section type,
                                            // which is also what the title's id is built from.
                                            stateMachine.invoke(
                                                BatchListSheetEvent.ToggleCollapsibleSectionEvent(
                                                    sectionCategory
                                                )
                                            )
                                        }
                                    }
                                ),
                                false
                            ) { BatchListSectionTitle(it) }
                                .id("section-title-row-$sectionCategory")
                        )
                    }
                }

                // A collapsed section shows only its divider and title.
                val sectionRows: List<EpoxyModel<*>> = if (collapseConfig == null || !collapseConfig.isCollapsed) {
                    // These are the rows under the title: top banner and subtitle on the top
                    // section only, then description, subheader and per-section banners.
                    val sectionHeader = buildList<EpoxyModel<*>> {
                        if (isTopSection) {
                            val topRowsKey = "${sectionName}_top_rows"
                            // The click lambda forwards the banner's type and action URL as a
                            // BannerActionClickEvent.
                            val banner: EpoxyModel<*>? = sheetData.topBanner?.toTopBannerRow(bannersFactory) {
                                stateMachine.invoke(
                                    BatchListSheetEvent.BannerActionClickEvent(it.type, it.actionUrl)
                                )
                            }
                            // A null or empty subtitle produces no subtitle row.
                            val subtitleText = sheetData.batchesStateSubtitle.orEmpty()
                            val subtitle: EpoxyModel<*>? = if (subtitleText.isNotEmpty()) {
                                ComposeEpoxyModel(SecondFromTopBannerSpec(subtitleText), false) { spec ->
                                    (bannersFactory as BannersFactoryImpl).SecondFromTopBanner(Modifier, spec)
                                }.id("top_subtitle_row_$topRowsKey")
                            } else {
                                null
                            }
                            // listOfNotNull drops absent rows, and each 16dp spacer exists only
                            // when the row above it does. Banner plus subtitle gives four rows,
                            // while a subtitle alone gives two.
                            addAll(
                                listOfNotNull(
                                    banner,
                                    banner?.let { spacerRow(key = "space_promo_list_$topRowsKey", height = 16.dp) },
                                    subtitle,
                                    subtitle?.let { spacerRow(key = "space_subtitle_list_$topRowsKey", height = 16.dp) }
                                )
                            )
                        }

                        section.description?.let { description ->
                            add(
                                ComposeEpoxyModel(description, false) { BatchListSectionDescription(it) }
                                    .id("description_$sectionName")
                            )
                        }

                        // The subheader row's id is built from its description text.
                        section.subheader?.let { subheader ->
                            add(
                                ComposeEpoxyModel(subheader, false) { BatchListSectionSubheader(it) }
                                    .id("subheader-row_${subheader.description}")
                            )
                        }

                        // Banner specs are looked up by section type. A missing map, entry or spec
                        // list all give no banner rows.
                        val sectionBannerSpecs = sectionBannersData?.get(sectionCategory)?.specs ?: listOf()
                        // The layout is one 16dp spacer above, then each banner followed by its
                        // own 16dp spacer, so two specs give five rows. Banner and below-spacer
                        // ids use the spec title, so two specs with the same title in one section
                        // repeat ids.
                        if (sectionBannerSpecs.isNotEmpty()) {
                            add(
                                spacerRow(
                                    key = "space-above-$sectionCategory-banner-specs",
                                    height = 16.dp
                                )
                            )
                            sectionBannerSpecs.forEach { bannerSpec ->
                                add(
                                    ComposeEpoxyModel(bannerSpec, false) { BatchListSectionBanner(it) }
                                        .id("batch-list-section-banner-${bannerSpec.title}")
                                )
                                add(
                                    spacerRow(
                                        key = "space-below-${bannerSpec.title}-banner-spec",
                                        height = 16.dp
                                    )
                                )
                            }
                        }
                    }

                    // The 12dp gap is added only when a title exists and nothing sits under it
                    // before the cards. When description, subheader or banner rows follow the
                    // title, no gap is added.
                    val headerSpacing: List<EpoxyModel<*>> =
                        if (sectionHeaderRows.isNotEmpty() && sectionHeader.isEmpty()) {
                            listOf(
                                spacerRow(
                                    key = "${sectionCategory}_below_section_header_spacing",
                                    height = 12.dp
                                )
                            )
                        } else {
                            emptyList()
                        }

                    // Adds one card per spec, in order, each with the id "batch_card_" plus the
                    // spec id.
                    val batchItems = section.batchCardSpecs.map {
                        // Each BatchCardEvent maps to exactly one sheet event. Because the when is
                        // used as a value, a new BatchCardEvent case needs a mapping here before
                        // this compiles.
                        BatchCardEpoxyModel("batch_card_${it.id}", it) { event ->
                            stateMachine.invoke(
                                when (event) {
                                    // A card tap carries both the virtual id (it.id) and the batch
                                    // id, plus uuid, metadata and the physical-card flag.
                                    BatchCardEvent.CardClicked -> BatchListSheetEvent
                                        .BatchCardClickEvent(
                                            virtualBatchId = it.id,
                                            batchId = it.batchId,
                                            uuid = it.uuid,
                                            metadata = it.metadata.metadata,
                                            requiresPhysicalCard = it.requiresPhysicalCard
                                        )

                                    // The three decline cases build the same event type and differ
                                    // only in routing: allowed, not allowed, or time not reached.
                                    BatchCardEvent.DeclineClicked -> BatchListSheetEvent
                                        .DeclineBatchCardEvent(
                                            it.batchId,
                                            BatchListSheetEvent.DeclineBatchCardEvent.DeclineRouting.DeclineAllowed
                                        )

                                    BatchCardEvent.DeclineNotAllowedClicked ->
                                        BatchListSheetEvent.DeclineBatchCardEvent(
                                            batchId = it.batchId,
                                            routing = BatchListSheetEvent.DeclineBatchCardEvent.DeclineRouting.DeclineNotAllowed
                                        )

                                    BatchCardEvent.DeclineTimeNotReachedClicked -> BatchListSheetEvent
                                        .DeclineBatchCardEvent(
                                            it.batchId,
                                            BatchListSheetEvent.DeclineBatchCardEvent.DeclineRouting.DeclineTimeNotReached
                                        )

                                    // Swipe start and end carry no card data.
                                    BatchCardEvent.EndedSwiping -> BatchListSheetEvent.SwipeBatchListCardEvent.EndedSwipeEvent()
                                    BatchCardEvent.HideClicked -> BatchListSheetEvent
                                        .HideBatchCardEvent(
                                            virtualBatchId = it.id,
                                            uuid = it.uuid
                                        )

                                    // Orientation and swipe tutorial completion report only the
                                    // virtual batch id.
                                    BatchCardEvent.ResurfacedHiddenBatchOrientationCompleted -> BatchListSheetEvent
                                        .ResurfacedHiddenBatchOrientationCompletedEvent(virtualBatchId = it.id)

                                    BatchCardEvent.StartedSwiping -> BatchListSheetEvent
                                        .SwipeBatchListCardEvent.StartedSwipeEvent()

                                    BatchCardEvent.SwipeTutorialCompleted -> BatchListSheetEvent
                                        .HiddenBatchSwipeTutorialCompletedEvent(virtualBatchId = it.id)
                                }
                            )
                        }
                    }

                    // Within an expanded section the order is title rows, optional gap, the rows
                    // under the title, then cards.
                    sectionHeaderRows + headerSpacing + sectionHeader + batchItems
                } else {
                    sectionHeaderRows
                }

                addAll(sectionRows)
            }
        }
    }.orEmpty()

    // This gives zero or one slider row with a fixed id. It is kept even when the dependencies
    // prompt replaces everything else.
    val sliderRows: List<EpoxyModel<*>> = listOfNotNull(
        sliderSpec?.let { ComposeEpoxyModel(it, false) { spec -> Slider(spec) }.id("lfw_go_offline_slider") }
    )

    // A dependencies-required banner replaces every other row except the slider.
    val dependenciesRequiredBanner = batchSheetData?.dependenciesRequiredBanner
    // This check runs after every other block is built, and those blocks are discarded when the
    // prompt is shown. A banner without an action falls through to the normal layout.
    if (dependenciesRequiredBanner?.dependenciesRequiredAction != null) {
        val action = dependenciesRequiredBanner.dependenciesRequiredAction
        val dependenciesRow = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            // Title and description are two leading labels. The row is built with an empty key,
            // and its Epoxy id is set separately as "dependencies_row".
            leading(label(dependenciesRequiredBanner.title), label(dependenciesRequiredBanner.description))
        }.build("")
        return listOf(
            ComposeEpoxyModel(dependenciesRow, false) { DsRow(it) }.id("dependencies_row"),
            ComposeEpoxyModel(
                ButtonSpec(
                    ValueText(dependenciesRequiredBanner.buttonTitle),
                    {
                        // Passing stateMachine as run's block hands the click event to
                        // stateMachine as its argument. A null clickEvent sends nothing.
                        action?.clickEvent?.run(stateMachine)
                    },
                    type = ButtonType.Primary
                ),
                false
            ) { Button(it) }.id("action_button")
        ) + sliderRows
    }

    // The bottom banner is told whether any section rows precede it. Its banner actions go out as
    // the same BannerActionClickEvent as the top banner's.
    val bottomBannerRows: List<EpoxyModel<*>> = batchSheetData?.bottomHeaderBanner?.let { banner ->
        toBottomBannerRows(
            banner,
            TopDividerProperties(false),
            listRows.isNotEmpty(),
            bannersFactory
        ) {
            stateMachine.invoke(BatchListSheetEvent.BannerActionClickEvent(it.type, it.actionUrl))
        }
    }.orEmpty()

    val emptyStateDivider: List<EpoxyModel<*>> = kotlin.run {
        // The divider appears only when recommendations exist and something follows them.
        // Recommendations with no section rows and no bottom banner get no divider, and with no
        // recommendations the sections start directly.
        val shouldRenderEmptyStateDivider = recommendationsRow.isNotEmpty() &&
            (listRows.isNotEmpty() || bottomBannerRows.isNotEmpty())
        if (shouldRenderEmptyStateDivider) {
            listOf(
                ComposeEpoxyModel(Unit, false) { SectionDivider() }
                    .id("empty_state_recommendations_divider")
            )
        } else {
            listOf()
        }
    }

    // This is the final top-to-bottom order: carousel, recommendations, divider, sections, bottom
    // banner, then the slider last.
    return bannerCarousel + recommendationsRow + emptyStateDivider + listRows + bottomBannerRows + sliderRows
}

/*
 * Renders the bag prep intro screen from an IntroState: a collapsing top bar, a lazy list, and a
 * footer with a swipe slider and/or a Next button. The list holds an expandable instructions
 * header, four numbered instruction rows and one card per delivery. Expansion, selection and
 * finished deliveries all come from viewState.data, and every user action goes back through the
 * single eventConsumer callback as an Event. Each delivery's card form is chosen from
 * finishedDeliveryIds first, then selectedDeliveryId. An alert from the top nav state is drawn
 * after the list when one is present.
 */
package com.instacart.shopper.picking.bagstaging.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import androidx.annotation.StringRes
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.ids.shopper.order.toImageBadgeSpec
import com.instacart.shopper.picking.bagstaging.impl.R
import com.instacart.shopper.picking.utils.isSplit
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Holds no state of its own apart from the scroll behavior, so what it shows changes only when the
 * caller passes a new viewState or topNavViewState. The slider and the Next button both emit
 * GoToNextScreen, so the caller alone decides what the next step is.
 */
@Composable
fun BagStagingIntroScaffold(
    viewState: IntroState,
    topNavViewState: TopNavViewState,
    eventConsumer: (Event) -> Unit
) {

    // Used so lazy column scrolls behind nav header
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.collapsing()

    // One scroll behavior instance goes to both the top bar and the scaffold's nestedScroll
    // modifier, so list scrolling drives the header's collapse.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.bag_staging_title_bag_prep),
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                scrollBehavior = topNavigationScrollBehavior
            )
        },
        modifier = Modifier.nestedScroll(topNavigationScrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        bottomBar = {
            if (viewState.swipeToCompleteButtonVisible || viewState.nextButtonVisible) {
                // The footer is emitted only when at least one control is visible. If both flags
                // are false, the bottom bar draws nothing.
                Footer(Modifier) {
                    Column(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A completed slide, not a tap, sends GoToNextScreen.
                        if (viewState.swipeToCompleteButtonVisible) {
                            Slider(
                                spec = SliderSpec(
                                    text = ResourceText(com.instacart.shopper.picking.bagstaging.R.string.bag_staging_text_complete_batch),
                                    onSlideCompleted = { eventConsumer.invoke(Event.GoToNextScreen) }
                                )
                            )
                        }
                        // This check is independent of the slider's. When both flags are true,
                        // both controls show, slider above button, and either one sends the same
                        // event.
                        if (viewState.nextButtonVisible) {
                            Button(
                                spec = ButtonSpec(
                                    text = ResourceText(com.instacart.shopper.core.utils.android.R.string.next),
                                    onClick = { eventConsumer.invoke(Event.GoToNextScreen) }
                                )
                            )
                        }
                    }
                }
            }
        },
        content = {
            LazyColumn(modifier = Modifier) {
                // While data is null the list has no items, so only the top bar, the loading spec
                // and any alert show.
                viewState.data?.let { data ->

                    // Bag staging instructions header
                    val topRowConfig = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    ).apply {
                        // The header reuses the row builder's label and gets no leading icon,
                        // unlike the numbered steps below it.
                        leading(label(ResourceText(R.string.bag_staging_instructions_title)))
                        // The current expanded flag and a toggle callback are handed over here.
                        // Nothing is flipped locally: the steps appear or disappear only when new
                        // data arrives with isInstructionsExpanded changed.
                        trailing(
                            trailingOption = DsRowSpec.TrailingOption.ExpandCollapse(
                                data.isInstructionsExpanded,
                                { eventConsumer.invoke(Event.ToggleInstructions) },
                                null,
                            )
                        )
                    }.build("")
                    item {
                        DsRow(spec = topRowConfig)
                    }

                    // Bag staging instructions
                    if (data.isInstructionsExpanded) {
                        // The four steps are fixed. idx only sets the badge number and does not
                        // choose the string, so the two must be kept in step by hand.
                        item { BagPrepInstruction(idx = 1, text = R.string.bag_staging_instruction_1) }
                        item { BagPrepInstruction(idx = 2, text = R.string.bag_staging_instruction_2) }
                        item { BagPrepInstruction(idx = 3, text = R.string.bag_staging_instruction_3) }
                        item { BagPrepInstruction(idx = 4, text = R.string.bag_staging_instruction_4) }
                    }

                    // Current order card row
                    data.bagStagingDeliveries
                        .sortedBy { it.delivery.batchRank }
                        .forEach {
                            // Deliveries are listed by ascending batchRank, not by their order in
                            // the list; ranks 3, 1, 2 show as 1, 2, 3. A missing user or name
                            // leaves name null.
                            val name = it.delivery.user?.nameWithLastInitialAndPeriod?.let{ name ->
                                name.toTextSpec()
                            }
                            // A null name becomes an empty text spec, so every card still gets a
                            // top text.
                            val userName = name.orEmpty()
                            // Split is checked before top-up, so a split delivery in a TOP_UP
                            // batch shows only the split marker. Each card carries at most one
                            // marker, and none in any other case.
                            val markerSpec = when {
                                it.delivery.isSplit() -> MarkerSpec.Emphasized(ResourceText(R.string.bag_staging_split_order))
                                data.batch.batchModifier == ISBatch.BatchModifier.TOP_UP -> MarkerSpec.Emphasized(ResourceText(com.instacart.shopper.picking.bagstaging.R.string.finish_up_batch_tag))
                                else -> null
                            }
                            // The rank badge is built only for multi-batches; in a single batch
                            // every card's rank slot stays empty.
                            val trailingIdentifier = if (data.batch.isMultiBatch()) it.delivery.batchRank.largeIdentifierIconsId() else null

                            // Finished is tested before selected, so a delivery that is both shows
                            // the approved card.
                            if (data.finishedDeliveryIds.contains(it.delivery.id)) {
                                item {
                                    // The Approved icon is passed with a null rank, so the
                                    // trailing slot shows the check instead of the rank. The card
                                    // stays clickable and sends DeliverySelected with isEdit =
                                    // true.
                                    NotSelectedCard(
                                        topText = userName,
                                        batchRank = null,
                                        icons = Icons.Approved,
                                        markerSpec = markerSpec,
                                        { eventConsumer.invoke(Event.DeliverySelected(deliveryId = it.delivery.id, isEdit = true)) }
                                    )
                                }
                            } else if (it.delivery.id == data.selectedDeliveryId) {
                                // Only the selected, unfinished delivery gets the full card: an
                                // action row, a subtitle, the rank, the marker and one image badge
                                // per filtered order item. A tap sends DeliverySelected with
                                // isEdit = false.
                                item {
                                    CurrentOrderCard(
                                        spec = CurrentOrderCardSpec(
                                            topText = userName,
                                            bottomSpec = RowBuilder(
                                                TextStyleSpec.BodyEmphasized,
                                                TextStyleSpec.BodyRegular,
                                                TextStyleSpec.BodyRegular,
                                            ).apply {
                                                leading(label(ResourceText(R.string.bag_staging_bag_prep_action)))
                                                // The chevron row carries no handler of its own
                                                // here; the card's onClick takes the tap.
                                                trailing(
                                                    trailingOption = DsRowSpec.TrailingOption.Icon(
                                                        Icons.ChevronRight,
                                                        null,
                                                    )
                                                )
                                            }.build(""),
                                            subTitleText = it.subTitleText,
                                            trailingOptions = trailingIdentifier?.let { CurrentOrderCardSpec.TrailingOptions.BatchRank(it) },
                                            markerSpecs = listOfNotNull(markerSpec),
                                            imageBadges = it.filteredOrderItems.map { it.toImageBadgeSpec() },
                                            onClick = { eventConsumer.invoke(Event.DeliverySelected(deliveryId = it.delivery.id, isEdit = false)) }
                                        )
                                    )
                                }
                            } else {
                                // Any other delivery gets a compact card with no click handler,
                                // showing the rank badge when one was computed.
                                item {
                                    NotSelectedCard(
                                        topText = userName,
                                        batchRank = trailingIdentifier,
                                        icons = null,
                                        markerSpec = markerSpec,
                                        null
                                    )
                                }
                            }
                        }
                }
            }

            topNavViewState.alertSpec?.let {
                // Drawn only when topNavViewState carries an alertSpec, and inside the same
                // content lambda as the list.
                Alert(it)
            }
        }
    )
}

/**
 * A compact, flat card (0 dp elevation, grey background, 12 dp corners) used for both finished and
 * waiting deliveries. A null eventConsumer leaves it disabled with a no-op click.
 */
@Composable
private fun NotSelectedCard(
    topText: TextSpec,
    batchRank: IdentifierIcons?,
    icons: Icons?,
    markerSpec: MarkerSpec?,
    eventConsumer: (() -> Unit)?,
) {
    CurrentOrderCard(
        spec = CurrentOrderCardSpec(
            topText = topText,
            elevation = 0.dp,
            // Only clickable when a click handler is given
            enabled = eventConsumer != null,
            onClick = eventConsumer ?: {},
            cardSpec = CurrentOrderCardSpec.CardSpec(
                backgroundColor = ColorSpec.SystemGrayscale10,
                roundedCornerShape = RoundedCornerShape(12.dp)
            ),
            trailingOptions = icons?.let {
                // The icon wins over the rank. If both are given only the icon shows, and if both
                // are null the card has no trailing option.
                CurrentOrderCardSpec.TrailingOptions.Icon(icons)
            } ?: batchRank?.let { CurrentOrderCardSpec.TrailingOptions.BatchRank(it) },
            markerSpecs = listOfNotNull(markerSpec),
        )
    )
}

/**
 * One numbered bag prep instruction: the step number in a badge, then its text.
 */
@Composable
private fun BagPrepInstruction(idx: Int, @StringRes text: Int) {
    // All three text slots of the row share BodyRegular.
    val s = TextStyleSpec.BodyRegular
    val row = RowBuilder(s, s, s)
    // The leading slot gets the instruction label plus a grey badge whose text is idx, so idx 3
    // shows "3".
    row.leading(
        row.label(ResourceText(text)),
        DsRowSpec.LeadingOption.Icon(
            BadgeCustomIcon(ValueText(idx.toString()), ColorSpec.SystemGrayscale80),
            null
        )
    )
    DsRow(row.build(""))
}

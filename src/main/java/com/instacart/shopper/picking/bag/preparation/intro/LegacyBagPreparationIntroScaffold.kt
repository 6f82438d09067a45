/*
 * Builds the bag-preparation intro screen from a read-only BagPreparationIntroState, and sends
 * every user action back through one callback as a BagPreparationIntroEvent. The scaffold holds a
 * collapsing top bar, loading and error handling, and an optional Next footer. Its body is a lazy
 * list: an expandable instruction section followed by one card per delivery, sorted by batch rank.
 * Each delivery is drawn either as a completed card with an approved icon or as a pending card
 * with a found-item count and a print-labels row. Both kinds emit LegacyDeliverySelected with the
 * same SelectedOrderDelivery fields, differing only in bagPreparationCompleted.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.ids.shopper.order.toImageBadgeSpec
import com.instacart.shopper.picking.bag.preparation.intro.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Entry composable for the screen. It draws nothing from its own state: loading, error, footer
 * visibility, list content and the alert all come from viewState or topNavViewState, and each
 * interaction is forwarded to eventConsumer.
 */
@Composable
fun LegacyBagPreparationIntroScaffold(
    viewState: BagPreparationIntroState,
    topNavViewState: TopNavViewState,
    eventConsumer: (BagPreparationIntroEvent) -> Unit
) {

    // The same behavior object is handed to the top bar as its scrim and to the scaffold's
    // nestedScroll modifier, so that scrolling the list drives the bar's collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ResourceText(R.string.prepare_bags_title),
                navigationIcon = backIcon(null),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // The error spec exists only while throwable is non-null; dismissing it emits
            // DismissError, and the state holder is expected to clear the throwable.
            eventConsumer(
                BagPreparationIntroEvent.DismissError
            )
        },
        bottomBar = {
            if (viewState.nextButtonVisible) {
                // The footer is composed only when nextButtonVisible is true, so with the flag off
                // there is no button to press and no NextClicked can be sent.
                ButtonFooter(
                    buttonSpec = ButtonSpec(
                        text = ResourceText(CoreR.string.next),
                        onClick = {
                            eventConsumer(
                                BagPreparationIntroEvent.NextClicked
                            )
                        },
                        type = ButtonType.Primary
                    )
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // Items appear in the order the extension calls add them, so the instruction section
        // always sits above the delivery cards.
        LazyColumn(modifier = Modifier) {
            bagPreparationInstructions(
                instructionsExpanded = viewState.instructionsExpanded,
                onEvent = eventConsumer
            )
            // When viewState.batch is null, batchModifier is null, and no top-up tag can be chosen
            // for any card.
            deliveryList(
                deliveries = viewState.deliveriesForPreparation,
                deliveriesCompleted = viewState.deliveriesCompleted,
                batchModifier = viewState.batch?.batchModifier,
                hideReportPrinterIssue = viewState.hideReportPrinterIssue,
                shouldSeparateHotItems = viewState.shouldSeparateHotItems,
                isLeaveBagsDropZone = viewState.isLeaveBagsDropZone,
                warehouseId = viewState.warehouseId,
                warehouseLocationId = viewState.warehouseLocationId,
                stagingImprovementsPhaseBEnabled = viewState.stagingImprovementsPhaseBEnabled,
                eventConsumer = eventConsumer
            )
        }
    }

    // The alert is composed after and outside the scaffold, and only while alertSpec is non-null.
    topNavViewState.alertSpec?.let {
        Alert(it)
    }
}

/**
 * One instruction line: a 40dp image with no content description, treated as decorative, beside an
 * emphasized title and a regular-weight subtitle.
 */
@Composable
fun InstructionsRow(
    title: TextSpec,
    subtitle: TextSpec,
    imageRes: Int
) {
    Row(modifier = Modifier.padding(start = Keyline, top = 12.dp, end = Keyline, bottom = 12.dp)) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit,
        )
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            Text(text = title, modifier = Modifier, style = TextStyleSpec.BodyEmphasized)
            Text(text = subtitle, style = TextStyleSpec.BodyRegular)
        }
    }
}

/**
 * Flat, zero-elevation order card. The trailing slot prefers icons over batchRank and is left
 * empty when both are null. The card is enabled only when a click handler is given; otherwise it
 * gets a no-op handler.
 */
@Composable
private fun NotSelectedCard(
    topText: TextSpec,
    batchRank: IdentifierIcons?,
    icons: Icons?,
    markerSpec: MarkerSpec?,
    eventConsumer: (() -> Unit)?
) {
    CurrentOrderCard(
        CurrentOrderCardSpec(
            topText = topText,
            leadingOptions = null,
            markerSpecs = listOfNotNull(markerSpec),
            trailingOptions = when {
                // Completed deliveries pass Icons.Approved with a null batchRank, so they always
                // take this branch and never show a rank.
                icons != null -> CurrentOrderCardSpec.TrailingOptions.Icon(
                    icons
                )

                batchRank != null -> CurrentOrderCardSpec.TrailingOptions.BatchRank(batchRank)
                else -> null
            },
            elevation = 0.dp,
            enabled = eventConsumer != null,
            onClick = eventConsumer ?: {},
            cardSpec = CurrentOrderCardSpec.CardSpec(
                backgroundColor = ColorSpec.SystemGrayscale10,
                roundedCornerShape = RoundedCornerShape(12.dp)
            ),
        )
    )
}

/**
 * Adds the collapsible instructions to a lazy list. Collapsed, it contributes two items (header
 * and spacer); expanded, it contributes five. The expanded flag lives with the caller: the header
 * only emits ToggleInstructions, and the section changes once the caller passes the new value back
 * in.
 */
fun LazyListScope.bagPreparationInstructions(
    instructionsExpanded: Boolean,
    onEvent: (BagPreparationIntroEvent) -> Unit,
) {

    val titleRowSpec = RowBuilder(
        TextStyleSpec.BodyEmphasized,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular
    ).apply {
        leading(
            label(
                text = ResourceText(R.string.bag_prep_instruction_toggle_title)
            )
        )
        // The current flag is passed into ExpandCollapse, so the header's expand or collapse
        // affordance matches whether the three rows below are shown.
        trailing(
            trailingOption = DsRowSpec.TrailingOption.ExpandCollapse(
                instructionsExpanded,
                {
                    onEvent(BagPreparationIntroEvent.ToggleInstructions)
                },
                null
            )
        )
    }.build("")

    item {
        DsRow(titleRowSpec)
    }

    // The three rows are fixed: labels, leaving bags, and staging, each pairing a title and
    // subtitle resource with its image.
    if (instructionsExpanded) {
        item {
            InstructionsRow(
                title = ResourceText(R.string.bag_prep_instruction_labels_title),
                subtitle = ResourceText(R.string.bag_prep_instruction_labels_subtitle),
                imageRes = R.drawable.pulp_image_order_label
            )
        }

        item {
            InstructionsRow(
                title = ResourceText(R.string.bag_prep_instruction_leave_bags_title),
                subtitle = ResourceText(R.string.bag_prep_instruction_leave_bags_subtitle),
                imageRes = R.drawable.pulp_image_delivery_locker
            )
        }

        item {
            InstructionsRow(
                title = ResourceText(R.string.bag_prep_instruction_staging_title),
                subtitle = ResourceText(R.string.bag_prep_instruction_staging_subtitle),
                imageRes = R.drawable.pulp_image_staging
            )
        }
    }

    // Trailing 32dp gap that separates the instructions from the first delivery card added after
    // it.
    item {
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Adds one item per delivery. The flags and warehouse ids are not displayed; they are copied into
 * the SelectedOrderDelivery carried by every click event, so the next step receives the same
 * context whichever card is tapped.
 */
fun LazyListScope.deliveryList(
    deliveries: List<ISOrderDelivery>,
    deliveriesCompleted: Set<Long>,
    batchModifier: ISBatch.BatchModifier?,
    hideReportPrinterIssue: Boolean,
    shouldSeparateHotItems: Boolean,
    isLeaveBagsDropZone: Boolean,
    warehouseId: Long?,
    warehouseLocationId: Long?,
    stagingImprovementsPhaseBEnabled: Boolean,
    eventConsumer: (BagPreparationIntroEvent) -> Unit
) {

    // sortedBy is stable, so deliveries with equal batchRank keep their input order.
    val sortedDeliveryList = deliveries.sortedBy { it.batchRank }

    sortedDeliveryList.forEach { delivery ->
        val name = delivery.user?.nameWithLastInitialAndPeriod?.toTextSpec().orEmpty()
        // A rank icon is shown only when the batch holds more than one delivery. A single-delivery
        // batch shows no rank, since there is nothing to tell apart.
        val batchRankIdentifier = when {
            deliveries.size > 1 -> delivery.batchRank.largeIdentifierIconsId()
            else -> null
        }

        // Split wins over top-up: a delivery that has order splits in a TOP_UP batch shows only
        // the split tag. Otherwise there is at most one marker, and listOfNotNull later turns a
        // null marker into an empty list.
        val markerSpec = when {
            delivery.orderSplits.isNotEmpty() -> ResourceText(R.string.split_order)
            batchModifier == ISBatch.BatchModifier.TOP_UP -> ResourceText(R.string.finish_up_batch_tag)
            else -> null
        }?.let {
            MarkerSpec.Default(it)
        }

        // Uses the same more-than-one rule as the icon, so for a single delivery the event carries
        // a null batchRank.
        val batchRank = if (deliveries.size > 1) {
            delivery.batchRank
        } else null

        // Completion is decided by membership of the delivery id in deliveriesCompleted; ids in
        // that set that match no delivery are ignored.
        if (deliveriesCompleted.contains(delivery.id)) {
            // Completed cards stay clickable and send the selection with bagPreparationCompleted
            // set to true, so a finished delivery can be opened again.
            item {
                NotSelectedCard(
                    topText = name,
                    batchRank = null,
                    icons = Icons.Approved,
                    markerSpec = markerSpec,
                    eventConsumer = {
                        eventConsumer(
                            BagPreparationIntroEvent.LegacyDeliverySelected(
                                SelectedOrderDelivery(
                                    deliveryId = delivery.id,
                                    hideReportPrinterIssue = hideReportPrinterIssue,
                                    shouldSeparateHotItems = shouldSeparateHotItems,
                                    warehouseId = warehouseId,
                                    warehouseLocationId = warehouseLocationId,
                                    isLeaveBagsDropZone = isLeaveBagsDropZone,
                                    batchRank = batchRank,
                                    stagingImprovementsPhaseBEnabled = stagingImprovementsPhaseBEnabled,
                                    bagPreparationCompleted = true
                                )
                            )
                        )
                    }
                )
            }
        } else {
            item {
                // Only items with status FOUND are counted. For example, five order items of which
                // three are FOUND give 3, used both as the plural quantity and as the format
                // argument. The image badges below, however, cover every item whatever its status.
                val foundItemsCount =
                    delivery.orderItems.filter { it.status == ISOrderItem.OrderItemStatus.FOUND }.size
                CurrentOrderCard(
                    CurrentOrderCardSpec(
                        topText = name,
                        bottomSpec = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label(
                                    text = ResourceText(R.string.print_labels)
                                )
                            )
                            // Pending cards add a "print labels" row with a chevron, and tapping
                            // the card sends the selection with bagPreparationCompleted set to
                            // false.
                            trailing(trailingOption = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                        }.build(""),
                        leadingOptions = null,
                        subTitleText = PluralsText(
                            CoreR.plurals.is_num_items,
                            foundItemsCount,
                            listOf(foundItemsCount),
                            null
                        ),
                        markerSpecs = listOfNotNull(markerSpec),
                        trailingOptions = batchRankIdentifier?.let {
                            CurrentOrderCardSpec.TrailingOptions.BatchRank(it)
                        },
                        imageBadges = delivery.orderItems.map { it.toImageBadgeSpec() },
                        onClick = {
                            eventConsumer(
                                BagPreparationIntroEvent.LegacyDeliverySelected(
                                    SelectedOrderDelivery(
                                        deliveryId = delivery.id,
                                        hideReportPrinterIssue = hideReportPrinterIssue,
                                        shouldSeparateHotItems = shouldSeparateHotItems,
                                        warehouseId = warehouseId,
                                        warehouseLocationId = warehouseLocationId,
                                        isLeaveBagsDropZone = isLeaveBagsDropZone,
                                        batchRank = batchRank,
                                        stagingImprovementsPhaseBEnabled = stagingImprovementsPhaseBEnabled,
                                        bagPreparationCompleted = false
                                    )
                                )
                            )
                        }
                    )
                )
            }
        }
    }
}

/**
 * Preview of the instruction section in its expanded form, with a no-op event handler.
 */
@Composable
private fun BagPreparationInstructionsPreview() {
    PreviewThemeShopper {
        LazyColumn {
            bagPreparationInstructions(
                instructionsExpanded = true,
                onEvent = {}
            )
        }
    }
}

/**
 * Preview of the whole screen for a given state, with an empty TopNavViewState, so no alert or
 * trailing action comes from it.
 */
@Composable
private fun BagPreparationScaffoldPreview(state: BagPreparationIntroState) {
    PreviewThemeShopper {
        LegacyBagPreparationIntroScaffold(viewState = state, topNavViewState = TopNavViewState(), eventConsumer = {})
    }
}

/**
 * Preview of the delivery cards alone. The flags and warehouse ids are fixed sample values, while
 * deliveries, completion and batch modifier come from the supplied state.
 */
@Composable
private fun DeliveryListPreview(state: BagPreparationIntroState) {
    PreviewThemeShopper {
        LazyColumn {
            deliveryList(
                deliveries = state.deliveriesForPreparation,
                deliveriesCompleted = state.deliveriesCompleted,
                batchModifier = state.batch?.batchModifier,
                hideReportPrinterIssue = true,
                shouldSeparateHotItems = true,
                isLeaveBagsDropZone = false,
                warehouseId = 1L,
                warehouseLocationId = 1L,
                stagingImprovementsPhaseBEnabled = true,
                eventConsumer = {}
            )
        }
    }
}

package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.BaseTextButton
import com.instacart.design.compose.molecules.buttons.ButtonConfig
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.StandardProgressIndicator
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.automate.picking.item.BottomBarSpec
import com.instacart.shopper.automate.picking.item.PickItemEvent
import com.instacart.shopper.automate.picking.item.PickStep
import com.instacart.shopper.automate.picking.item.PickingItemState
import com.instacart.shopper.automate.picking.item.UnitsInputSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.location.LocationCode
import com.instacart.shopper.ids.shopper.item.location.spec.LocationCodeSpec

/**
 * Renders one picking screen from viewState and sends every user action to eventConsumer. Nullable
 * parts of the state (pickStep, item, unitsInputSpec, orderDeliveryDetails, bottomBarSpec) each
 * hide their section when null.
 */
@Composable
fun PickItemScaffold(
    viewState: PickingItemState,
    eventConsumer: (PickItemEvent) -> Unit
) {
    // The same instance goes to both nestedScroll and the top bar, so the bar sees the content's
    // scroll. Pinned keeps the bar in place while the list scrolls.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopNavigationDefault(
                title = viewState.titleSpec,
                navigationIcon = NavigationIconSpec.up(NavigationIconSpec.ClickOption.InvokeOnBackPressed),
                scrollBehavior = scrollBehavior
            )
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            viewState.unitsInputSpec?.let {
                // The footer is composed only when unitsInputSpec is non-null, so CompletePicking
                // always carries a non-null spec. bottomBarSpec may still be null, and BottomBar
                // then shows nothing.
                BottomBar(
                    spec = viewState.bottomBarSpec,
                    unitsInputSpec = it,
                    eventConsumer = eventConsumer
                )
            }
        }
    ) {
        LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
            // The progress row is shown only when pickStep is present. It is independent of item.
            viewState.pickStep?.let {
                item {
                    ProgressLabel(spec = it, eventConsumer = eventConsumer)
                }
            }

            // Everything below, including the units input and the resolve-issue button, is
            // rendered only once item is loaded.
            viewState.item?.let { item ->
                item {
                    LocationCode(
                        spec = LocationCodeSpec(
                            text = item.locationCode.toTextSpec(),
                            background = ColorSpec.SystemGrayscale20,
                            color = ColorSpec.SystemGrayscale80,
                            textStyle = TextStyleSpec.Headline
                        )
                    )
                }
                item {
                    FulfillmentItem(
                        spec = FulfillmentItemSpec(
                            leading = FulfillmentItemSpec.LeadingOption(
                                NetworkImage(
                                    url = item.productDetails.imageUrl,
                                    contentDescription = item.productDetails.displayName.toTextSpec(),
                                    placeholder = ItemPlaceholderSpec()
                                ),
                                FulfillmentItemSpec.ImageSize.BIG,
                                null
                            ),
                            title = item.productDetails.displayName.toTextSpec(),
                            description = item.productDetails.displaySize.toTextSpec(),
                        )
                    )
                }

                item { Spacing.Large() }

                // Copied to a local val so the `is` checks below can smart cast it. A property
                // read through viewState would not be a stable value.
                val unitsInputSpec = viewState.unitsInputSpec
                // A null spec, or any type not listed, adds no input row. The surrounding spacing
                // and button still appear.
                when (unitsInputSpec) {
                    is UnitsInputSpec.Scannable -> {
                        item {
                            ScanProgressIndicator(
                                spec = ScanProgressIndicatorSpec(
                                    total = unitsInputSpec.total,
                                    current = unitsInputSpec.scanned
                                )
                            )
                        }
                    }

                    is UnitsInputSpec.Quantity -> item {
                        QuantityInput(eventConsumer = eventConsumer, unitsInputSpec = unitsInputSpec)
                    }

                    is UnitsInputSpec.Weight -> item {
                        // Weight is the primary input here. In WeightAndQuantity it is passed as
                        // secondary instead.
                        WeightInput(
                            unitsInputSpec = unitsInputSpec,
                            primaryInput = true,
                            eventConsumer = eventConsumer
                        )
                    }

                    is UnitsInputSpec.WeightAndQuantity -> {
                        // Quantity is listed above weight, and weight is marked non-primary.
                        item {
                            QuantityInput(
                                eventConsumer = eventConsumer,
                                unitsInputSpec = unitsInputSpec.quantitySpec
                            )
                        }
                        item {
                            WeightInput(
                                unitsInputSpec = unitsInputSpec.weightSpec,
                                primaryInput = false,
                                eventConsumer = eventConsumer
                            )
                        }
                    }

                    is UnitsInputSpec.BarcodeScanAndWeight -> {
                        // Only one input is shown at a time. currentInput selects scanning or
                        // weighing, never both.
                        when (unitsInputSpec.currentInput) {
                            UnitsInputSpec.BarcodeScanAndWeight.CurrentInput.Scan -> {
                                item {
                                    ScanProgressIndicator(
                                        spec = ScanProgressIndicatorSpec(
                                            total = unitsInputSpec.scannableSpec.total,
                                            current = unitsInputSpec.scannableSpec.scanned
                                        )
                                    )
                                }
                            }

                            UnitsInputSpec.BarcodeScanAndWeight.CurrentInput.Weight -> {
                                item {
                                    WeightInput(
                                        unitsInputSpec = unitsInputSpec.weightSpec,
                                        primaryInput = true,
                                        eventConsumer = eventConsumer
                                    )
                                }
                            }
                        }
                    }

                    else -> Unit
                }

                viewState.orderDeliveryDetails?.let { spec ->
                    item {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The icon resource is chosen by batchRank.
                            IdentifierIcon(
                                resourceId = identifierIconsId(spec.batchRank),
                                size = IconSize.Medium,
                                modifier = Modifier.padding(end = 4.dp)
                            )

                            Text(
                                text = spec.description,
                                style = TextStyleSpec.BodyEmphasized,
                                color = ColorSpec.BrandSecondaryDark.value
                            )
                        }
                    }
                }

                item { Spacing.Large() }

                item {
                    // ResolveIssue carries the spec only for BarcodeScanAndWeight. For every other
                    // input type it receives null.
                    val barcodeScanAndWeight = unitsInputSpec as? UnitsInputSpec.BarcodeScanAndWeight
                    BaseTextButton(
                        text = ResourceText(R.string.picking_resolve_issue),
                        onClick = {
                            eventConsumer(PickItemEvent.ResolveIssue(barcodeScanAndWeight))
                        },
                        buttonConfig = ButtonConfig(ColorSpec.Background, ColorSpec.SystemSuccessRegular)
                    )
                }
            }
        }
    }
}

@Composable
private fun ProgressLabel(spec: PickStep, eventConsumer: (PickItemEvent) -> Unit) {
    Column {
        val labelRowBuilder = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        )

        // The format args go in the order current, then total. The string resource's placeholders
        // must follow that order.
        val progressText = ResourceText(
            R.string.picking_item_progress,
            formatArgs = listOf(spec.current, spec.total)
        )

        // The row shows the progress text on the leading side. The trailing chevron opens the
        // done-items screen.
        labelRowBuilder.leading(label = labelRowBuilder.label(text = progressText))

        val doneItemsSpec = labelRowBuilder.label(text = ResourceText(R.string.pick_item_view_done_items))
        labelRowBuilder.trailing(
            labelSpec = doneItemsSpec,
            trailingIcon = DsRowSpec.TrailingOption.Icon(
                icon = Icons.ChevronRight,
                onClick = {
                    eventConsumer(PickItemEvent.NavigateToDoneItemsScreen())
                }
            )
        )

        DsRow(
            spec = labelRowBuilder.build(
                contentDescription = ""
            )
        )

        // The progress is a fraction from 0 to 1: current 3 of total 4 gives 0.75. Dividing a
        // Float by an Int total of 0 throws nothing; it yields NaN when current is 0 and Infinity
        // otherwise.
        StandardProgressIndicator(progress = {
            spec.current.toFloat() / spec.total
        })
    }
}

@Composable
private fun BottomBar(
    spec: BottomBarSpec?,
    unitsInputSpec: UnitsInputSpec,
    eventConsumer: (PickItemEvent) -> Unit
) {
    // Animates the footer in and out as spec changes between null and non-null. The content reads
    // targetSpec, not spec, so each rendered state uses its own isEnabled.
    SlideUpAnimatedContent(
        targetState = spec,
        content = { targetSpec ->
            targetSpec?.let {
                // The click sends the unitsInputSpec captured at composition, not a later value.
                ButtonFooter(
                    spec = ButtonSpec(
                        text = ResourceText(R.string.picking_next_item),
                        type = ButtonType.Primary,
                        enabled = targetSpec.isEnabled,
                        onClick = {
                            eventConsumer(PickItemEvent.CompletePicking(unitsInputSpec))
                        }
                    )
                )
            }
        }
    )
}

@Preview
@Composable
private fun PickItemScaffoldScanPreview() {
    PreviewThemeShopper {
        // The preview shows the scan flow with one of two units scanned and a disabled footer.
        // There is no item, so only the footer is visible.
        PickItemScaffold(
            viewState = PickingItemState(
                bottomBarSpec = BottomBarSpec(isEnabled = false),
                unitsInputSpec = UnitsInputSpec.Scannable(total = 2, scanned = 1)
            ),
            eventConsumer = {}
        )
    }
}

/*
 * Renders the bin-scanning screen from a UiState inside a ShopperScaffold, with a pinned top bar,
 * loading and error handling, an optional modal sheet and an alert from the top-nav state. When
 * content is present, a vertically scrolling column stacks the subtitle, a fixed-height barcode
 * scanner, the optional assigned-bins section, the available-bins section, collapsible
 * instructions and an "unable to scan" row. Each private composable turns one spec into
 * design-system rows or text. User actions go back to the caller only through lambdas held in the
 * specs. A preview builds a sample state with no-op scan actions.
 */
package com.instacart.shopper.scanbin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ActionOnlyRow
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.ExpandableRow
import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ExpandableRowSpec
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec
import com.instacart.shopper.scan.BarcodeScanView
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.ISBarcodeScanSendParamsEmitter
import com.instacart.shopper.scan.ScanActions
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.scan.ScanStatus
import com.instacart.shopper.scan.ScanView
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.Torch
import com.instacart.shopper.scan.ViewFinderSize
import com.instacart.shopper.toolbar.compose.TopNavViewState
import kotlin.collections.emptyMap

/**
 * The scanner sits inside a verticalScroll column, which gives its children unbounded height, so
 * this fixed height is what bounds the camera view. Padding is added outside it, so the slot takes
 * 240 + 2 × 8 = 256dp.
 */
private val BarcodeScanViewHeight = 240.dp
private val BarcodeScanViewVerticalPadding = 8.dp
/**
 * The subtitle padding and the icon gap both alias the scanner padding. Changing
 * BarcodeScanViewVerticalPadding therefore changes all three spacings together (8dp each today).
 */
private val SubtitleVerticalPadding = BarcodeScanViewVerticalPadding
private val SubtitleIconSpacing = SubtitleVerticalPadding

@Composable
fun ScanBinScaffold(
    state: UiState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior object is passed to the scaffold's nestedScroll modifier and to the top
    // bar, so the bar sees scroll events from the content column. Without the modifier the bar
    // would get no scroll input.
    val topNavScrollBehavior = TopNavigationScrollBehavior.pinned()

    // Loading, error and content are handed to the scaffold separately. When state.content is
    // null, the title and sheet delegate are null and the column is skipped, but the alert below
    // is still shown.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topNavScrollBehavior.nestedScrollConnection),
        topBar = {
            TopNavigationDefault(
                title = state.content?.screenTitle,
                scrollBehavior = topNavScrollBehavior,
                leadingSpec = IconButtonSpec.up(),
                trailingSpec = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        modalSheetDelegate = state.content?.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            state.content?.let { content ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Child order here is the on-screen order. Dividers follow each section except
                    // the last row.
                    ScreenSubtitle(content.screenSubtitleSpec)

                    // The scanner's behavior comes entirely from content.barcodeScanViewSpec. This
                    // call only sets its size and spacing.
                    BarcodeScanView(
                        spec = content.barcodeScanViewSpec,
                        modifier = Modifier
                            .padding(vertical = BarcodeScanViewVerticalPadding)
                            .height(BarcodeScanViewHeight)
                    )

                    // The assigned section and its divider are emitted together only when the spec
                    // is non-null. A null spec drops both, so no stray divider appears above the
                    // available section.
                    content.assignedCartLocationsSectionSpec?.let { spec ->
                        AssignedCartLocationsSection(spec)
                        SectionDivider()
                    }

                    // The available section is always shown, unlike the assigned one. Its body is
                    // chosen inside the section from spec.content.
                    AvailableCartLocationsSection(content.availableCartLocationsSectionSpec)
                    SectionDivider()

                    InstructionsSection(content.instructionsSectionSpec)
                    SectionDivider()

                    // This is the last child and has no divider after it.
                    UnableToScanRow(content.unableToScanSpec)
                }
            }

            topNavViewState.alertSpec?.let { Alert(spec = it) }
        }
    )
}

/**
 * Shows spec.label as a single action row in brand-primary colour with subtitle style.
 */
@Composable
private fun UnableToScanRow(spec: UnableToScanSpec) {
    ActionOnlyRow(
        spec = ActionOnlyRowSpec {
            label = richLabel {
                text = AttributedTextSpec(
                    AttributedText(
                        spec.label,
                        ColorSpec.BrandPrimaryRegular,
                        TextStyleSpec.Subtitle
                    )
                )
            }

            // The click is forwarded unchanged to spec.onClick. This row holds no logic of its
            // own.
            onClick = onClick { spec.onClick() }
        },
    )
}

/**
 * Builds an expandable row whose heading is spec.heading and whose expanded body lists the
 * instruction items.
 */
@Composable
private fun InstructionsSection(spec: InstructionsSectionSpec) {
    ExpandableRow(
        spec = ExpandableRowSpec {
            leading {
                label = richLabel {
                    text = spec.heading
                }
            }

            trailing {
                onExpand {
                    // The expanded flag is read from spec.expanded, and each toggle is only
                    // reported through spec.onExpandToggle. The caller therefore owns the state
                    // and must feed back a new spec for the row to reflect a change.
                    expanded = spec.expanded
                    onExpand = { expanded -> spec.onExpandToggle(expanded) }
                }
            }
        },
        expandedContent = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Emits one ContentRow per item, in list order. An empty items list gives an empty
                // expanded area under the heading.
                spec.items.forEach { item ->
                    ContentRow(ContentRowSpec {
                        leading {
                            // Each item's image is the leading option, with title and description
                            // as the first and second labels. The image builder block is left
                            // empty.
                            option = image(item.image) {}
                            label = richLabel {
                                text = item.title
                            }

                            label2 = richLabel {
                                text = item.description
                            }
                        }
                    })
                }
            }
        }
    )
}

/**
 * Shows a heading in accent style above the badges for bins already assigned, inset by the
 * standard Keyline on both sides.
 */
@Composable
private fun AssignedCartLocationsSection(spec: AssignedCartLocationsSectionSpec) {
    Column(
        modifier = Modifier.padding(horizontal = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            spec = spec.heading,
            textStyleSpec = TextStyleSpec.AccentRegular
        )

        ToteBadgesSection(spec.toteBadgeSpecs)
    }
}

/**
 * Same layout as the assigned section: a Keyline-padded heading, then a body picked from the
 * content variant.
 */
@Composable
private fun AvailableCartLocationsSection(spec: AvailableCartLocationsSectionSpec) {
    Column(
        modifier = Modifier.padding(horizontal = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            spec = spec.heading,
            textStyleSpec = TextStyleSpec.AccentRegular
        )

        // A Badges value renders the tote badges, and a Message value renders plain body text in
        // their place. Only these two cases are handled here.
        when (val content = spec.content) {
            is AvailableCartLocationsContent.Badges -> ToteBadgesSection(content.toteBadgeSpecs)
            is AvailableCartLocationsContent.Message -> Text(
                spec = content.text,
                textStyleSpec = TextStyleSpec.BodyRegular
            )
        }
    }
}

/**
 * Draws an optional identifier icon next to the subtitle text, centred vertically in one padded
 * row.
 */
@Composable
private fun ScreenSubtitle(spec: ScreenSubtitleSpec) {
    Row(
        modifier = Modifier.padding(
            horizontal = Keyline,
            vertical = SubtitleVerticalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(SubtitleIconSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon appears only when spec.identifier is non-null. It is drawn at medium size.
        spec.identifier?.let { identifier ->
            IdentifierIcon(
                id = identifier,
                size = IconSize.Medium
            )
        }

        Text(
            spec = spec.subtitle,
            textStyleSpec = TextStyleSpec.Subtitle,
        )
    }
}

/**
 * Preview state with assignedCartLocationsSectionSpec set to null, so the assigned section and its
 * divider are hidden. Instructions start expanded, so all three items show.
 */
@Composable
private fun ScanBinScaffoldPreview() {
    // Eight tote badges with labels "1" through "8", all using the tote icon.
    val badges = (1..8).map {
        ToteBadgeSpec(
            icon = Icons.Tote,
            text = it.toString().toTextSpec()
        )
    }

    PreviewThemeShopper {
        ScanBinScaffold(
            state = UiState(
                content = UiState.Content(
                    screenTitle = "Scan bin".toTextSpec(),
                    screenSubtitleSpec = ScreenSubtitleSpec(
                        identifier = IdentifierIcons.A,
                        subtitle = "Assign a bin for Alex T.".toTextSpec()
                    ),
                    barcodeScanViewSpec = BarcodeScanViewSpec(
                        scanActions = object : ScanActions {
                            // Both scan-action overrides return Unit. The preview draws the
                            // scanner view without using the lifecycle, emitter, torch or view it
                            // receives, and detected barcodes are ignored.
                            override fun init(
                                lifecycle: Lifecycle,
                                emitter: ISBarcodeScanSendParamsEmitter,
                                intent: ISBarcodeIntent,
                                status: ScanStatus?,
                                torch: Torch?,
                                size: ViewFinderSize?,
                                view: ScanView
                            ) = Unit

                            // Any barcode event is dropped, so scanning has no effect in the
                            // preview.
                            override fun acceptEvent(detected: ScanResult.BarcodeDetected) = Unit
                        },
                        sendParamsEmitter = SimpleScanSendParamsEmitter(emptyMap()),
                        barcodeIntent = ISBarcodeIntent.BinScan,
                    ),
                    assignedCartLocationsSectionSpec = null,
                    availableCartLocationsSectionSpec = AvailableCartLocationsSectionSpec(
                        heading = "Available bins:".toTextSpec(),
                        content = AvailableCartLocationsContent.Badges(badges)
                    ),
                    unableToScanSpec = UnableToScanSpec(
                        label = "Unable to scan".toTextSpec(),
                        onClick = {},
                    ),
                    instructionsSectionSpec = InstructionsSectionSpec(
                        heading = "How to assign bins".toTextSpec(),
                        expanded = true,
                        onExpandToggle = {},
                        items = listOf(
                            InstructionItemSpec(
                                image = NetworkImage(url = ""),
                                title = "Separate orders by temperature zone".toTextSpec(),
                                description = "Keep fridge, freezer, and shelf-stable items in their own bins for each order.".toTextSpec(),
                            ),
                            InstructionItemSpec(
                                image = NetworkImage(url = ""),
                                title = "Add a new bin when one is full".toTextSpec(),
                                description = "Use another bin once the current bin starts getting full.".toTextSpec(),
                            ),
                            InstructionItemSpec(
                                image = NetworkImage(url = ""),
                                title = "Keep your cart organized".toTextSpec(),
                                description = "Save time staging when items stay in their assigned bins as you shop.".toTextSpec(),
                            )
                        )
                    ),
                    sheetDelegate = null,
                )
            ),
            topNavViewState = TopNavViewState(),
        )
    }
}

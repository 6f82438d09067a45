/*
 * Draws a bag-preparation screen as a Compose scaffold from a BagPreparationState and a
 * TopNavViewState, and sends every user action out through one eventConsumer callback as a
 * BagPreparationEvent. The top bar, the optional footer button and the optional alert are read
 * straight from the state. The scrolling body is a LazyColumn whose items are chosen in one of two
 * modes: when showPhaseBUi is true it lists label-assignment rows per storage location; otherwise
 * it renders the current StepSpec, either temperature label quantity rows or a card with an Aztec
 * barcode to print. A preview runs the scaffold once per StepSpec from a parameter provider, and
 * four top-level LazyItemScope lambdas draw dividers or a reprinting tip.
 */
package com.instacart.shopper.picking.bag.preparation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.clickable.paddedClickable
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.picking.bagstaging.Event
import com.instacart.shopper.picking.bagstaging.R
import com.instacart.shopper.picking.bagstaging.TemperatureLabelRow
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.lazy.LazyItemScope
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.shopper.ids.shopper.order.DividerNoPadding
import com.instacart.shopper.picking.bagstaging.LabelReprintingTip

/**
 * Everything drawn here is read from viewState and topNavViewState; the only things created
 * locally are the scroll behavior and remembered lambdas. Interaction leaves only through
 * eventConsumer or through callbacks already held inside the specs, such as button and row click
 * handlers.
 */
@Composable
internal fun BagPreparationScaffold(
    viewState: BagPreparationState,
    topNavViewState: TopNavViewState,
    eventConsumer: (BagPreparationEvent) -> Unit
) {
    // The same behavior object goes to Modifier.nestedScroll on the scaffold and to the top
    // navigation bar, which is how list scrolling reaches the bar. Both places must receive this
    // one instance.
    val topBarScrollBehavior = TopNavigationScrollBehavior.pinned()
    val uiState = viewState.uiState
    // Loading and error content come from the state (isLoading and uiState.errorContentSpec), and
    // viewState.sheet is handed over as the modal sheet delegate, so this composable never decides
    // on its own when to show them.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topBarScrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.uiState.errorContentSpec,
        topBar = {
            ShopperTopNavigationBase(
                title = uiState.title,
                scrollBehavior = topBarScrollBehavior,
                pinnedContent = uiState.batchRankIcon?.let {
                    {
                        // The rank icon is drawn at a fixed 32dp in the pinned slot, and the slot
                        // is left empty when batchRankIcon is null.
                        IconBox(
                            icon = it,
                            modifier = Modifier.size(32.dp)
                        )
                    }
                },
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        bottomBar = {
            uiState.nextButtonSpec?.let {
                // The footer is composed only when nextButtonSpec is non-null; with a null spec
                // the bottom bar slot renders nothing.
                ButtonFooter(
                    buttonSpec = it,
                )
            }
        },
        modalSheetDelegate = viewState.sheet,
    ) {
        // The item-building lambda is remembered and rebuilt only when uiState, viewState or
        // eventConsumer changes by equality. The remember calls inside it run later, within each
        // item's composable body, so they are legal there and are keyed per item.
        val content: LazyListScope.() -> Unit = remember(uiState, viewState, eventConsumer) {
            {
                // The subtitle row is the first item in both modes, drawn above whatever the
                // branch below adds.
                item {
                    DsRow(
                        spec = RowBuilder(
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular,
                        ).apply {
                            leading(
                                label = label(
                                    text = uiState.subtitle,
                                )
                            )
                        }.build("")
                    )
                }
                // This flag selects between the per-location label assignment list and the
                // step-driven flow in the else branch. Exactly one of the two item sets is added.
                if (viewState.showPhaseBUi) {
                    // The summary row is added only when the state supplies a spec for it.
                    uiState.labelsToAssignRowSpec?.let {
                        item {
                            DsRow(
                                spec = it
                            )
                        }
                    }
                    // This is a clickable text link in the brand color, indented by the standard
                    // Keyline. Its click handler is taken as-is from the spec, so no
                    // BagPreparationEvent is built here.
                    uiState.changeLabelsActionTextSpec?.let { changeLabelsAction ->
                        item {
                            Text(
                                modifier = Modifier.paddedClickable(
                                    padding = PaddingValues(horizontal = Keyline),
                                    onClick = changeLabelsAction.onClick,
                                ),
                                text = changeLabelsAction.text,
                                style = TextStyleSpec.BodyRegular,
                                color = ColorSpec.BrandPrimaryRegular.value()
                            )
                        }
                    }
                    // The section header is read from a string resource and uppercased at
                    // composition time, so the resource text itself can stay in normal case.
                    item {
                        Text(
                            modifier = Modifier.padding(vertical = 16.dp),
                            text = stringResource(id = R.string.location_labels_header).uppercase(),
                            style = TextStyleSpec.BodyDetail,
                            color = ColorSpec.SystemDividerRegular.value()
                        )
                    }
                    // Each location becomes one item, with a divider item between neighbours but
                    // none after the last. For example, four locations have lastIndex 3, so
                    // dividers follow i = 0, 1 and 2, giving seven items in total.
                    viewState.uiState.locationRows.forEachIndexed { i, it ->
                        item {
                            LocationLabelRow(
                                spec = it
                            )
                        }
                        if (i < viewState.uiState.locationRows.lastIndex) {
                            item {
                                Divider(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = ColorSpec.SystemDividerRegular.value()
                                )
                            }
                        }
                    }
                } else {
                    // When currentStepSpec is null, nothing is added beyond the subtitle row.
                    viewState.currentStepSpec?.let {
                        val legacyBagPreparationData = viewState.legacyBagPreparationData
                        // This is false whenever there is no legacy data, so the label rows are
                        // then built without separating hot items.
                        val separateHotItems =
                            legacyBagPreparationData?.shouldSeparateHotItems ?: false
                        when (it) {
                            is StepSpec.LabelQuantity -> {
                                // A null bagLabelQuantity gives an empty list, so no label rows
                                // and no dividers are added for this step.
                                val labelRows =
                                    it.bagLabelQuantity?.rows(separateHotItems) ?: emptyList()
                                labelRows.forEachIndexed { index, row ->
                                    item {
                                        // This adapts the row's bag-staging Event into a
                                        // BagPreparationEvent. Only TemperatureLabelEntered is
                                        // forwarded, carrying its type and number, and every other
                                        // Event type is dropped. The adapter is remembered per
                                        // item and keyed on eventConsumer, so it is recreated when
                                        // the consumer changes.
                                        val eventConsumerWithIndex =
                                            remember(eventConsumer) {
                                                { event: Event ->
                                                    when (event) {
                                                        is Event.TemperatureLabelEntered -> {
                                                            eventConsumer(
                                                                BagPreparationEvent.TemperatureLabelEntered(
                                                                    event.type,
                                                                    event.number
                                                                )
                                                            )
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                                        TemperatureLabelRow(row, eventConsumerWithIndex)
                                    }
                                    // This uses the same between-rows divider rule as the location
                                    // list: no divider follows the final label row.
                                    if (index < labelRows.lastIndex) {
                                        item {
                                            Divider(
                                                modifier = Modifier.padding(horizontal = 16.dp),
                                                color = ColorSpec.SystemDividerRegular.value()
                                            )
                                        }
                                    }
                                }
                            }
                            is StepSpec.LabelPrinting -> {
                                // The barcode card is fixed at 280dp tall with 16dp inner padding
                                // and encodes barcodeString as an Aztec code. It has no content
                                // description.
                                item {
                                    Card(
                                        modifier = Modifier.padding(16.dp),
                                    ) {
                                        BarcodeImage(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(280.dp)
                                                .padding(16.dp),
                                            spec = BarcodeImageSpec(
                                                value = it.barcodeString,
                                                contentDescription = null,
                                                encoding = BarcodeEncoding.AZTEC,
                                                errorSpecEncodingHints = null,
                                                barcodeListener = BarcodeImageSpec.BarcodeListener(
                                                    onBarcodeLoadedSuccessfully = remember(
                                                        eventConsumer,
                                                        it
                                                    ) {
                                                        {
                                                            eventConsumer(
                                                                BagPreparationEvent.BarcodeImageGenerateSuccess(
                                                                    it.barcodeString
                                                                )
                                                            )
                                                        }
                                                    },
                                                    onBarcodeFailed = {}
                                                )
                                            )
                                        )
                                    }
                                }
                                // The report-printer row appears unless the step asks to hide it.
                                if (!it.hideReportPrinterIssue) {
                                    item {
                                        // The row uses four text styles, with the leading label
                                        // emphasized in the success color. Its leading option
                                        // makes the label clickable.
                                        val rowSpec = RowBuilder(
                                            TextStyleSpec.BodyRegular,
                                            TextStyleSpec.BodyEmphasized,
                                            TextStyleSpec.BodyRegular,
                                            ActionLabelStyle,
                                        ).apply {
                                            leading(
                                                label(
                                                    text = ResourceText(R.string.report_printer_issue),
                                                    style = TextStyleSpec.BodyEmphasized,
                                                    color = ColorSpec.SystemSuccessRegular,
                                                ),
                                                DsRowSpec.LeadingOption.Clickable(
                                                    remember(eventConsumer) {
                                                        { eventConsumer(BagPreparationEvent.PrinterIssueRowTapped()) }
                                                    }
                                                )
                                            )
                                        }.build("")
                                        DsRow(
                                            spec = rowSpec
                                        )
                                    }
                                }
                                // This closing divider is always added after the barcode card, and
                                // after the report row when that row is present.
                                item {
                                    Divider(color = ColorSpec.SystemDividerOut.value())
                                }
                            }
                        }
                    }
                }
            }
        }

        // The list receives the remembered content lambda and an empty Modifier; any scrolling
        // link to the top bar comes from the scaffold's nestedScroll modifier.
        LazyColumn(
            modifier = Modifier,
            content = content
        )

        // The alert is composed after the list inside the scaffold content whenever
        // topNavViewState carries an alertSpec.
        topNavViewState.alertSpec?.let {
            Alert(
                spec = it
            )
        }
    }
}

/**
 * The preview renders once for each StepSpec from StepSpecParameterProvider, at several screen
 * sizes. Which branch appears depends on the showPhaseBUi value BagPreparationState takes when it
 * is not passed here.
 */
@PreviewScreenSizes
@Composable
private fun BagPreparationScaffoldPreview(
    @PreviewParameter(
        StepSpecParameterProvider::class,
    ) currentStepSpec: StepSpec
) {
    PreviewThemeShopper {
        // The sample state pairs empty legacy data (no steps) with a fully populated UIState, so
        // the same preview data covers the location list and the step-driven branch.
        BagPreparationScaffold(
            viewState = BagPreparationState(
                legacyBagPreparationData = LegacyBagPreparationData(
                    driver = ISDriver(1L),
                    batch = ISBatch(),
                    delivery = ISOrderDelivery(),
                    steps = emptyList(),
                ),
                uiState = BagPreparationState.UIState(
                    title = TextSpec.fromString("Assign labels by location"),
                    subtitle = TextSpec.fromString("Select the exact number needed so you can print the correct labels"),
                    labelsToAssignRowSpec = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    ).apply {
                        // The sample summary row shows a scan icon beside its label.
                        leading(
                            label("Labels to assign"),
                            DsRowSpec.LeadingOption.Icon(Icons.Scan, null)
                        )
                    }.build(""),
                    locationRows = listOf(
                        AssignLabelsLocationRowSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_SHELF,
                            name = ValueText("Shelf"),
                            labelCount = 0,
                            totalLabelsToAssign = 8,
                            itemSpecs = listOf(),
                            onIncrement = {},
                            onDecrement = {},
                        ),
                        AssignLabelsLocationRowSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_FRIDGE,
                            name = ValueText("Fridge"),
                            labelCount = 0,
                            totalLabelsToAssign = 8,
                            itemSpecs = listOf(),
                            onIncrement = {},
                            onDecrement = {},
                        ),
                        AssignLabelsLocationRowSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_FREEZER,
                            name = ValueText("Freezer"),
                            labelCount = 0,
                            totalLabelsToAssign = 8,
                            itemSpecs = listOf(),
                            onIncrement = {},
                            onDecrement = {},
                        ),
                        AssignLabelsLocationRowSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_HOT,
                            name = ValueText("Hot"),
                            labelCount = 0,
                            totalLabelsToAssign = 8,
                            itemSpecs = listOf(),
                            onIncrement = {},
                            onDecrement = {},
                        )
                    ),
                    nextButtonSpec = ButtonSpec(
                        text = TextSpec.fromString("Next"),
                        onClick = {},
                        type = ButtonType.Primary,
                    ),
                    changeLabelsActionTextSpec = null,
                    errorContentSpec = null,
                    batchRankIcon = null,
                ),
                currentStepSpec = currentStepSpec
            ),
            topNavViewState = TopNavViewState(),
            eventConsumer = {}
        )
    }
}

/**
 * These lambdas are typed as LazyItemScope composables so they can be passed directly as item
 * content; this one adds a sub-section divider with 20dp of space above it.
 */
val subSectionDividerLambda: (@Composable LazyItemScope.() -> Unit) = {
    SubSectionDivider(
        padding = PaddingValues(top = 20.dp),
    )
}

/**
 * This divider is inset horizontally by Keyline so it lines up with Keyline-padded text rows.
 */
val dividerNoPaddingLambda: (@Composable LazyItemScope.() -> Unit) = {
    DividerNoPadding(Modifier.padding(horizontal = Keyline))
}

/**
 * This lambda draws a section divider with its default settings.
 */
val sectionDividerLambda: (@Composable LazyItemScope.() -> Unit) = {
    SectionDivider()
}

/**
 * This lambda wraps the label reprinting tip so it can be dropped into a lazy list as a single
 * item.
 */
val labelReprintingTipLambda: (@Composable LazyItemScope.() -> Unit) = {
    LabelReprintingTip()
}

/*
 * Renders the receipt check flow as a Compose screen that is driven entirely by
 * ReceiptCheckUiState and sends user input back through eventConsumer. ReceiptCheckScreen wraps
 * everything in a scaffold with a collapsing top bar and an optional button footer. Its body shows
 * a full-screen loader until a step is known. After that it shows shared header rows and then
 * content for the current step: a scanned confirmation for SCAN, an optional error banner and a
 * photo grid for PHOTOS, and a bag-count field for BAG_COUNT. The bag-count field keeps its own
 * text, checks it locally and reports each edit as a parsed count, while photo tiles prefer a
 * local file and mark illegible scans.
 */
package com.instacart.shopper.receipt_check.delivery

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.progressindicator.AnimatedProgressIndicator
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.receipt.check.impl.R
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import com.instacart.shopper.toolbar.compose.TopNavActions
import com.instacart.shopper.toolbar.compose.TopNavViewState
import java.io.File

/**
 * Stateless entry point: everything shown comes from state and topNavViewState, and in this code
 * only the bag-count field sends events through eventConsumer.
 */
@Composable
fun ReceiptCheckScreen(
    state: ReceiptCheckUiState,
    topNavViewState: TopNavViewState,
    eventConsumer: (ReceiptCheckEvent) -> Unit
) {
    // One scroll behavior instance is shared by the top bar and the scaffold's nestedScroll, so
    // scrolling the content collapses the bar; giving either one a separate instance would break
    // that link.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val scaffoldModifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    // The scaffold's own loading spec is always off because loading is drawn inside content by
    // FullScreenLoading instead.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = {},
                title = {
                    state.title?.let { title -> Text(title) }
                },
                scrollBehavior = scrollBehavior,
                titleHorizontalAlignment = Alignment.CenterHorizontally,
                actions = {
                    TopNavActions(topNavViewState)
                }
            )
        },
        modifier = scaffoldModifier,
        loadingSpec = false.toLoadingSpec(),
        bottomBar = {
            state.footer?.let { footerState ->
                ButtonFooter(footerState)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            if (state.isLoading || state.currentStep == null) {
                // A null currentStep also lands here, so the when below runs only once a step is
                // set; isLoading wins even when a step is present.
                FullScreenLoading()
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title appears twice: in the top bar and again here as a headline in the
                    // body.
                    if (state.title != null) {
                        Text(
                            text = state.title,
                            modifier = Modifier
                                .padding(horizontal = Keyline, vertical = 8.dp)
                                .fillMaxWidth(),
                            style = TextStyleSpec.Headline,
                            textAlign = TextAlign.Start
                        )
                    }
                    // The progress bar is only shown when state supplies a multiBatchProgress
                    // spec; its padding is zeroed so the 8dp rounded clip sits directly on the
                    // bar.
                    if (state.multiBatchProgress != null) {
                        AnimatedProgressIndicator(
                            spec = state.multiBatchProgress,
                            modifier = Modifier
                                .padding(horizontal = Keyline, vertical = 4.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            padding = PaddingValues(all = 0.dp)
                        )
                    }
                    // The instructions row is optional and sits above all step-specific content,
                    // so it appears for every step.
                    state.instructions?.let { instructions ->
                        DsRow(
                            spec = instructions,
                            modifier = Modifier
                                .padding(horizontal = Keyline, vertical = 12.dp)
                                .fillMaxWidth()
                        )
                    }
                    // Steps not listed here fall to else and show only the shared header rows
                    // above.
                    when (state.currentStep) {
                        ReceiptCheckStep.SCAN -> {
                            // The confirmation row is built from receiptId alone, so once an id is
                            // present it shows on every recomposition of SCAN.
                            val successText =
                                if (state.receiptId != null) {
                                    val style = TextStyleSpec.BodyRegular
                                    // The same body style is passed to all three builder slots, so
                                    // label and any other text in the row match.
                                    val builder = RowBuilder(style, style, style)
                                    val label = builder.label(
                                        ResourceText(R.string.receipt_check_barcode_scanned),
                                        color = ColorSpec.SystemGrayscale60
                                    )
                                    val icon = Icons.Approved.customize(ColorSpec.BrandPrimaryRegular)
                                    // Puts the brand-coloured approved icon in front of the gray
                                    // scanned label.
                                    builder.leading(label, DsRowSpec.LeadingOption.Icon(icon, null))
                                    builder.build("")
                                } else {
                                    // Show nothing until a receipt has been scanned.
                                    null
                                }

                            if (successText != null) {
                                DsRow(
                                    spec = successText,
                                    modifier = Modifier
                                        .padding(horizontal = Keyline, vertical = 12.dp)
                                        .fillMaxWidth()
                                )
                            }
                        }
                        ReceiptCheckStep.PHOTOS -> {
                            // The banner is drawn above the grid whenever state carries one, and
                            // its icon and background colour are each optional.
                            if (state.receiptValidationErrorBanner != null) {
                                val errorBanner = state.receiptValidationErrorBanner
                                val style = TextStyleSpec.BodyRegular
                                val builder = RowBuilder(style, style, style)
                                val label = builder.label(errorBanner.message)
                                builder.leading(
                                    label,
                                    errorBanner.icon?.let { icon -> DsRowSpec.LeadingOption.Icon(icon, null) }
                                )
                                val bannerSpec = builder.build("")
                                // Clip comes after padding and width and before the background, so
                                // the background is painted inside the 12dp rounded corners and
                                // not as a square behind them.
                                val rowModifier = Modifier
                                    .padding(horizontal = Keyline, vertical = 12.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                val backgroundColor = errorBanner.backgroundColor
                                val backgroundModifier =
                                    if (backgroundColor != null) {
                                        rowModifier.then(Modifier.background(backgroundColor.value(), RectangleShape))
                                    } else {
                                        rowModifier
                                    }
                                DsRow(
                                    spec = bannerSpec,
                                    modifier = backgroundModifier
                                )
                            }

                            // Fixed two columns, so for example five photos lay out as rows of 2,
                            // 2 and 1; fillMaxSize lets the grid take the space left under the
                            // header rows.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(
                                    horizontal = Keyline,
                                    vertical = 4.dp
                                )
                            ) {
                                itemsIndexed(state.photos) { position, scan ->
                                    // Photo numbering shown to the shopper starts at 1.
                                    PhotoItem(
                                        scan = scan,
                                        index = position + 1
                                    )
                                }
                            }
                        }
                        ReceiptCheckStep.BAG_COUNT -> {
                            // bagCount only seeds the field's first value; later edits are kept
                            // inside BagCountInput.
                            BagCountInput(
                                bagCount = state.bagCount,
                                eventConsumer = eventConsumer
                            )
                        }
                        else -> Unit
                    }
                }

                val alertSpec = topNavViewState.alertSpec
                if (alertSpec != null) {
                    Alert(alertSpec)
                }
            }
        }
    )
}

@Composable
private fun BagCountInput(
    bagCount: Int?,
    eventConsumer: (ReceiptCheckEvent) -> Unit
) {
    // remember has no key, so the text is set from bagCount only on first composition: 3 becomes
    // "3" and null becomes "". Later changes to state.bagCount do not reset what the shopper
    // typed.
    var rawInput by remember { mutableStateOf(TextFieldValue((bagCount ?: "").toString())) }

    // derivedStateOf recomputes validity only when rawInput changes, not on every recomposition.
    val inputValidity by remember {
        derivedStateOf {
            validity(rawInput)
        }
    }

    // Remembered so the field keeps the same interaction source, and with it its focus and press
    // state, across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Each edit updates the local text and sends UpdateBagCount with text.toIntOrNull(), so "" or
    // "abc" sends null and "150" sends 150. The event is sent whatever the validity result is.
    Input(
        spec = InputSpec(
            size = InputSize.Standard,
            value = rawInput,
            placeholderText = ResourceText(com.instacart.shopper.data.R.string.is_receiptCheck_numberOfBags),
            leadingIcon = Icons.Bag,
            onValueChange = {
                rawInput = it
                eventConsumer(ReceiptCheckEvent.UpdateBagCount(it.text.toIntOrNull()))
            },
            validity = inputValidity,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        ),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        source = interactionSource
    )
}

/**
 * An empty field is not flagged; otherwise the count must be a whole number from 0 to 100, the
 * counts that enable Next.
 */
private fun validity(rawInput: TextFieldValue): Validity =
    if (rawInput.text.isEmpty() || rawInput.text.toIntOrNull() in 0..100) {
        // Worked cases: "", "0" and "100" are valid. "101" and "-1" are out of range, and "1.5"
        // parses to null, which is not in 0..100, so all three are errors.
        Validity.Valid
    } else {
        // The error carries a message resource, which Input presumably shows under the field
        // together with the error state.
        Validity.Error(ResourceText(R.string.receipt_check_bag_number_invalid_input))
    }

/**
 * imePadding lifts the footer above the soft keyboard, so the buttons stay reachable while the bag
 * count is being typed.
 */
@Composable
private fun ButtonFooter(
    state: ReceiptCheckUiState.FooterState,
) {
    Footer(
        modifier = Modifier
            .imePadding(),
        backgroundColor = surfaceColor(),
        showDivider = true
    ) {
        Column {
            // The action button is stacked above Next, and either one is left out when its spec is
            // null.
            state.actionButton?.let { Button(spec = it) }
            state.nextButton?.let { Button(spec = it) }
        }
    }
}

@Composable
private fun PhotoItem(
    scan: ReceiptRecognizerScan,
    index: Int,
) {
    // Each grid cell becomes a square tile: the 8dp padding leaves a gap between tiles, and
    // aspectRatio(1f) makes the height equal the width.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .wrapContentSize(Alignment.Center)
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // Prefer the local file while it still exists on the device.
        val file = File(scan.scan.imagePath)
        val imagePath = if (file.exists()) Uri.fromFile(file).toString() else scan.scan.imagePath
        // The content description is formatted with the 1-based index, and the 6f corner
        // transformation matches the 6dp clip so the image and its box share the same rounded
        // outline.
        ContentBox(
            spec = NetworkImage(
                imagePath,
                ResourceTextWithFormatArgs(
                    R.string.title_receipt_check_photos_review,
                    listOf(index)
                ),
                ItemPlaceholderSpec(),
                ItemPlaceholderSpec(),
                ContentScale.Fit,
                transformations = listOf(RoundedCornersTransformation(6f)),
            ),
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dp))
        )

        // The overlay is declared after the image in the same Box, so it is drawn on top and
        // covers the whole tile.
        if (scan.scan.illegible) {
            val color = ColorSpec.SystemDetrimentalRegular
            // Border and fill both use the same 6dp rounded shape as the image clip. The fill is
            // the detrimental colour at 30% alpha, so the photo stays visible under it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(2.dp, color.value(), RoundedCornerShape(6.dp))
                    .background(color.value().copy(alpha = 0.3f), RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The icon has a null content description and is tinted with the same colour as
                // the border.
                Icon(
                    Icons.Issue,
                    null,
                    tint = color.value()
                )
            }
        }
    }
}

/*
 * Draws a step-by-step screen of scannable codes in Jetpack Compose. A scaffold with a collapsing
 * header and an animated footer hosts a single-item LazyColumn, and that item is a HorizontalPager
 * whose pages show barcodes, QR codes, tracking cards or order items for the current step.
 * Shop2BagState supplies the step, the starting page and the header, footer and alert state. Every
 * user action and load result goes back out as a Shop2BagEvent through the one eventConsumer
 * passed down the tree. Pages fade by their distance from the pager's current page through lerp,
 * and each change of that page is reported as a PageScrolled event.
 */
package com.instacart.shopper.checkout.shop2bag

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.shop2bag.impl.R
import com.instacart.shopper.checkout.ui.ext.R as UiExtR
import com.instacart.shopper.data.scan.BarcodeEncoder
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.progressindicator.AnimatedProgressIndicator
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_ICON_COLORS
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.ids.shopper.loading.LoadingText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.scan.DataBar
import com.instacart.shopper.scan.R as ScanR
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import kotlin.math.abs
import kotlin.math.pow

/**
 * Spacing is derived from Keyline: half of it here, three quarters for Spacer12 and one and a half
 * for Padding24, so all three scale together if Keyline changes.
 */
internal val Spacer8 = Keyline / 2
internal val Spacer12 = Spacer8 * 3 / 2
private val Padding24 = Keyline + Spacer8
/**
 * QR codes are drawn as a fixed square of this side, converted to pixels at draw time.
 */
private val QRCodeSize = 246.dp
/**
 * Side of the square product image in OrderItem.
 */
private val ItemImageSize = 200.dp

/**
 * Renders one barcode into the caller's column. The encoding that format resolves to chooses
 * between DataBar text drawn in a barcode font and a generated bitmap, and only the bitmap path
 * reports a successful load as BarcodedHasLoaded.
 */
@Composable
@SuppressLint("IdsDeprecated")
private fun ColumnScope.BarcodeContent(
    barcode: String,
    format: String?,
    barcodeHeight: Dp,
    dataBar: DataBar,
    barcodeDisplayValue: String?,
    encodingHints: BarcodeEncodingHints?,
    eventConsumer: (Shop2BagEvent) -> Unit,
    ) {
    // format may match either an encoding's key or its enum name; with no match the encoding stays
    // null, which selects the bitmap branch below with CODE_128 as the fallback.
    val barcodeEncoding = BarcodeEncoding.entries.find { it.key == format || it.name == format }
    when {
        // The DataBar branch draws the code as text, so barcodeDisplayValue and encodingHints are
        // not used there and no load event is sent.
        barcodeEncoding?.fontEncoder == BarcodeEncoder.FONT_DATABAR -> {
            // dataBar turns the raw value into the text rendered in the databar font; the line
            // keeps the barcode height and full width with Keyline side padding.
            Text(
                text = ValueText(dataBar.FenreVik_DataBar_DataBarExpanded(24, barcode)),
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(UiExtR.font.fenrevik_databar_34)),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .height(barcodeHeight)
                    .fillMaxWidth()
                    .padding(horizontal = Keyline),
            )
        }
        else -> {
            // The bitmap is three quarters of the screen width in pixels, and the integer division
            // truncates: 1080 px gives 810 px, and 1081 px also gives 810 px.
            val widthPx = LocalResources.current.displayMetrics.widthPixels * 3 / 4
            // The same pixel width converted back to dp sizes the composable, so it matches the
            // bitmap's pixel width.
            val width = with(LocalDensity.current) { widthPx.toDp() }
            // Height goes the other way, from the requested dp to whole pixels for the bitmap; for
            // example, 100.dp at density 2.5 gives 250 px.
            val height = with(LocalDensity.current) { barcodeHeight.toPx() }.toInt()
            // The positional arguments are the value, a null, the encoding with CODE_128 as
            // fallback, the hints, the pixel height and the pixel width; the error spec carries
            // the value and encoding so the failure message can name both.
            BarcodeImage(
                spec = BarcodeImageSpec(
                    barcode,
                    null,
                    barcodeEncoding ?: BarcodeEncoding.CODE_128,
                    encodingHints,
                    height,
                    widthPx,
                    BarcodeImageSpec.BarcodeErrorSpec(
                        title = ResourceText(ScanR.string.shop2bag_error_barcode),
                        message = ResourceTextWithFormatArgs(
                            ScanR.string.shop2bag_error_barcode_message,
                            listOf(barcodeEncoding?.key.toString(), barcode)
                        ),
                        encoding = barcodeEncoding?.key,
                        barcode = barcode
                    ),
                    barcodeListener = BarcodeImageSpec.BarcodeListener(onBarcodeLoadedSuccessfully = {
                        eventConsumer(
                            Shop2BagEvent.BarcodedHasLoaded(
                                barcode = barcode,
                                encoding = barcodeEncoding?.key.toString()
                            )
                        )
                    })
                ),
                modifier = Modifier
                    .height(barcodeHeight)
                    .width(width)
                    .padding(horizontal = Keyline)
            )
            // The readable value appears under the bars only in the bitmap branch, and only when
            // it is non-null.
            barcodeDisplayValue?.let {
                Text(
                    ValueText(it),
                    style = TextStyleSpec.BodyRegular,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentWidth()
                        .padding(start = Keyline, top = Keyline, end = Keyline),
                )
            }
        }
    }
}

/**
 * Shows step progress as a bar whose colour and icon come from the batch rank, labelled
 * "current/total".
 */
@Composable
internal fun BarcodeProgressIndicator(
    batchRank: Int,
    currentStep: Int,
    totalSteps: Int
) {
    // batchRank indexes IDS_IDENTIFIER_ICON_COLORS directly, so it must lie inside that array or
    // the lookup throws; the same rank picks the icon below, which keeps colour and icon paired.
    val color = StaticColor(Color(ContextCompat.getColor(LocalContext.current, IDS_IDENTIFIER_ICON_COLORS[batchRank])))
    // Progress is a plain ratio: step 2 of 5 gives 0.4 and the label "2/5". A totalSteps of zero
    // yields a non-finite float.
    AnimatedProgressIndicator(
        spec = ProgressIndicatorSpec.BagScan(
            progress = currentStep.toFloat() / totalSteps.toFloat(),
            label = LabelSpec(
                text = ValueText("$currentStep/$totalSteps"),
                color = color,
            ),
            color = color,
            icon = identifierIconsId(batchRank)
        )
    )
}

/**
 * Placeholder row, used twice by SkipPaymentLoading.
 */
@Composable
private fun LoadingRow() {
    LoadingText()
}

/**
 * Entry composable for the screen; it wires the state into ShopperScaffold and sends every event
 * through eventConsumer.
 */
@Composable
fun Shop2BagScaffold(
    viewState: Shop2BagState,
    topNavViewState: TopNavViewState,
    dataBar: DataBar,
    eventConsumer: (Shop2BagEvent) -> Unit,
) {
    val step = viewState.currentStep
    // With no current step this emits nothing at all, not even the scaffold.
    if (step != null) {
        // The same list state is passed on to Pager as appBarState.
        val listState = rememberLazyListState()
        // The back icon and up to two end icons come from topNavViewState; getOrNull leaves a slot
        // empty when fewer icons are present.
        val topBarSpec = TopNavigationHeader.CollapsingSpec(
            title = ResourceText(viewState.titleResId),
            startIcon = backIcon(null),
            endIcon1 = topNavViewState.clickableIconSpec.getOrNull(0),
            endIcon2 = topNavViewState.clickableIconSpec.getOrNull(1),
        )
        // Keyed on topBarExpanded, so a new float state is created whenever the flag flips. The
        // value is 0f while expanded and 1f when collapsed, and it is fed to the scaffold as
        // topNavProgress.
        val topBarAlphaAnim = remember(viewState.topBarExpanded) {
            mutableFloatStateOf(
                if (viewState.topBarExpanded) 0f
                else 1f
            )
        }
        // The footer animates whenever either the next-button visibility or the toast text
        // changes, because both are paired as the animated target.
        ShopperScaffold(
            topNavigationHeader = topBarSpec,
            topNavProgress = topBarAlphaAnim,
            bottomBar = {
                SlideUpAnimatedContent(
                    Pair(viewState.nextButtonVisible, viewState.toastTextSpec),
                ) {
                    // NextFooterSection returns a lambda, which is run here with the animated
                    // content scope and the current target pair.
                    NextFooterSection(
                        viewState = viewState,
                        eventConsumer = eventConsumer
                    ).invoke(this, it)
                }
            },
            modalSheetDelegate = viewState.sheetDelegate
        ) {
            // padding(it) applies the scaffold's inner padding, so the pager does not sit under
            // the header or footer.
            LazyColumn(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                state = listState,
            ) {
                // The whole pager is one lazy item: the list scrolls vertically around a pager
                // that only scrolls sideways.
                item {
                    Pager(
                        state = viewState,
                        template = step,
                        dataBar = dataBar,
                        eventConsumer = eventConsumer,
                        appBarState = listState,
                    )
                }
            }
            // When the state carries an alert spec, the alert is drawn inside the scaffold content
            // after the list.
            viewState.alertSpec?.let {
                Alert(it)
            }
        }
    }
}

/**
 * Stacks an optional header, one barcode and an optional footer in a column; both slots default to
 * empty.
 */
@Composable
internal fun BarcodeCardContent(
    barcode: String,
    format: String?,
    barcodeHeight: Dp,
    dataBar: DataBar,
    encodingHints: BarcodeEncodingHints?,
    barcodeDisplayValue: String? = null,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    eventConsumer: (Shop2BagEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header()
        // BarcodeContent is a ColumnScope extension, which it needs to centre the display value,
        // so it must be called inside this Column.
        BarcodeContent(
            barcode = barcode,
            format = format,
            barcodeHeight = barcodeHeight,
            dataBar = dataBar,
            barcodeDisplayValue = barcodeDisplayValue,
            encodingHints = encodingHints,
            eventConsumer = eventConsumer
        )
        // The footer comes after the barcode and after its display value text.
        footer()
    }
}

/**
 * Wraps a page's content in a card that fades with distance from the current page; the optional
 * footer below the card does not fade.
 */
@Composable
internal fun BarcodePage(
    page: Int,
    pagerState: PagerState,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 4.dp)
                .graphicsLayer {
                    // With start 0.5 and power 2, the card is fully opaque on the current page and
                    // half opaque one page away. Reading the pager state inside graphicsLayer
                    // applies the fade at draw time as the pager moves.
                    alpha = lerp(page, 0.5f, 2, pagerState)
                }
        ) {
            content()
        }
        footer()
    }
}

/**
 * Lists every order item of a manual step under a short instruction, each one as a FulfillmentItem
 * with a big image.
 */
@Composable
internal fun ManualItems(template: Shop2BagStep.Items.Manual) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            ResourceText(R.string.shop2bag_subtitle_item_manual),
            modifier = Modifier.padding(horizontal = Keyline, vertical = Spacer8),
            style = TextStyleSpec.BodyRegular,
        )
        // Items render in list order, all at once in a plain Column rather than lazily.
        template.orderItems.forEach { item ->
            FulfillmentItem(
                FulfillmentItemSpec(
                    leading = FulfillmentItemSpec.LeadingOption(
                        item.image,
                        FulfillmentItemSpec.ImageSize.BIG,
                        null
                    ),
                    title = OrderItemTitleSpec(item),
                    subtitle = item.subtitle,
                    optionalFeatures = item.productCodes?.let {
                        // Only the TextSpec entries of productCodes are kept. A null productCodes
                        // gives no optional features, while an empty one gives a ProductCodes
                        // feature with no codes.
                        listOf(
                            OptionalFeature.ProductCodes(
                                productCodes = it.filterIsInstance<TextSpec>(),
                                shouldShowPluLabelText = true
                            )
                        )
                    } ?: emptyList(),
                ),
            )
        }
    }
}

/**
 * Shows one order item as a page: the image, the title and a subtitle cut to two lines, fading
 * with distance like the other pages.
 */
@Composable
internal fun OrderItem(page: Int, orderItem: OrderItemBarcodeSpec, pagerState: PagerState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer {
                // graphicsLayer comes before padding in the chain, so the fade covers the padded
                // area and every child.
                alpha = lerp(page, 0.5f, 2, pagerState)
            }
            .padding(Keyline),
        verticalArrangement = Arrangement.spacedBy(Spacer8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is a fixed square and is centred, even though the column aligns its children
        // to the start.
        ContentBox(
            image = orderItem.image,
            modifier = Modifier
                .size(ItemImageSize)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            OrderItemTitleSpec(orderItem),
            style = TextStyleSpec.BodyRegular,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            orderItem.subtitle,
            style = TextStyleSpec.BodyRegular
                .copy(color = ColorSpec.SystemGrayscale60),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Hosts the horizontal pager for one step and reports each change of its current page through
 * eventConsumer.
 */
@Composable
internal fun LazyItemScope.Pager(
    state: Shop2BagState,
    template: Shop2BagStep,
    dataBar: DataBar,
    eventConsumer: (Shop2BagEvent) -> Unit,
    appBarState: LazyListState,
) {
    // key(template) discards the pager state when the step changes, so a new step starts at
    // state.currentPage instead of keeping the previous step's page.
    val pagerState = key(template) {
        // pageCount is read through a lambda, so it reflects the template's itemCount at the time
        // it is read.
        rememberPagerState(initialPage = state.currentPage, pageCount = { template.itemCount })
    }
    // The effect restarts whenever the step or the current page changes, including on first
    // composition, so the initial page is reported too.
    LaunchedEffect(template, pagerState.currentPage) {
        pagerEffect(eventConsumer, template, pagerState.currentPage, appBarState)
    }
    // With more than one page, the side padding widens to Padding24 and leaves room at each edge
    // where neighbouring pages show; a single page gets only Keyline.
    val sidePadding = if (template.itemCount > 1) Padding24 else Keyline
    // Each page delegates to PagerPage, which also receives this item's LazyItemScope.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = sidePadding),
        pageContent = { page ->
            PagerPage(
                page = page,
                template = template,
                pagerState = pagerState,
                dataBar = dataBar,
                eventConsumer = eventConsumer,
                scope = this@Pager,
            )
        },
        verticalAlignment = Alignment.Top,
    )
}

/**
 * Draws the value as a fixed-size square QR code inset by Spacer12, and reports a successful load
 * as BarcodedHasLoaded with the QR encoding.
 */
@Composable
internal fun QRCodeCardContent(barcode: String, eventConsumer: (Shop2BagEvent) -> Unit) {
    Box(Modifier.padding(Spacer12).fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // QRCodeSize in pixels is used for both height and width below; for example, 246.dp at
        // density 2 gives 492 px per side.
        val size = with(LocalDensity.current) { QRCodeSize.toPx() }.toInt()
        BarcodeImage(
            spec = BarcodeImageSpec(
                barcode,
                null,
                BarcodeEncoding.QR_CODE,
                null,
                size,
                with(LocalDensity.current) { QRCodeSize.toPx() }.toInt(),
                BarcodeImageSpec.BarcodeErrorSpec(
                    title = ResourceText(ScanR.string.shop2bag_error_barcode),
                    message = ResourceTextWithFormatArgs(
                        ScanR.string.shop2bag_error_barcode_message,
                        listOf(BarcodeEncoding.QR_CODE, barcode)
                    ),
                    encoding = BarcodeEncoding.QR_CODE.toString(),
                    barcode = barcode
                ),
                barcodeListener = BarcodeImageSpec.BarcodeListener(
                    onBarcodeLoadedSuccessfully = {
                        eventConsumer(
                            Shop2BagEvent.BarcodedHasLoaded(
                                barcode = barcode,
                                encoding = BarcodeEncoding.QR_CODE.toString()
                            )
                        )
                    }
                )
            ),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Keyline)
        )
    }
}

/**
 * Shows the unit count and total on one line, then a divider and a tappable "can't scan" action.
 */
@Composable
internal fun QRCodeFooter(
    spec: OrderItemQRCodeSpec,
    eventConsumer: (Shop2BagEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(Spacer8))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                spec.unitCount,
                style = TextStyleSpec.BodyEmphasized,
            )
            // The weighted spacer takes all leftover width, which pushes the total to the right
            // edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = spec.total,
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale60.value()
            )
        }
        Spacer(Modifier.height(Spacer8))
        Divider(DividerSpec.Section("qrcode-footer"))
        Spacer(Modifier.height(Spacer8))
        // Tapping this text runs the handler built by CantScanCodeClick from the same
        // eventConsumer.
        Text(
            ResourceText(R.string.shop2bag_action_cant_scan_code),
            style = TextStyleSpec.BodyEmphasized,
            modifier = Modifier.clickable(onClick = CantScanCodeClick(eventConsumer)),
            color = ColorSpec.BrandPrimaryRegular.value(),
        )
    }
}

/**
 * Covers the area with a near-opaque panel showing how many units to enter, until the shopper taps
 * the button.
 */
@Composable
internal fun ConstraintLayoutScope.QuantityOverlay(quantity: Int) {
    // Hidden once the shopper chooses to show the code.
    val showOverlay = remember { mutableStateOf(true) }
    // A quantity of 0 or 1 never shows the overlay. Because the remembered flag has no key, once
    // it is dismissed it stays hidden for as long as this composable stays in the composition,
    // even if quantity changes.
    if (quantity > 1 && showOverlay.value) {
        // The reference is created only while the overlay shows, and centerTo(parent) centres the
        // panel in the surrounding ConstraintLayout.
        val overlay = createRef()
        // At alpha 0.95 the panel leaves whatever is beneath it barely visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorSpec.SystemGrayscale80.value().copy(alpha = 0.95f), RectangleShape)
                .constrainAs(overlay) {
                    centerTo(parent)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ResourceText(R.string.quantity_to_entry),
                style = TextStyleSpec.BodyEmphasized.copy(color = ColorSpec.SystemGrayscale00)
            )
            Spacer(Modifier.height(Spacer8))
            Text(
                text = ValueText("$quantity"),
                style = TextStyleSpec.Headline.copy(color = ColorSpec.SystemGrayscale00)
            )
            Spacer(Modifier.height(Spacer8))
            // The button only clears the local flag; no event is sent to eventConsumer.
            SmallButton(
                spec = SmallButtonSpec(
                    text = ResourceText(R.string.show_code),
                    onClick = { showOverlay.value = false },
                    type = ButtonType.Primary,
                ),
                modifier = Modifier
                    .wrapContentHeight()
                    .width(142.dp)
            )
        }
    }
}

/**
 * Two placeholder loading rows separated by 18dp.
 */
@Composable
internal fun SkipPaymentLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        LoadingRow()
        Spacer(Modifier.height(18.dp))
        LoadingRow()
    }
}

/**
 * Adds a scan-result line under a tracking card, but only for cards that need confirmation and
 * have been scanned or skipped.
 */
@Composable
internal fun TrackingBarcodeCardFooter(card: ISTrackingCard) {
    // Each return exits the composable before anything is drawn: a confirmationRequired of false
    // or null hides the footer, and so does any other scan status.
    val status = when {
        card.confirmationRequired != true -> return
        // Each status maps to a Shop2BagScanStatus, which supplies the icon, tint and label used
        // below.
        card.scanStatus == ScanStatus.SCANNED -> Shop2BagScanStatus.SCANNED
        card.scanStatus == ScanStatus.SKIPPED -> Shop2BagScanStatus.SKIPPED
        else -> return
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(DividerSpec.Section("card-footer"))
        Row(
            modifier = Modifier.padding(horizontal = Keyline),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                status.icon,
                null,
                tint = status.color.value()
            )
            Text(
                text = ResourceText(status.labelResId),
                style = TextStyleSpec.BodyEmphasized,
                modifier = Modifier.padding(start = Spacer12)
            )
        }
    }
}

/**
 * Top row of a tracking card: a round logo, the tracking barcode's display value and a zoom icon
 * whose click runs ViewBarcodeAction with the card and logo URL.
 */
@Composable
internal fun TrackingBarcodeCardHeader(
    page: Int,
    card: ISTrackingCard,
    imageUrl: String,
    pagerState: PagerState,
    eventConsumer: (Shop2BagEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Keyline, end = Keyline, bottom = Keyline)
            .wrapContentHeight()
            .graphicsLayer {
                // Uses the same fade curve as BarcodePage, so the header dims in step with its
                // card.
                alpha = lerp(page, 0.5f, 2, pagerState)
            },
        horizontalArrangement = Arrangement
            .SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads the logo from imageUrl into a 40dp circle, fitted rather than cropped.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = ValueText(card.trackingBarcode.displayValue),
            style = TextStyleSpec.BodyRegular,
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = Keyline,
                    end = Keyline,
                ),
        )
        // The click handler is a ViewBarcodeAction built from the same eventConsumer, card and
        // imageUrl used by the rest of the row.
        Icon(
            Icons.ZoomIn,
            null,
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    onClick = ViewBarcodeAction(
                        eventConsumer = eventConsumer,
                        trackingCard = card,
                        logoUrl = imageUrl
                    )
                ),
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * Fills the whole list viewport, which fillParentMaxSize can do only through the LazyItemScope
 * receiver. Only BYPASS cards show the skip-pay instruction; any other card type leaves the box
 * empty but still full-sized.
 */
@Composable
internal fun LazyItemScope.TrackingBarcodeFooter(card: ISTrackingCard) {
    Box(
        Modifier
            .fillParentMaxSize()
            .padding(Keyline),
        contentAlignment = Alignment.TopStart,
    ) {
        when (card.cardType) {
            TrackingCardType.BYPASS -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Icon and text share the BrandLoyaltyRegular colour.
                    Icon(Icons.NoCard, null, tint = ColorSpec.BrandLoyaltyRegular.value())
                    Text(
                        text = ResourceText(UiExtR.string.payment_instruction_skip_pay),
                        style = TextStyleSpec.BodyEmphasized,
                        color = ColorSpec.BrandLoyaltyRegular.value(),
                        modifier = Modifier.padding(start = Spacer12)
                    )
                }
            }
            else -> Unit
        }
    }
}

// Interpolates from [start] when the page is a full page away to 1f when it is the current page.
fun lerp(page: Int, start: Float, power: Int, pagerState: PagerState): Float {
    // Worked example: with currentPage 3, page 2 and offset 0.25, translation is 1 and the
    // distance is 1.25. That is clamped to 1, so progress is 0 and the result is start.
    val translation = pagerState.currentPage - page
    val current = pagerState.currentPageOffsetFraction + translation
    // The clamp gives pages two or more away the same value as pages exactly one away.
    val linearValue = abs(current).coerceIn(0f, 1f)
    // The power keeps the value close to 1 near the current page: with power 2, a distance of 0.5
    // gives progress 0.75, and with start 0.5 the result is 0.875.
    val progress = 1f - linearValue.pow(power)
    // Blends start and 1 by progress, so the result always lies between start and 1.
    return (1f - progress) * start + progress
}

/**
 * Reports the page the pager settled on for this step, so the view model can keep the last seen
 * barcode page.
 */
private fun pagerEffect(
    eventConsumer: (Shop2BagEvent) -> Unit,
    template: Shop2BagStep,
    page: Int,
    appBarState: LazyListState,
) {
    // The event carries the step itself along with the page index.
    eventConsumer(Shop2BagEvent.PageScrolled(template, page))
}

/**
 * One pager page, drawn by PagerItemContent for the step's type.
 */
@Composable
private fun PagerScope.PagerPage(
    page: Int,
    template: Shop2BagStep,
    pagerState: PagerState,
    dataBar: DataBar,
    eventConsumer: (Shop2BagEvent) -> Unit,
    scope: LazyItemScope,
) {
    // PagerItemContent builds a composable lambda on PagerScope for the step, and it is invoked
    // here with this pager scope and the page index.
    PagerItemContent(template, pagerState, dataBar, eventConsumer, scope).invoke(this, page)
}

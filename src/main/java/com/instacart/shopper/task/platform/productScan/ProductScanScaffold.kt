/*
 * Builds the product-scan screen in Compose: a top bar, a live barcode scanner with a "no scan"
 * button, and a result view that takes the scanner's place when the state holds a modal.
 * ProductScanScaffold reads ProductScanState and TopNavViewState and sends every user action to
 * the one eventConsumer as a ProductScanEvent. The bottom bar, ModalView and BottomBar draw from
 * the same modal data, so the modal's buttons show up in the footer while its text and image fill
 * the body. The two previews feed it fixed states and scan actions that do nothing.
 */
package com.instacart.shopper.task.platform.productScan

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.ShowBottomDivider
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.design.internal.BindedFunction1
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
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
import com.instacart.shopper.task.platform.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Scanner and modal take turns in the content slot: while viewState.modal is non-null the camera
 * view is left out of composition entirely, and an alert from topNavViewState is drawn over
 * whichever one is showing.
 */
@Composable
fun ProductScanScaffold(
    viewState: ProductScanState,
    topNavViewState: TopNavViewState,
    barcodeScanViewSpec: BarcodeScanViewSpec,
    eventConsumer: (ProductScanEvent) -> Unit,
) {
    // Pinned behavior with no bottom divider, so the top bar stays in place and is not collapsed
    // by the scrolling modal content.
    val scrollBehavior = TopNavigationScrollBehavior.pinned(ShowBottomDivider.Never)
    // The nav icon falls back to a back arrow that sends OnBackPressed. The ID-badge icon's click
    // lambda is kept with remember(eventConsumer), so it is rebuilt only when the consumer
    // changes. The second trailing icon is the first entry of topNavViewState.clickableIconSpec,
    // or nothing if that list is empty.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = viewState.titleTextSpec,
                navigationIcon = viewState.navigationIcon
                    ?: backIcon(BindedFunction1(ProductScanEvent.OnBackPressed(), eventConsumer)),
                customScrim = scrollBehavior,
                titleHorizontalAlignment = Alignment.CenterHorizontally,
                actions = TrailingActionsSpec.Icons(
                    icon1 = ClickableIconSpec.Clickable(
                        icon = Icons.IdentificationCard,
                        onClick = remember(eventConsumer) { { eventConsumer(ProductScanEvent.ShowBadge()) } },
                        contentDescription = ResourceText(R.string.show_id_badge)
                    ),
                    icon2 = topNavViewState.clickableIconSpec.getOrNull(0)
                )
            )
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorSpec,
        bottomBar = {
            SlideUpAnimatedContent(
                targetState = viewState.isLoading,
                content = { isLoading ->
                    if (!isLoading) {
                        // The footer appears only when loading has finished and the modal carries
                        // a buttons list. An empty but non-null list still draws the Footer with
                        // just its padding.
                        viewState.modal?.buttons?.let { buttons ->
                            BottomBar(buttons)
                        }
                    }
                }
            )
        },
        modalSheetDelegate = viewState.bottomSheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            if (viewState.modal != null) {
                // The whole modal is passed, so ModalView decides for itself which of its optional
                // fields to draw.
                ModalView(viewState.modal)
            } else {
                // Children are stacked in order, so the outlined button drawn after the scanner
                // sits on top of the camera preview.
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The scanner fills the whole content area, and the button below is laid over
                    // it rather than taking space from it.
                    BarcodeScanView(barcodeScanViewSpec, Modifier.fillMaxSize())

                    // The same 34 dp height sets both the button's size and the Column's bottom
                    // padding, so the button's lower edge sits one button-height above the bottom
                    // of the screen. Changing buttonHeight moves the button as well as resizing
                    // it.
                    val border = 1.dp
                    val buttonWidth = 148.dp
                    val buttonHeight = 34.dp

                    // align comes from the enclosing Box scope and centers the column horizontally
                    // along the bottom edge. The column holds only the one button.
                    Column(
                        Modifier.padding(bottom = buttonHeight).align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // One color is used for both the 1 dp border and the label, keeping the
                        // outline and the text matched.
                        val color = ColorSpec.SystemGrayscale00
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .size(
                                    width = buttonWidth,
                                    height = buttonHeight,
                                )
                                .border(
                                    width = border,
                                    color = color.value,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickable {
                                    // The whole 148 by 34 dp outlined area is clickable, not only
                                    // the text, and each tap sends a new DoesNotScan event.
                                    eventConsumer(ProductScanEvent.DoesNotScan())
                                }
                        ) {
                            Text(
                                text = ResourceText(R.string.no_scan),
                                style = TextStyleSpec.BodyEmphasized,
                                color = color.value
                            )
                        }
                    }
                }
            }

            topNavViewState.alertSpec?.let { alertSpec ->
                Alert(
                    spec = alertSpec,
                )
            }
        }
    )
}

/**
 * Stacks the modal's buttons in the footer in list order.
 */
@Composable
private fun BottomBar(buttons: List<ButtonSpec>) {
    Footer(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 12 dp spacer follows every button, including the last one. With the column's
                // 12 dp vertical padding, two buttons take 12 + b1 + 12 + b2 + 12 + 12 dp.
                for (buttonSpec in buttons) {
                    Button(buttonSpec)
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    )
}

/**
 * Scrolls vertically so that a long title, a long description and the 220 dp image still fit on
 * small screens. Every field after the title is optional and drawn only if present.
 */
@Composable
internal fun ModalView(data: ProductScanResultModalData) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Keyline)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            modifier = Modifier.padding(bottom = 10.dp),
            style = TextStyleSpec.Title,
            textAlign = TextAlign.Start,
        )
        // The description has no padding of its own, so it sits directly under the title's 10 dp
        // gap.
        if (data.description != null) {
            Text(
                text = data.description,
                style = TextStyleSpec.BodyRegular,
                textAlign = TextAlign.Start,
            )
        }
        // Needs both an itemScanOutput and an image URL. The height of 220 dp together with aspect
        // ratio 1 makes a 220 by 220 dp square that is centered and cropped to fill. The same
        // placeholder is shown while loading and after a load error.
        data.itemScanOutput?.imageUrl?.let { imageUrl ->
            ContentBox(
                contentSlot = NetworkImage(
                    url = imageUrl,
                    contentDescription = null,
                    placeholderSpec = ItemPlaceholderSpec(),
                    errorSpec = ItemPlaceholderSpec(),
                    contentScale = ContentScale.Crop,
                ),
                modifier = Modifier
                    .padding(Keyline)
                    .align(Alignment.CenterHorizontally)
                    .height(220.dp)
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center,
            )
        }
        // The item name uses the same Title style as the modal heading.
        data.itemScanOutput?.name?.let { name ->
            Text(
                text = name,
                style = TextStyleSpec.Title,
                textAlign = TextAlign.Start,
            )
        }

        // The size line alone takes the bottom Keyline padding, so that spacing is lost when the
        // item has no size.
        data.itemScanOutput?.size?.let { size ->
            Text(
                text = size,
                modifier = Modifier.padding(bottom = Keyline),
                style = TextStyleSpec.BodyRegular,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Scan actions for the previews: they start no scanner and handle no barcode.
 */
private object PreviewScanActions : ScanActions {
    /**
     * A no-op: it never attaches to the lifecycle and never starts a camera, so previews can
     * render BarcodeScanView without hardware.
     */
    override fun init(
        lifecycle: Lifecycle,
        sendPermissionParams: ISBarcodeScanSendParamsEmitter,
        barcodeIntent: ISBarcodeIntent,
        scanningStatus: ScanStatus?,
        torchAction: Torch?,
        scannerViewFinderSize: ViewFinderSize?,
        scanView: ScanView
    ) = Unit

    /**
     * Detected barcodes are dropped, since there is no scanner to produce them here.
     */
    override fun acceptEvent(event: ScanResult.BarcodeDetected) = Unit
}

/**
 * Renders the scaffold with default-constructed view states and an empty params map, using only
 * the no-op scan actions.
 */
@Composable
@PreviewShopper
fun ProductScanScaffoldScanPreview() {
    PreviewThemeShopper {
        ProductScanScaffold(
            viewState = ProductScanState(),
            topNavViewState = TopNavViewState(),
            barcodeScanViewSpec = BarcodeScanViewSpec(PreviewScanActions, SimpleScanSendParamsEmitter(emptyMap()), ISBarcodeIntent.Default),
            eventConsumer = { }
        )
    }
}

/**
 * The modal has a title and description but no itemScanOutput and no buttons. The scanner is
 * therefore replaced, and the image, name, size and footer are all left out.
 */
@Composable
@PreviewShopper
fun ProductScanScaffoldModalPreview() {
    PreviewThemeShopper {
        ProductScanScaffold(
            viewState = ProductScanState(
                modal = ProductScanResultModalData(
                    title = "Matching Product Found".toTextSpec(),
                    description = "789789282".toTextSpec(),
                    itemScanOutput = null,
                    buttons = null
                )
            ),
            topNavViewState = TopNavViewState(),
            barcodeScanViewSpec = BarcodeScanViewSpec(PreviewScanActions, SimpleScanSendParamsEmitter(emptyMap()), ISBarcodeIntent.Default),
            eventConsumer = { }
        )
    }
}

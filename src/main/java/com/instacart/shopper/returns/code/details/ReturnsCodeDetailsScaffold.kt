/*
 * Renders the return-code details screen from a ReturnsCodeDetailsState and reports user actions
 * through the caller's event consumer. Data flows one way: every row is read from
 * viewState.details, and the only event emitted is ContactCare from the support icon in the top
 * bar. A collapsing top navigation shares one scroll behavior with the scaffold, so the bar reacts
 * as the list scrolls. The LazyColumn always shows an item carousel, then adds a QR code section
 * only when returnQrCode is non-empty and a debit card PIN section only when debitCardPin is
 * non-empty.
 */
package com.instacart.shopper.returns.code.details

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.returns.code.impl.R
import com.instacart.shopper.ids.shopper.R as IdsR
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Stateless composable: it holds no state of its own and redraws whenever the caller passes a new
 * viewState, while isLoading drives the scaffold's loading overlay.
 */
@Composable
internal fun ReturnsCodeDetailsScaffold(
    viewState: ReturnsCodeDetailsState,
    eventConsumer: (ReturnsCodeDetailsEvent) -> Unit
) {
    // The same behavior object goes to the scaffold's nestedScroll modifier and to the top bar;
    // the modifier feeds list scroll deltas to it, which is what lets the bar collapse, so both
    // must receive this one instance.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // The title shows deliveryTime as raw text. Each tap on the support icon sends a fresh
    // ContactCare event, and the second action slot is null, so the bar has only one trailing
    // icon.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = ValueText(viewState.details.deliveryTime),
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(),
                actions = TrailingActionsSpec.Icons(
                    icon1 = ClickableIconSpec.Clickable(
                        icon = Icons.Support,
                        onClick = { eventConsumer.invoke(ReturnsCodeDetailsEvent.ContactCare()) },
                        contentDescription = ValueText(""),
                    ),
                    null
                )
            )
        },
        content = {
            LazyColumn {
                // Fixed string keys let LazyColumn keep each row's identity when the optional
                // sections below appear or disappear. This carousel row is emitted even when the
                // items list is empty.
                item(key = "items-row") {
                    // Carousel hosts its own lazy scope, so the nested items call below adds one
                    // badge per return item inside the horizontal strip rather than rows in the
                    // outer column.
                    Carousel {
                        // Items are keyed by item.id, and a lazy layout rejects duplicate keys, so
                        // ids must be unique within the list. A badge appears only for quantities
                        // above one: quantity 3 shows a badge of 3, while quantity 1 shows none.
                        items(
                            items = viewState.details.items,
                            key = { item -> item.id },
                            itemContent = { item ->
                                ImageBadge(
                                    spec = ImageBadgeSpec(
                                        url = item.imageUrl,
                                        null,
                                        badge = if (item.quantity > 1L) item.quantity.toInt() else null
                                    )
                                )
                            }
                        )
                    }
                }

                // All three QR rows (title, code card, divider) sit behind this one check, so they
                // appear together or not at all.
                if (viewState.details.returnQrCode.isNotEmpty()) {
                    // The subtitle fills the section description resource with warehouseName as
                    // its format argument.
                    item(
                        key = "qr-code-description",
                        content = {
                            SectionTitle(
                                spec = SectionTitleSpec.ofTitleWithSubtitle(
                                    key = "qr_code_section",
                                    title = ResourceText(R.string.qr_code_section_title),
                                    subtitle = ResourceTextWithFormatArgs(
                                        resource = R.string.qr_code_section_description,
                                        formatArgs = listOf(viewState.details.warehouseName)
                                    )
                                )
                            )
                        }
                    )
                    // The 240.dp size becomes pixels at the current screen density, so the QR
                    // bitmap stays the same physical size on every screen. For example, at density
                    // 2.0 it is 480 by 480 pixels, and toInt drops any fractional pixel. If
                    // rendering fails, the listener only logs a warning with the code value and
                    // the delivery id. No fallback is shown to the user here.
                    item(
                        key = "qr-code",
                        content = {
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = Keyline, vertical = 12.dp),
                                elevation = 6.dp,
                                content = {
                                    val size = 240.dp
                                    BarcodeImage(
                                        spec = BarcodeImageSpec(
                                            value = viewState.details.returnQrCode,
                                            contentDescription = null,
                                            encoding = BarcodeEncoding.QR_CODE,
                                            errorSpecEncodingHints = null,
                                            height = with(LocalDensity.current) { size.toPx() }.toInt(),
                                            width = with(LocalDensity.current) { size.toPx() }.toInt(),
                                            barcodeListener = BarcodeImageSpec.BarcodeListener(
                                                onBarcodeFailed = {
                                                    Timber.w(
                                                        "Returns QR code fails to render for value ${viewState.details.returnQrCode}",
                                                        LogValue("delivery_id", viewState.details.orderDeliveryId)
                                                    )
                                                }
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    )
                    // This divider is part of the QR block, so it appears whenever the QR code
                    // does, even if no PIN section follows.
                    item(
                        key = "qr-code-divider",
                        content = {
                            Divider(
                                modifier = Modifier
                                    .padding(vertical = 12.dp)
                                    .fillMaxWidth()
                            )
                        }
                    )
                }

                // This check is independent of the QR one, so the screen can show both sections,
                // just one, or neither, which leaves only the carousel.
                if (viewState.details.debitCardPin.isNotEmpty()) {
                    // Unlike the QR title, this subtitle is a plain resource with no format
                    // arguments.
                    item(
                        key = "pin-code-description",
                        content = {
                            SectionTitle(
                                spec = SectionTitleSpec.ofTitleWithSubtitle(
                                    key = "pin_code_section",
                                    title = ResourceText(R.string.card_section_title),
                                    subtitle = ResourceText(R.string.card_section_description)
                                )
                            )
                        }
                    )
                    // The card has 12.dp above and 20.dp below, unlike the QR card's symmetric
                    // 12.dp vertical padding. The row inside uses BodyEmphasized and BodyRegular
                    // as the builder's default text styles.
                    item(
                        key = "pin-code",
                        content = {
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        start = Keyline,
                                        end = Keyline,
                                        top = 12.dp,
                                        bottom = 20.dp
                                    ),
                                elevation = 6.dp,
                                content = {
                                    DsRow(
                                        spec = RowBuilder(
                                            TextStyleSpec.BodyEmphasized,
                                            TextStyleSpec.BodyRegular,
                                        ).apply {
                                            // The PIN is the row's leading label in Title style,
                                            // which replaces the builder's default style for that
                                            // label, and a card icon drawable sits beside it. The
                                            // apply block sets these up before build turns the
                                            // builder into the spec.
                                            leading(
                                                label = RowBuilder.Label(
                                                    text = ValueText(viewState.details.debitCardPin),
                                                    style = TextStyleSpec.Title
                                                ),
                                                option = DsRowSpec.LeadingOption.Image(
                                                    image = ResourceImage(
                                                        resId = IdsR.drawable.ic_card
                                                    ),
                                                    null
                                                )
                                            )
                                        }.build("")
                                    )
                                }
                            )
                        }
                    )
                }
            }
        }
    )
}

/*
 * Renders the digital scales intro screen from a view state and reports user actions back through
 * a single event callback. The scaffold always shows an empty-titled header with a back icon and a
 * footer button that sends OnScanBarcodeClicked. The scrolling body appears only when
 * viewState.data is non-null. It lists, in order, a section title, the order item card, a PLU code
 * banner shown only when the item has PLU codes, a divider, and a how-to-use row whose info icon
 * sends OnHowToUseDigitalScalesClicked. Apart from remembered click lambdas, the composable keeps
 * no state.
 */
package com.instacart.shopper.picking.digital.scales.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.picking.digital.scales.intro.impl.R
import com.instacart.shopper.picking.utils.rxOrderItemIndex
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

/**
 * Stateless: everything shown comes from viewState, and currencyUtil is used only to format the
 * item card.
 */
@Composable
internal fun DigitalScalesIntroScaffold(
    viewState: DigitalScalesIntroState,
    currencyUtil: CurrencyUtil,
    eventConsumer: (DigitalScalesIntroEvent) -> Unit
) {
    // Both click lambdas are remembered with eventConsumer as the key, so recompositions reuse the
    // same lambda until a different consumer is passed in. If data is null, the content slot
    // returns early and shows nothing, but the header and the footer button still render.
    ShopperScaffold(
        topNavigationHeader = TopNavigationHeader.SmallSpec(ValueText(""), backIcon()),
        bottomBar = {
            ButtonFooter(
                ButtonSpec(
                    ResourceText(R.string.intro_screen_button_label),
                    remember(eventConsumer) { { eventConsumer(DigitalScalesIntroEvent.OnScanBarcodeClicked()) } },
                    type = ButtonType.Primary
                )
            )
        },
        modalSheetDelegate = viewState.sheetDelegate
    ) { contentPadding ->
        (viewState.data ?: return@ShopperScaffold).let { data ->
            val resources = LocalResources.current
            // Code from here on runs only when data is non-null.
            val orderItem = data.orderItem

            // The padding supplied by the scaffold is applied to the list so its items sit inside
            // the area left by the header and footer.
            LazyColumn(
                modifier = Modifier.padding(contentPadding)
            ) {
                item(content = digitalScalesIntroSectionTitle)

                item {
                    // A batch rank goes to the card only for multi-batch batches. Otherwise
                    // iconOrder gets null.
                    val batchRank = if (data.batch.isMultiBatch()) {
                        data.delivery.batchRank
                    } else {
                        null
                    }

                    // This is the delivery's list of order items, not a number. It is passed whole
                    // as allOrderItems so rxOrderItemIndex can work out this item's quantityIndex.
                    val itemsCount = data.delivery.orderItems
                    FulfillmentItem(
                        itemSpec = orderItem.toFulfillmentItemSpec(
                            util = currencyUtil,
                            iconOrder = batchRank,
                            quantityIndex = orderItem.rxOrderItemIndex(allOrderItems = itemsCount)
                        )
                    )
                }

                // A null or empty pluArray adds no banner item, so the divider comes straight
                // after the item card.
                val scaleSupportedPlus = orderItem.item.pluArray
                if (!scaleSupportedPlus.isNullOrEmpty()) {
                    // joinToString uses its default separator ", ". For example, ["4011", "4131"]
                    // becomes "4011, 4131" before it is put into the format string. The text is
                    // built outside the item lambda, using the resources read from LocalResources.
                    val plusCodesString = resources.getString(
                        R.string.intro_screen_enter_plu_code_format,
                        scaleSupportedPlus.joinToString()
                    )

                    item {
                        Row(
                            modifier = Modifier.padding(start = Keyline, end = Keyline),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The banner is a SectionTitle on a light brand background with 12dp
                            // rounded corners, kept inside the Keyline padding on both sides.
                            SectionTitle(
                                spec = SectionTitleSpec(
                                    key = "plu_code",
                                    titleTextStyle = TextStyleSpec.Title,
                                    title = ValueText(plusCodesString)
                                ),
                                modifier = Modifier.background(
                                    color = ColorSpec.BrandSecondaryLight.value(),
                                    shape = RoundedCornerShape(12.dp)
                                )
                            )
                        }
                    }
                }

                item(content = digitalScalesIntroDivider)

                item {
                    // Remembered for the same reason as the footer lambda, so the trailing icon
                    // gets a stable onClick.
                    val onHowToUseClick = remember(eventConsumer) {
                        { eventConsumer(DigitalScalesIntroEvent.OnHowToUseDigitalScalesClicked()) }
                    }

                    // The builder's leading text is the how-to-use label and its trailing slot is
                    // the info icon. Only tapping the icon sends an event.
                    val rowBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                    rowBuilder.leading(resources.getString(R.string.intro_screen_how_to_use_digital_scale))
                    rowBuilder.trailing(
                        trailingOption = DsRowSpec.TrailingOption.Icon(
                            icon = Icons.Information,
                            onClick = onHowToUseClick
                        )
                    )

                    DsRow(rowBuilder.build(""))
                }
            }
        }
    }
}

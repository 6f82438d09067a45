/*
 * Renders a delivery-items screen from a DeliveryItemsState, with a collapsing top bar, an
 * optional Done footer and a lazy list built from the state's screen sections.
 * DeliveryItemsScaffold walks each section, adding a header, up to two sub-sections, dividers and
 * finally a footer message. subSection adds one sub-section's items to the same LazyListScope. The
 * Done button reports back by calling eventConsumer with a Finish event. The list-building lambdas
 * are remembered with viewState or the sub-section as keys, so they are rebuilt when those change.
 */
package com.instacart.shopper.delivery.orderitems

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.delivery.orderitems.impl.R
import com.instacart.shopper.delivery.translation.TranslatedText
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.ext.isNotEmptyNorNull

@Composable
fun DeliveryItemsScaffold(
    viewState: DeliveryItemsState,
    topNavViewState: TopNavViewState,
    eventConsumer: (DeliveryItemsEvent) -> Unit,
) {
    // One scroll behavior instance feeds both the top bar and the scaffold's nestedScroll
    // modifier, which is how scrolling the list collapses the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.serviceModel?.title,
                scrollBehavior = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toActions(),
                pinnedContent = viewState.serviceModel?.identifierIcon?.let {
                    { IdentifierIcon(it, IconSize.Large, null) }
                },
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        bottomBar = {
            if (viewState.hasBottomBtn) {
                // The click lambda is remembered with eventConsumer as its key, so the button
                // keeps the same lambda across recompositions until the consumer changes.
                ButtonFooter(
                    buttonSpec = ButtonSpec(
                        text = ResourceText(R.string.delivery_items_done),
                        onClick = remember(eventConsumer) {
                            {
                                eventConsumer(
                                    DeliveryItemsEvent.Finish()
                                )
                            }
                        },
                        type = ButtonType.Primary
                    )
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn(
                content = remember(viewState) {
                    {
                        // A null serviceModel or null screenSections adds no section items at all.
                        // Each section adds a header item, its sub-sections and possibly a
                        // trailing divider.
                        viewState.serviceModel?.screenSections?.forEachIndexed { index, screenSection ->
                            item {
                                // Only the two checked HeaderTitle subtypes draw anything. Any
                                // other value leaves this item empty.
                                screenSection.headerTitle.let { title ->
                                    if (title is ScreenSection.HeaderTitle.SectionTitle) {
                                        SectionTitle(spec = title.header)
                                    }
                                    if (title is ScreenSection.HeaderTitle.ContentRow) {
                                        ContentRow(spec = title.header)
                                    }
                                }
                            }
                            screenSection.subSection1?.let {
                                subSection(it)
                            }
                            screenSection.subSection2?.let {
                                // The sub-section divider appears only when subSection1 has rows.
                                // A subSection1 that shows only a horizontal image row, with empty
                                // rows, gets no divider before subSection2.
                                if (screenSection.subSection1?.rows.isNotEmptyNorNull()) {
                                    item {
                                        // The divider's key comes from the header title's
                                        // toString.
                                        Divider(spec = DividerSpec.SubSection(screenSection.headerTitle.toString()))
                                    }
                                }
                                subSection(it)
                            }
                            // Section dividers go between sections, not after the last one. With
                            // three sections, lastIndex is 2, so dividers follow indices 0 and 1
                            // only.
                            if (index != viewState.serviceModel?.screenSections?.lastIndex) {
                                item {
                                    Divider(spec = DividerSpec.Section(screenSection.headerTitle.toString()))
                                }
                            }
                        }

                        // The footer message is added after every section, so it is always the
                        // last list item.
                        viewState.serviceModel?.footerMessage?.let {
                            item {
                                ContentRow(spec = it)
                            }
                        }
                    }
                }
            )
            topNavViewState.alertSpec?.let {
                // The alert is drawn inside the scaffold content after the list, whenever
                // topNavViewState carries an alert spec.
                Alert(it)
            }
        }
    )
}

/**
 * Adds the optional status row first, then either the horizontal image badges or the item rows.
 * When horizontalRow is non-empty, rows is ignored entirely.
 */
fun LazyListScope.subSection(section: SubSection) {
    section.itemStatus?.let { spec ->
        item {
            DsRow(spec = spec)
        }
    }
    if (section.horizontalRow.isNotEmpty()) {
        item {
            // The whole horizontal strip is one item of the outer column, holding its own LazyRow
            // padded by the Keyline inset.
            LazyRow(modifier = Modifier
                .padding(horizontal = Keyline),
                content = remember(section) {
                    {
                        section.horizontalRow.forEach {
                            item {
                                ImageBadge(spec = it)
                            }
                        }
                    }
                })
        }
    } else {
        section.rows.forEachIndexed { index, shopShopperItem ->
            if (shopShopperItem.itemSpec != null) {
                item {
                    FulfillmentItem(
                        itemSpec = shopShopperItem.itemSpec,
                        replacementItemSpec = shopShopperItem.replacement
                    )
                }
            }

            // A translated instruction takes precedence, so at most one instruction item is shown
            // per row.
            if (shopShopperItem.translatedInstruction != null) {
                item {
                    TranslatedText(spec = shopShopperItem.translatedInstruction)
                }
            } else if (shopShopperItem.instruction != null) {
                item {
                    DsRow(spec = shopShopperItem.instruction)
                }
            }
            // Row dividers go between rows only, keyed by the row index with no padding. With
            // three rows, dividers follow indices 0 and 1.
            if (section.rows.lastIndex != index) {
                item {
                    Divider(spec = DividerSpec.SubSection(key = index.toString(), padding = PaddingValues(0.dp)))
                }
            }
        }
    }
}

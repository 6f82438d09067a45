/*
 * Draws the delivery intro screen inside a ShopperScaffold whose top bar collapses as the list
 * scrolls, with the scaffold given the state's loading and error specs. The content is one
 * LazyColumn that shows an optional banner, then the announcements, then either a filtered list
 * (pill row, section headers and cards) or a plain run of cards, and ends with a fixed spacer.
 * FilterPillsRow and RenderCard are item helpers that the list calls for each pill row and card.
 * An optional alert from the top nav state is drawn after the list.
 */
package com.instacart.shopper.delivering.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.Announcement
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.delivering.intro.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.toolbar.compose.TopNavViewState

import com.instacart.design.compose.molecules.sections.SectionTitle

@Composable
internal fun DeliveryIntroScaffold(
    uiState: DeliveryIntroState.UiState,
    topNavViewState: TopNavViewState
) {
    // The same behavior goes to the top bar and, through the nestedScroll modifier, to the
    // scaffold, so scrolling the list collapses the bar; leaving out the modifier would keep the
    // bar fixed.
    val behavior = TopNavigationScrollBehavior.collapsing()
    val modifier = Modifier.nestedScroll(behavior.nestedScrollConnection)
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.delivery_intro_title),
                scrollBehavior = behavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = modifier,
        loadingSpec = uiState.loadingSpec,
        errorContentSpec = uiState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // A null deliveryContent leaves the list out entirely, while the alert below can still
        // show.
        val content = uiState.deliveryContent
        if (content != null) {
            LazyColumn {
                // The fixed keys "banner", "filter_pills" and "spacer" must stay distinct, since
                // LazyColumn throws on duplicate item keys.
                uiState.deliveryIntroBannerSpec?.let { bannerSpec ->
                    item(key = "banner") {
                        DeliveryIntroBanner(bannerSpec)
                    }
                }
                // Announcements and later list items have no key, so Compose tracks them by
                // position.
                for (spec in uiState.announcementSpecs) {
                    item { Announcement(spec) }
                }
                when (content) {
                    is DeliveryContent.FilteredList -> {
                        // An empty pill list adds no row, so no padded empty strip appears.
                        if (content.filterPills.isNotEmpty()) {
                            item(key = "filter_pills") {
                                FilterPillsRow(content.filterPills)
                            }
                        }
                        for (listItem in content.items) {
                            item {
                                // Section headers become titles and cards go through RenderCard,
                                // keeping the order of content.items.
                                when (listItem) {
                                    is DeliveryListItem.SectionHeader -> SectionTitle(listItem.spec)
                                    is DeliveryListItem.Card -> RenderCard(listItem.cardUiSpec)
                                }
                            }
                        }
                    }

                    is DeliveryContent.Cards -> {
                        for (cardSpec in content.cards) {
                            item { RenderCard(cardSpec) }
                        }
                    }
                }
                // The spacer adds 80dp of blank space after the last item in either content
                // branch.
                item(key = "spacer") {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }

        topNavViewState.alertSpec?.let { Alert(it) }
    }
}

@Composable
private fun FilterPillsRow(pills: List<PillSpec>) {
    // The row fills the width and scrolls sideways when the pills overflow; three pills get two
    // 4dp gaps between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(Keyline),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (pill in pills) {
            Pill(spec = pill)
        }
    }
}

@Composable
private fun RenderCard(spec: DeliveryCardUiSpec) {
    // Current and Finished cards look the same, while OnGoing cards get a grayscale background
    // with 12dp rounded corners.
    when (spec) {
        is DeliveryCardUiSpec.Current -> CurrentOrderCard(spec.cardSpec)
        is DeliveryCardUiSpec.OnGoing -> CurrentOrderCard(
            spec = spec.cardSpec,
            modifier = Modifier.background(
                color = ColorSpec.SystemGrayscale10.value(),
                shape = RoundedCornerShape(12.dp)
            )
        )
        is DeliveryCardUiSpec.Finished -> CurrentOrderCard(spec.cardSpec)
    }
}

/*
 * Renders the bag-preparation intro screen from a UiState and a TopNavViewState: a top bar with
 * back icon and trailing actions, an optional animated footer button, and a lazy list of an
 * optional subtitle row followed by one card per card spec. A single scroll behavior object is
 * passed to both the top bar and the scaffold's nestedScroll modifier, so both work from one
 * scroll state. An alert, if present, is composed after the scaffold.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.animation.AnimatedFooter
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun BagPreparationIntroScaffold(uiState: BagPreparationIntroState.UiState, topNavViewState: TopNavViewState) {
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = uiState.title,
                scrollBehavior = topNavigationScrollBehavior,
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        modifier = Modifier.nestedScroll(topNavigationScrollBehavior),
        bottomBar = {
            uiState.buttonSpec?.let { AnimatedFooter(it) }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn(modifier = Modifier) {
                // A null subtitle spec adds no row, so the first card becomes the list's first
                // item.
                uiState.subtitleRowSpec?.let {
                    item { DsRow(spec = it) }
                }
                // Each spec becomes its own keyless item, identified by position; an empty list
                // leaves only the subtitle row, if any.
                uiState.cardSpecs.forEach { spec ->
                    item {
                        CurrentOrderCard(spec = spec)
                    }
                }
            }
        }
    )
    // Composed after the scaffold; nothing is shown when alertSpec is null.
    topNavViewState.alertSpec?.let { Alert(it) }
}

/*
 * Builds the item search screen as a shopper scaffold with a top bar (resource title, close icon,
 * and actions from topNavViewState) and a body column holding the network banner and the search
 * content. One scroll behavior object is given both to the top bar and to the scaffold's
 * nestedScroll modifier, so body scrolling reaches the bar. Errors come from
 * uiState.errorContentSpec, while the body depends only on uiState.content being present.
 */
package com.instacart.shopper.picking.item.search.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.network.connectivity.banner.AnimatedNetworkConnectivityBanner
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.item.search.ItemSearchUiState
import com.instacart.shopper.picking.item.search.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun ItemSearchScaffold(uiState: ItemSearchUiState, topNavViewState: TopNavViewState) {

    // This single instance must feed both the top bar and the nestedScroll connection below;
    // giving each its own instance would disconnect them.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                ResourceText(R.string.itemSearch_title),
                scrollBehavior,
                navigationIcon = IconButtonSpec.close(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = LoadingSpec(false, null),
        errorContentSpec = uiState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null content leaves the column empty, skipping both the banner and the content,
            // while the top bar and error spec still apply; past this check, content is taken as
            // non-null by ItemSearchContent.
            uiState.content ?: return@Column
            // The banner comes first in the top-aligned column, so it sits above the search
            // content.
            AnimatedNetworkConnectivityBanner(NetworkConnectivityState(uiState.networkBannerSpec))
            ItemSearchContent(uiState.content)
        }
    }
}

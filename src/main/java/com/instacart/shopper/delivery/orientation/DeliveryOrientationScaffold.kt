/*
 * Renders a DeliveryOrientationState as a full screen: a pinned top bar with a back icon, a
 * scrolling column of illustration, headline and content rows, and a footer button. Loading and
 * error display go to ShopperScaffold through specs taken from the state. The body and footer read
 * only state.content, so until content is set only the top bar appears.
 */
package com.instacart.shopper.delivery.orientation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustration

@Composable
internal fun DeliveryOrientationScaffold(
    state: DeliveryOrientationState,
) {
    // Pinned behavior keeps the top bar fixed; its nested scroll connection goes on the scaffold
    // modifier so the column's scrolling reaches it.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val composedModifier = Modifier
        .nestedScroll(scrollBehavior.nestedScrollConnection)

    val fullscreenLoadingSpec = state.isLoading.toLoadingSpec()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = null,
                navigationIcon = backIcon(null),
                scrollBehavior
            )
        },
        modifier = composedModifier,
        errorContentSpec = state.errorContentSpec,
        loadingSpec = fullscreenLoadingSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            val spec = state.content?.primaryButtonSpec
            if (spec != null) {
                // The footer appears only when content exists and has a primary button spec.
                ButtonFooter(buttonSpec = spec)
            }
        },
    ) {
        LazyColumn(
            modifier = Modifier
        ) {
            // The early return leaves the list empty while content is null, and lets the items
            // below use state.content without null checks by smart cast.
            if (state.content == null) {
                return@LazyColumn
            }
            item {
                SpotIllustration(
                    spotIllustration = state.content.spotIllustration,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Text(
                    text = state.content.header,
                    modifier = Modifier.padding(horizontal = Keyline, vertical = 16.dp),
                    style = TextStyleSpec.Headline,
                )
            }
            // A null key keys rows by position, so reordered rows do not carry their item state
            // with them.
            items(
                items = state.content.contentRowsSpec,
                key = null,
            ) { row ->
                ContentRow(
                    contentRowSpec = row
                )
            }
        }
    }
}

/*
 * Draws the promotion details screen from PromotionDetailsState plus TopNavViewState inside
 * ShopperScaffold. The scaffold gets the top bar, the loading and error specs, and a body made of
 * a lazy list of promotion contents. An alert is drawn over the body when one is set.
 * state.alertSpec wins over topNavViewState.alertSpec, so at most one alert shows.
 */
package com.instacart.shopper.promotion.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.promotions.common.ui.PromotionContentRender
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun PromotionDetailsScaffold(
    state: PromotionDetailsState,
    topNavViewState: TopNavViewState,
) {
    // One pinned behavior serves as both the top bar's scrim and the scaffold's nested scroll
    // connection, so list scrolling reaches the top navigation.
    val topNavigationBehavior = TopNavigationScrollBehavior.pinned()

    // The title and actions tolerate null promotionDetails. With no details, the title is null and
    // the actions are only clickableIconSpec. With two icons and a helpCenter, three trailing
    // actions result, with helpCenter last.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.promotionDetails?.title?.toTextSpec(),
                navigationIcon = backIcon(),
                customScrim = topNavigationBehavior,
                actions = (topNavViewState.clickableIconSpec + listOfNotNull(state.promotionDetails?.helpCenter)).toTrailingActionSpec(),
            )
        },
        modifier = Modifier.nestedScroll(topNavigationBehavior.nestedScrollConnection),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val lazyListState = remember<LazyListScope.() -> Unit>(state) {
                {
                    // The builder is remembered with state as key, so a new lambda is made only
                    // when the state data class stops being equal. Null content gives an empty
                    // list without even the spacer.
                    state.promotionDetails?.content?.let { promotionContents ->
                        items(items = promotionContents) { content ->
                            PromotionContentRender(content = content)
                        }
                        // The spacer adds height after the last content. With spacedBy(Keyline)
                        // and the vertical padding, 3 Keylines end up below the last item.
                        item {
                            Spacer(modifier = Modifier.height(Keyline))
                        }
                    }
                }
            }
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(Keyline),
                contentPadding = PaddingValues(vertical = Keyline),
                content = lazyListState,
            )
            (state.alertSpec ?: topNavViewState.alertSpec)?.let { alertSpec ->
                Alert(alertSpec = alertSpec)
            }
        }
    )
}

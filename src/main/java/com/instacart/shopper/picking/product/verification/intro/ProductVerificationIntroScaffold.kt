/*
 * Draws the verification intro screen from two states. The screen state supplies loading, error,
 * the title and description, the optional item and the optional button. The top-nav state supplies
 * the trailing action and an optional alert. One pinned scroll behavior is passed both to the
 * scaffold's nested-scroll modifier and to the top bar's scrim, so the bar follows the list's
 * scrolling. The list always shows the title section first and a filler last; the item and button
 * rows appear between them only when their specs are present.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Filler
import com.instacart.design.compose.atoms.specs.FillerSpec
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun ProductVerificationIntroScaffold(viewState: ProductVerificationIntroState, topNavViewState: TopNavViewState) {
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            TopNavigationDefault(
                title = null,
                navigationIcon = backIcon(),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                customScrim = scrollBehavior,
            )
        },
    ) {
        // Navigation-bar padding keeps the last rows clear of the system bar, since the scaffold
        // is given an edge-to-edge spec.
        LazyColumn(modifier = Modifier.navigationBarsPadding()) {
            item {
                SectionTitle(
                    SectionTitleSpec.ofTitleWithSubtitle(
                        key = "section_title",
                        title = viewState.title,
                        subtitle = viewState.description
                    )
                )
            }
            // A null item spec, as in the default loading state, removes the row instead of
            // drawing an empty item.
            if (viewState.itemSpec != null) {
                item {
                    FulfillmentItem(itemSpec = viewState.itemSpec)
                }
            }
            // With no button spec, as before loading finishes, no button row is added.
            viewState.bottomBtn?.let {
                item {
                    Button(
                        spec = it
                    )
                }
            }
            // The 40dp filler leaves space under the last row at the bottom of the list.
            item {
                Filler(
                    modifier = Modifier.height(40.dp), spec = FillerSpec.W
                )
            }
        }
        // The alert comes from the top-nav state, not the screen state, and is composed only when
        // that state carries one.
        topNavViewState.alertSpec?.let {
            Alert(spec = it)
        }
    }
}

/*
 * Renders the promotions screen from PromotionsState and TopNavViewState. The top bar and the
 * scroll modifier share one pinned scroll behaviour. The content is a lazy list with a header row
 * and content items for each section. An alert is layered on top when there is one. Loading and
 * error display go to ShopperScaffold through the state's flags and specs.
 */
package com.instacart.shopper.promotions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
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
import com.instacart.design.compose.organisms.navigation.nestedScroll

@Composable
fun PromotionsScaffold(
    state: PromotionsState,
    topNavViewState: TopNavViewState,
) {
    // The same pinned instance goes to the top bar's customScrim and to Modifier.nestedScroll, so
    // list scrolling reaches the top bar.
    val topNavigationState = TopNavigationScrollBehavior.pinned()

    // Trailing actions are the top nav's clickable icons, then the help-center entry when
    // promotions has one; listOfNotNull leaves it out when absent.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.promotions?.title?.toTextSpec(),
                navigationIcon = backIcon(),
                customScrim = topNavigationState,
                actions = topNavViewState.clickableIconSpec.plus(listOfNotNull(state.promotions?.helpCenter)).toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(topNavigationState),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(Keyline)
        ) {
            // With no promotions yet, the list emits no items, not even the trailing empty item
            // below.
            val promotions = state.promotions ?: return@LazyColumn
            promotions.sections.forEach { section ->
                item {
                    // One header row for each section: the title is the leading label, and
                    // expandCollapse becomes the trailing option only when the section has one.
                    val builder = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    )
                    builder.leading(label = section.title)
                    section.expandCollapse?.let {
                        builder.trailing(option = it)
                    }
                    DsRow(spec = builder.build(""))
                }
                // Collapsed sections only show their header row
                if (section.expandCollapse?.isExpanded != false) {
                    // This branch also runs when expandCollapse is null, because null != false, so
                    // sections without a toggle always show their content.
                    val promotionContent = section.content
                    // Content items are emitted by index into section.content. An empty list adds
                    // no items but still leaves the header row.
                    items(promotionContent.size) {
                        PromotionContentRender(promotionContent[it])
                    }
                }
            }
            // This empty item comes after all sections, so it is emitted only when promotions is
            // non-null.
            item {}
        }

        (state.alertSpec ?: topNavViewState.alertSpec)?.let {
            // state.alertSpec takes precedence over topNavViewState.alertSpec, so at most one
            // Alert is drawn, inside the scaffold content after the list.
            Alert(spec = it)
        }
    }
}

@Composable
@Preview
fun PreviewPromotionsScaffold() {
    // The preview applies only the shopper theme and renders no scaffold content.
    PreviewThemeShopper {
    }
}

/*
 * Renders a wrong-item screen in Compose from a WrongItemState and forwards the user's one action
 * to an event consumer. WrongItemScaffold builds a scaffold with a collapsing top bar, loading and
 * error content taken from the state, a footer button that sends ReviewOrder, and a lazy list
 * holding the item row and then the description row. Both rows read the same state, and each draws
 * nothing when its data is null.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.data.orderitem.safeDisplayName
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun WrongItemScaffold(
    eventConsumer: (WrongItemEvent) -> Unit,
    viewState: WrongItemState,
    topNavViewState: TopNavViewState
) {
    // This one behavior goes both to the top bar and, through its nested-scroll connection, to the
    // scaffold modifier, so scrolling the list collapses the bar; dropping either side stops the
    // collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.sds_wrong_item_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorSpec,
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(R.string.sds_wrong_item_review_order),
                    onClick = {
                        eventConsumer(WrongItemEvent.ReviewOrder())
                    },
                    type = ButtonType.Primary,
                )
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn {
                // The item row stays above the description. Each row may emit nothing, so the list
                // can show only one row or none.
                item { OrderItemRow(viewState = viewState) }
                item { DescriptionRow(viewState = viewState) }
            }
        }
    )
}

@Composable
private fun DescriptionRow(viewState: WrongItemState) {
    val descriptionText = viewState.descriptionText
    // A null description gives no text and no padding, so no gap is left under the item row.
    if (descriptionText != null) {
        Text(
            text = descriptionText,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale80.value(),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            )
        )
    }
}

@Composable
private fun OrderItemRow(viewState: WrongItemState) {
    // With no item the row returns early and takes no space in the list.
    val item = viewState.item ?: return
    // The identifier icon is picked from the state's batchRank. The subtitle turns a null
    // displaySize into an empty string and removes every "~ ", so "~ 1 lb" shows as "1 lb".
    FulfillmentItem(
        itemSpec = FulfillmentItemSpec(
            leading = FulfillmentItemSpec.LeadingOption(
                image = NetworkImage(
                    url = item.imageUrl,
                    placeholderSpec = ItemPlaceholderSpec(),
                ),
                imageSize = FulfillmentItemSpec.ImageSize.BIG,
                identifierIcon = identifierIconsId(viewState.batchRank),
            ),
            title = ValueText(item.safeDisplayName),
            subtitle = ValueText((item.displaySize ?: "").replace("~ ", "")),
        )
    )
}

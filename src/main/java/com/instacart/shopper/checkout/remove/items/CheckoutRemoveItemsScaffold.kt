/*
 * Renders a titled, scrollable list of items from a state object and reports user actions only
 * through a single event callback. The scaffold ties a collapsing top bar to the list's nested
 * scroll and builds an error alert from the state's throwable. A footer button sends an
 * ItemsReturned event. The list body is a header row followed by one row per state item, with
 * dividers between items. A preview supplies two sample items.
 */
package com.instacart.shopper.checkout.remove.items

import android.text.Html
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.items.ItemRow
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun CheckoutRemoveItemsScaffold(
  viewState: CheckoutRemoveItemsState,
  topNavViewState: TopNavViewState,
  eventConsumer: (CheckoutRemoveItemsEvent) -> Unit
) {
  // This one scroll behavior instance goes to the top bar and also, through nestedScroll on the
  // scaffold modifier, receives the list's scroll deltas. Sharing it is what makes the bar
  // collapse as the content scrolls.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()
  // A null throwable yields a null spec, so no error content is shown. Dismissing a shown error
  // sends DismissAlert through eventConsumer.
  val alertSpec = viewState.throwable?.toErrorSpec { eventConsumer.invoke(CheckoutRemoveItemsEvent.DismissAlert()) }
  val edgeToEdgeSpec = rememberEdgeToEdgeSpec()

  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = viewState.title.toTextSpec(),
        scrollBehavior = scrollBehavior,
        navigationIcon = backIcon(null),
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    errorContentSpec = alertSpec,
    bottomBar = {
      ButtonFooter(
        spec = ButtonSpec(
          text = viewState.primaryButtonText.toTextSpec(),
          onClick = { eventConsumer.invoke(CheckoutRemoveItemsEvent.ItemsReturned()) },
          type = ButtonType.Primary
        )
      )
    },
    edgeToEdgeSpec = edgeToEdgeSpec,
    content = {
      LazyColumn {
        // The description and the section divider share one lazy item, so they scroll together as
        // a single block ahead of the item rows.
        item {
          ScreenDescription(subtitle = viewState.subtitle)
          SectionDivider()
        }
        // Each state item becomes its own lazy item. With three items, indices 0 and 1 get a
        // trailing divider and index 2, the lastIndex, does not. An empty list shows only the
        // header.
        viewState.items.forEachIndexed { index, item ->
          item {
            ReturnItem(item)
            if (viewState.items.lastIndex != index) {
              SubSectionDivider()
            }
          }
        }
      }

      topNavViewState.alertSpec?.let {
        // This alert appears only when the top-nav state supplies a spec, independently of the
        // throwable-based error content passed to the scaffold.
        Alert(spec = it)
      }
    }
  )
}

@Composable
private fun ReturnItem(item: CheckoutRemoveItemsState.Item) {
  // The item name is treated as HTML. The title renders it as rich text, while the image slot gets
  // a plain-text copy with the markup stripped by legacy-mode parsing.
  ItemRow(
    spec = ItemRowSpec(
      imageSlot = NetworkImage(item.imageUrl, Html.fromHtml(item.name, Html.FROM_HTML_MODE_LEGACY).toString().toTextSpec()),
      title = item.name.parseAsHtmlRichText()
    ) {
      // The item subtitle is also parsed as HTML rich text and fills the row's size field.
      contentBuilder.size = item.subtitle.parseAsHtmlRichText()
    }
  )
}

@Composable
private fun ScreenDescription(subtitle: String) {
  // The same body style is passed for all three style parameters, and only the leading text is
  // set, so the row shows just the subtitle.
  val style = TextStyleSpec.BodyRegular
  val builder = RowBuilder(style, style, style)
  builder.leading(subtitle)
  DsRow(builder.build(""))
}

@Preview
@Composable
fun CheckoutVerifyItemsScaffoldPreview() {
  // The sample state has no throwable and no top-nav alert, so only the title bar, list and footer
  // render.
  PreviewThemeShopper {
    CheckoutRemoveItemsScaffold(
      viewState = CheckoutRemoveItemsState(
        throwable = null,
        title = "From Example Market",
        subtitle = "Tap the items that need to be removed.",
        primaryButtonText = "Items returned",
        items = listOf(
          CheckoutRemoveItemsState.Item(
            name = "Arm & Hammer Extra Fresh Cat Litter",
            subtitle = "33.5 lbs \n 01239 6970 23328",
            imageUrl = "https://picsum.photos/200/300"
          ),
          CheckoutRemoveItemsState.Item(
            name = "Organic Cat Treats",
            subtitle = "48 pack",
            imageUrl = "https://picsum.photos/200/300"
          )
        )
      ),
      topNavViewState = TopNavViewState(
        alertSpec = null,
      ),
      eventConsumer = {}
    )
  }
}

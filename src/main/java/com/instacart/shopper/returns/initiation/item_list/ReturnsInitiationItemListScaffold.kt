/*
 * Renders the returns item-list screen from a `State` and a `TopNavViewState`: a top bar titled
 * from the content, a loading or error state, a scrolling body and a bottom action. While
 * `content` is null, the title, list and bottom bar are absent, leaving loading, error and alert
 * output. The body lists one instruction row, a thick divider, then one `ItemRow` per item.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ReturnsInitiationItemListScaffold(
  viewState: State,
  topNavViewState: TopNavViewState,
) {
  // The same behavior object goes to the top bar and to the scaffold's `nestedScroll` modifier, so
  // scrolling the list collapses the top navigation.
  val scrollBehaviour = TopNavigationScrollBehavior.collapsing()
  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = viewState.content?.title,
        scrollBehavior = scrollBehaviour,
        navigationIcon = backIcon(null),
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
      )
    },
    modifier = Modifier.nestedScroll(scrollBehaviour),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    errorContentSpec = viewState.errorContentSpec,
    bottomBar = {
      viewState.content?.let {
        // The bottom bar appears only once content exists, so nothing is pinned there while
        // loading or on error.
        BottomBar(it.bottomAction)
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    viewState.content?.let { scaffoldContent ->
      LazyColumn(
        content = remember(scaffoldContent) {
          {
            // Fixed keys share one key space with the item keys below, so an item whose key equals
            // "instruction" or "divider" would clash.
            item(key = "instruction") {
              ContentRow(
                spec = scaffoldContent.instruction
              )
            }

            item(key = "divider") {
              HorizontalDivider(thickness = 24.dp)
            }

            // Per-item keys tie row state to items across updates; `LazyColumn` rejects duplicate
            // keys at runtime.
            items(items = scaffoldContent.items, key = { it.key }) { item ->
              ItemRow(item)
            }
          }
        }
      )
    }

    // Drawn after the list and independent of `content`, so an alert can show over a loading or
    // error screen.
    topNavViewState.alertSpec?.let {
      Alert(it)
    }
  }
}

@Composable
private fun BottomBar(bottomAction: BottomActionSpec) {
  // A `Button` action uses the stock button footer, while a `Slider` action is wrapped in a plain
  // `Footer` with 12dp vertical padding.
  when (bottomAction) {
    is BottomActionSpec.Button -> {
      ButtonFooter(buttonSpec = bottomAction.buttonSpec)
    }

    is BottomActionSpec.Slider -> {
      Footer(Modifier) {
        Slider(
          spec = bottomAction.sliderSpec,
          modifier = Modifier
            .padding(vertical = 12.dp)
        )
      }
    }
  }
}

@Composable
private fun ItemRow(
  spec: ItemRowSpec,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.padding(horizontal = Keyline, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A fixed 40dp square with `ContentScale.Crop` keeps every row's thumbnail the same size
    // whatever the image's aspect ratio.
    ContentBox(
      spec = NetworkImage(
        url = spec.imageUrl,
        null,
        contentScale = ContentScale.Crop,
        placeholderSpec = ItemPlaceholderSpec()
      ),
      modifier = Modifier.size(40.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    // With no formatted text the row still shows the image and the 8dp spacer.
    spec.formattedText?.let {
      Text(text = it, style = TextStyleSpec.BodyRegular)
    }
  }
}

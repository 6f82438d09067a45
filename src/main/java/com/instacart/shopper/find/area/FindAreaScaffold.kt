/*
 * Renders the find-area screen from a FindAreaState and a TopNavViewState. It uses a collapsing
 * top bar titled from the state, loading and error handling passed to ShopperScaffold, an animated
 * footer button, and a lazy list with an optional 16:9 image and optional body text. The top bar's
 * scroll behavior is also attached to the scaffold's nested scroll, so scrolling the list
 * collapses the bar. An alert from the nav state, when present, is drawn after the list.
 */
package com.instacart.shopper.find.area

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimatedFooter
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun FindAreaScaffold(
  viewState: FindAreaState,
  topNavViewState: TopNavViewState
) {
  // The same behavior object goes to the scaffold modifier and the top bar, so scroll events from
  // the content drive the bar's collapse.
  val behavior = TopNavigationScrollBehavior.collapsing()
  ShopperScaffold(
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
    topBar = {
      ShopperTopNavigationBase(
        title = viewState.title,
        scrollBehavior = behavior,
        navigationIcon = backIcon(null),
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    errorContentSpec = viewState.errorContentSpec,
    bottomBar = {
      AnimatedFooter(spec = viewState.button)
    },
    content = {
      val scrollableContent = remember(viewState) {
        // Keyed on viewState, so this builder is rebuilt only when the state changes by data-class
        // equality. Each item is added only when its field is non-null; a state with an image but
        // no details yields one item.
        val content: LazyListScope.() -> Unit = {
          viewState.image?.let { image ->
            item {
              // Full width minus 32dp of horizontal padding at 16:9. On a 360dp-wide content area,
              // the image is 328dp wide and 184.5dp tall.
              ContentBox(
                spec = image,
                modifier = Modifier
                  .padding(horizontal = 16.dp, vertical = 12.dp)
                  .fillMaxWidth()
                  .aspectRatio(16f / 9f)
              )
            }
          }

          viewState.details?.let {details ->
            item {
              Text(
                spec = details,
                modifier = Modifier
                  .padding(horizontal = 16.dp, vertical = 12.dp)
                  .fillMaxWidth(),
                textStyleSpec = TextStyleSpec.BodyRegular
              )
            }
          }
        }
        content
      }

      LazyColumn(content = scrollableContent)
      topNavViewState.alertSpec?.let { Alert(it) }
    }
  )
}

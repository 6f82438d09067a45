/*
 * Builds a Compose scan-instruction screen. The layout is a scaffold with a pinned top bar that
 * has a close icon, a footer holding one secondary button that calls the caller's callback, and a
 * body with an info row above an illustration. The class owns no view model storage of its own and
 * hands out its activity's store, so view models requested through it are shared with that
 * activity. Callers use Content, which places ScaffoldContent in the scaffold's content slot.
 */
package com.instacart.shopper.automate.locate.scan

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.automate.locate.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec

class LocateScanScreen(
  private val activity: ComponentActivity,
) : ViewModelStoreOwner {

  /**
   * Returns the activity's own store on every read, so a view model fetched with this screen as
   * owner is the same instance the activity gets for the same key.
   */
  override val viewModelStore: ViewModelStore
    get() = activity.viewModelStore

  @Composable
  private fun ScaffoldContent(modifier: Modifier = Modifier) {
    // Stacks the info row above the illustration from the top, aligned to the start edge.
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      val bodyEmphasizedStyleSpec = TextStyleSpec.BodyEmphasized
      val bodyRegularStyleSpec = TextStyleSpec.BodyRegular

      // The builder receives both styles, and the leading label then uses the regular style for
      // the info text.
      val rowBuilder = RowBuilder(bodyEmphasizedStyleSpec, bodyRegularStyleSpec)
      rowBuilder.leading(
        RowBuilder.Label(
          ResourceText(R.string.locate_scan_info),
          bodyRegularStyleSpec
        )
      )
      DsRow(rowBuilder.build(""))

      // The info string is reused as the content description, so accessibility services read the
      // same text the row shows; FillWidth scales the drawable to the width while keeping its
      // aspect ratio.
      Image(
        painter = painterResource(R.drawable.locate_scan),
        contentDescription = stringResource(R.string.locate_scan_info),
        modifier = Modifier
          .fillMaxWidth()
          .widthIn(max = 12.dp),
        contentScale = ContentScale.FillWidth
      )
    }
  }

  @Composable
  fun Content(
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier
  ) {
    // The same scroll behavior feeds the scaffold's nested scroll connection and the top bar's
    // scrim, which links the bar to content scrolling.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.pinned()
      ShopperScaffold(
        modifier = modifier.nestedScroll(topNavigationScrollBehavior.nestedScrollConnection),
        topBar = {
          TopNavigationDefault(
            title = ResourceText(R.string.locate_scan_title),
            navigationIcon = NavigationIconSpec.close(),
            customScrim = topNavigationScrollBehavior
          )
        },
        bottomBar = {
          val cta = ButtonSpec(
            text = ResourceText(R.string.locate_scan_manual),
            onClick = onCtaClick,
            type = ButtonType.Secondary
          )
          ButtonFooter(buttonSpec = cta)
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
      ) {
        // The body goes into the scaffold's content slot, between the top bar and the button
        // footer.
        ScaffoldContent()
      }
  }
}

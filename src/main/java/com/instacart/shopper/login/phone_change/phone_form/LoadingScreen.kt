/*
 * Shows a loading screen for the phone change flow. It uses a scaffold with a collapsing top bar
 * titled from a string resource, a close icon that invokes back-press handling, a loading
 * indicator and empty content.
 */
package com.instacart.shopper.login.phone_change.phone_form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.login.phone.number.change.impl.R

@Composable
internal fun LoadingScreen() {
  // The same scroll behavior object goes to both the scaffold's nestedScroll modifier and the top
  // bar, which ties the bar's collapsing to scroll events from the scaffold.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()
  // The function takes no parameters, so loading is always on with no label, and the trailing
  // content lambda draws nothing.
  ShopperScaffold(
      modifier = Modifier.nestedScroll(scrollBehavior),
      topBar = {
        ShopperTopNavigationBase(
            title = ResourceText(
                resource = R.string.phone_change_loading_title,
            ),
            navigationIcon = NavigationIconSpec.close(
                NavigationIconSpec.ClickOption.InvokeOnBackPressed
            ),
            scrollBehavior = scrollBehavior
        )
      },
      loadingSpec = LoadingSpec(isLoading = true, label = null),
      edgeToEdgeSpec = EdgeToEdgeSpec()
  ) {}
}

/*
 * Renders the heavy pay eligibility screen from a HeavyPayEligibilityState. A scaffold with a
 * pinned top bar shows its loading state while eligibility is null, then fills a lazy column with
 * sections built from the eligibility model. Each nullable section adds its rows only when
 * present, and the collapsible order items add their warehouse and item rows only when expanded.
 * An alert from the state is drawn after the scaffold whenever one is set.
 */
package com.instacart.shopper.heavy.pay.eligibility.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityState
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec

@Composable
fun EligibilityScreen(state: HeavyPayEligibilityState) {
  // The same behavior instance goes to the top bar and to the scaffold's nestedScroll modifier, so
  // list scrolling reaches the top bar through this shared connection.
  val scrollBehaviour = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
      topBar = {
        TopNavigationDefault(title = "".toTextSpec(), customScrim = scrollBehaviour, navigationIcon = IconButtonSpec.up())
      },
      modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
      loadingSpec = LoadingSpec(state.eligibility == null, null),
      edgeToEdgeSpec = EdgeToEdgeSpec(),
      content = {
        val ci = state.eligibility
        if (ci == null) return@ShopperScaffold
        LazyColumn(modifier = Modifier.testTag("eligibility-screen-lazy-column")) {
          item {
            Text(
                text = ci.title,
                modifier = Modifier.padding(Keyline),
                style = TextStyleSpec.Title
            )
          }
          // The divider is emitted inside the subheader block, so it appears only when a subheader
          // exists.
          ci.subHeader?.let { subHeader ->
            item {
              Text(
                  text = subHeader,
                  modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = Keyline)
              )
            }
            item {
              Divider(Modifier.padding(vertical = Keyline))
            }
          }
          ci.heavyPayState?.let {
            item {
              DsRow(spec = it.header)
            }
            // Here `it` is the description, shadowing the outer heavyPayState.
            it.description?.let {
              item {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = Keyline)
                )
              }
            }
          }
          ci.heavyItemsInThisBatch?.let {
            item {
              DsRow(spec = it.header)
            }
            // Each warehouse group emits one warehouse row followed by one row per order item,
            // keeping items listed under their warehouse.
            it.warehouseOrderItems.forEach { woi ->
              item {
                WarehouseRow(spec = woi.warehouse)
              }
              items(woi.orderItems) { orderItem ->
                DsRow(spec = orderItem)
              }
            }
            it.footer?.let {
              item {
                DsRow(spec = it)
              }
            }
          }
          ci.collapsibleOrderItemsRow?.let { collapsibleOrderItemRow ->
            item {
              // The header is built from isExpanded so its row can reflect the current collapse
              // state; when collapsed, only this header is emitted.
              DsRow(spec = collapsibleOrderItemRow.header(collapsibleOrderItemRow.isExpanded))
            }
            if (collapsibleOrderItemRow.isExpanded) {
              collapsibleOrderItemRow.warehouseOrderItems.forEach { woi ->
                item {
                  WarehouseRow(spec = woi.warehouse)
                }
                // Expanded item rows use animateItem so their placement changes animate.
                items(woi.orderItems) { orderItem ->
                  DsRow(modifier = Modifier.animateItem(), spec = orderItem)
                }
              }
            }
          }
          // The fixed key gives the trailing spacer a stable identity; it adds keyline space after
          // whichever sections were emitted.
          item(key = "eligibility-screen-last-item") {
            Spacer(Modifier.height(Keyline))
          }
        }
      }
  )
  // Placed outside the scaffold, so the alert shows even while eligibility is still loading.
  state.alertSpec?.let { spec ->
    Alert(spec)
  }
}

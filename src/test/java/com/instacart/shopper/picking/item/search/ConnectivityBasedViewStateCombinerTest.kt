/*
 * Tests how ConnectivityBasedViewStateCombiner.apply merges the network state into the item search
 * view state. Offline, a keyword search that returned no items and is not in the empty view
 * switches to network-incompatible mode. That mode uses the offline no-results title and the
 * manual-entry footer texts. Every other case, including coming back online, keeps the default
 * no-results title and button text.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.network.connectivity.banner.BannerSpec
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.item.search.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectivityBasedViewStateCombinerTest {

  /**
   * A keyword with no items counts as a search with no results.
   */
  private val noResults = ItemSearchViewState(keyword = "milk")
  /**
   * A NoConnection banner marks the app as offline; the default NetworkConnectivityState counts as
   * online here.
   */
  private val offline = NetworkConnectivityState(bannerSpec = BannerSpec.NoConnection(null, null))

  @Test
  fun offlineSearchWithNoResultsOffersManualEntry() {
    val state = ConnectivityBasedViewStateCombiner.apply(noResults, offline)

    assertTrue(state.networkIncompatibleMode)
    assertEquals(R.string.itemSearch_no_network_search_results, state.noResultsViewState.title)
    assertEquals(R.string.itemSearch_enter_item_manually, state.footerButtonText.itemSearchManuallyText)
    assertEquals(R.string.itemSearch_enter_replacement_manually, state.footerButtonText.itemSearchReplacementText)
  }

  @Test
  fun onlineOrNotANoResultsSearchKeepsTheDefaultNoResultsState() {
    // Starts from a state already switched to offline mode, to show that going back online resets
    // the mode and the strings.
    val wasOffline = ConnectivityBasedViewStateCombiner.apply(noResults, offline)
    // The cases are back online, no keyword, items found, and the empty view set; any one of these
    // keeps the defaults.
    val cases = listOf(
      ConnectivityBasedViewStateCombiner.apply(wasOffline, NetworkConnectivityState()),
      ConnectivityBasedViewStateCombiner.apply(ItemSearchViewState(), offline),
      ConnectivityBasedViewStateCombiner.apply(noResults.copy(items = listOf(ISItem(id = 1L))), offline),
      ConnectivityBasedViewStateCombiner.apply(noResults.copy(emptyView = true), offline),
    )

    for (state in cases) {
      assertFalse(state.networkIncompatibleMode)
      assertEquals(R.string.itemSearch_noResult_title, state.noResultsViewState.title)
      assertEquals(R.string.itemSearch_add_item_manually, state.footerButtonText.itemSearchManuallyText)
    }
  }
}

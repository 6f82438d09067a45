/*
 * Immutable snapshot of everything the item search screen shows: loading and empty flags, the
 * keyword and its result items, the order item being searched for, footer and no-results text,
 * feature switches, an error and a network banner. Every field has a default, so calling
 * ItemSearchViewState() with no arguments gives an idle state with an empty keyword and no
 * results.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.connectivity.banner.BannerSpec

data class ItemSearchViewState(
  val isLoading: Boolean = false,
  val emptyView: Boolean = false,
  val keyword: String = "",
  val items: List<ISItem> = listOf(),
  val orderItem: ISOrderItem? = null,
  val warehouseLocationLocale: String? = null,
  val footerButtonText: FooterButton = FooterButton(),
  val noResultsViewState: NoResultsViewState = NoResultsViewState(),
  val useButtonForFooterAction: Boolean = false,
  val isAlcoholAllowed: Boolean = false,
  val isPluValidationEnabled: Boolean = false,
  val showDigitalScalesExperience: Boolean = false,
  val allowDeliveryManualEntry: Boolean = false,
  val error: Throwable? = null,
  val networkBannerSpec: BannerSpec? = null,
  // Set while offline on the no-results screen, where search can't reach the server.
  val networkIncompatibleMode: Boolean = false,
  val uiState: ItemSearchUiState = ItemSearchUiState(null, null, null),
)

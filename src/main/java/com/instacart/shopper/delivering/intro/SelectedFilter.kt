/*
 * Records which delivery list filter is chosen: every entry, or a single FilterStatus.
 */
package com.instacart.shopper.delivering.intro

import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.FilterStatus

sealed class SelectedFilter {
  object All : SelectedFilter()

  data class Status(val filterStatus: FilterStatus) : SelectedFilter()
}

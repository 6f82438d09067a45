package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier

/**
 * Sealed, so a `when` over the state must handle both Pending and Completion.
 */
internal sealed class OrderState {
  /**
   * The items and toteBadges element types are unchecked, so readers must cast.
   */
  data class Pending(
    val itemCount: String?,
    val batchRank: IDSIdentifier?,
    val items: ArrayList<*>,
    val actionButton: BagStagingButton,
    val toteBadges: ArrayList<*>,
  ) : OrderState()

  data class Completion(
    val completionIcon: IDSIcon?,
    val navigation: BagStagingNavigation,
  ) : OrderState()
}

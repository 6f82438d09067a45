/*
 * Models an order as either pending or complete. A pending order carries its item details, rank,
 * tote badges and an action button. A completed order carries an optional icon and a navigation
 * target. Being sealed, a when over it can cover both cases without an else branch.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import com.instacart.shopper.bag.staging.core.BagStagingOrderItem
import com.instacart.shopper.bag.staging.core.ToteBadgeIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier

sealed class OrderState {
  data class Pending(
    val itemCount: String?,
    val batchRank: IDSIdentifier?,
    val items: List<BagStagingOrderItem>,
    val actionButton: BagStagingButton,
    val toteBadges: List<ToteBadgeIcon>,
  ) : OrderState()

  data class Completion(
    val completionIcon: IDSIcon?,
    val navigation: BagStagingNavigation,
  ) : OrderState()
}

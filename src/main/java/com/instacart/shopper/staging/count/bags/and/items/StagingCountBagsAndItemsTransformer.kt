/*
 * Holds the order params, navigator and edit-staging flag that the click handlers read when they
 * resolve navigation routes.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams

class StagingCountBagsAndItemsTransformer(
  val params: BagStagingSingleOrderParams,
  val bagStagingNavigator: BagStagingNavigatorImpl,
  val isEditStaging: Boolean,
)

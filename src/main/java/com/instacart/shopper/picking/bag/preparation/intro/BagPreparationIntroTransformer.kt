/*
 * Groups the navigator and ids transformer as one dependency; the card click handlers read its
 * navigator.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

class BagPreparationIntroTransformer(
  val bagStagingNavigator: BagStagingNavigatorImpl,
  val idsTransformer: IdsTransformerImpl
)

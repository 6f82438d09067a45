package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

/**
 * Used as outer for classId 0 of LoadScreenImplInvokeFunction, which casts to this type.
 */
class LoadScreenImpl(
  val omega: OmegaStateTransitioner,
  val dataTransformer: PickingStageBagsDataTransformerImpl
)

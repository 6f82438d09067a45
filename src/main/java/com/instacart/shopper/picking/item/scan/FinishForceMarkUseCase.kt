/*
 * Holds the collaborators of a use case; the onForceMarkResult mapper in this package reads only
 * itemPickingType, to tag its quantify screen effect.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.PickedItemRepo

import javax.inject.Named

/**
 * flowType comes from the binding named flow_type and may be null.
 */
class FinishForceMarkUseCase(
  @Named("flow_type") val flowType: FlowType?,
  val itemScanRoulette: ItemScanRouletteImpl,
  val lastItemScannedRepo: LastItemScannedRepo,
  val multiScanItemMatchUseCase: MultiScanItemMatchUseCase,
  val pickedItemRepo: PickedItemRepo,
  val itemPickingType: ItemPickingType,
)

/*
 * Screen state, starting empty at step 1 until items load.
 */
package com.instacart.shopper.delivery.moveitem

data class MoveItemState(
  val misplacedItems: List<MisplacedItem> = emptyList(),
  val currentStep: Int = 1
)

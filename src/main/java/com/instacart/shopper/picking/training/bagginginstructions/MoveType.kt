/*
 * Move direction; BaggingInstructionsVM maps Forward to NEXT, Backward to PREV.
 */
package com.instacart.shopper.picking.training.bagginginstructions

enum class MoveType {
  Forward, Backward
}

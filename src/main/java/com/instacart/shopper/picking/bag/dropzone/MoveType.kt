/*
 * Kinds of step move: next, previous, or jump to an index.
 */
package com.instacart.shopper.picking.bag.dropzone

enum class MoveType {
    FORWARD,
    BACKWARD,
    TO_STEP,
}

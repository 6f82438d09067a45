/*
 * Progress of a step: done, not yet reached, or shown now.
 */
package com.instacart.shopper.picking.bag.dropzone

sealed class StepState {
    data object Complete : StepState()
    data object Incomplete : StepState()
    data object Current : StepState()
}

/*
 * Maps the picking meta of the current omega state to the picking-complete screen's state, where a
 * missing split-order flag counts as not split.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.PickingCompleteState
import com.instacart.shopper.omega.state.meta.OmegaMetaWithPickingState
import io.reactivex.rxjava3.functions.Function

object PickingCompleteStateMapper : Function<OmegaMetaWithPickingState, PickingCompleteState> {

  override fun apply(omegaMetaWithPickingState: OmegaMetaWithPickingState): PickingCompleteState {
    return PickingCompleteState(
      isSplitOrder = omegaMetaWithPickingState.isSplitOrder ?: false
    )
  }
}

package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.functions.Function

internal class MoveStateAfterMovedMapper(
  private val impl: OmegaStateHelperImpl,
  private val machineId: String
): Function<Unit, OmegaTarget> {
  override fun apply(t: Unit): OmegaTarget {
    // Ignores the Unit and reads the current target for machineId when called.
    return impl.omegaEngine.currentState(machineId)
  }
}

package com.instacart.shopper.automate.cyclecounts.api

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the current Omega state of the session's machine and hands on its target.
 */
internal class CycleCountSessionStore(
    private val repo: CycleCountRepoImpl
) : Function<String, SingleSource<OmegaTarget>> {
  override fun apply(machineId: String): SingleSource<OmegaTarget> =
      repo.omegaEngine.currentState(machineId).map { it.target }
}

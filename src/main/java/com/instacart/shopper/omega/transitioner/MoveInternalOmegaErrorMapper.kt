package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class MoveInternalOmegaErrorMapper(
  private val impl: OmegaStateHelperImpl
): Function<OmegaTarget, CompletableSource> {
  /**
   * A target carrying an error fails the move. Otherwise the move completes; the caller's
   * MoveCompletedAction reports the completion.
   */
  override fun apply(rpc: OmegaTarget): CompletableSource {
    return if(rpc.error != null) {
      Completable.error(rpc.error)
    } else {
      Completable.complete()
    }
  }
}

package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class MoveInternalOmegaErrorMapper(
  private val impl: OmegaStateHelperImpl
): Function<OmegaTarget, CompletableSource> {
  /**
   * A target carrying an error fails the move. Otherwise moveComplete runs at subscription with
   * that target's screen, and its result is ignored.
   */
  override fun apply(rpc: OmegaTarget): CompletableSource {
    return if(rpc.error != null) {
      Completable.error(rpc.error)
    } else {
      impl.let { impl ->
        Completable.fromSupplier {
          impl.omegaEngine.moveComplete(rpc.screen, impl.imageLoader)
        }
      }
    }
  }
}

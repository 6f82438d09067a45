/*
 * Turns each incoming target into its RPC data stream for klass, bypassing the cache when
 * skipCache is set.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import kotlin.reflect.KClass

internal class StateRpcDataTransformer(
  private val impl: OmegaStateHelperImpl,
  private val skipCache: Boolean,
  private val klass: KClass<*>
): (Observable<OmegaTarget>) -> ObservableSource<*> {
  override fun invoke(upstream: Observable<OmegaTarget>): ObservableSource<*> {
    val getStateRpcFn = { state: OmegaTarget ->
      if(skipCache) {
        impl.omegaStateRpc.getStateRpcDataIgnoreCache(state, klass)
      } else {
        impl.omegaStateRpc.getStateRpcData(state, klass)
      }
    }
    // With isPreventDoubleEmitEnabled, switchMap drops the previous target's RPC stream when a new
    // target arrives, so only the latest target's data is emitted. Otherwise flatMap keeps every
    // inner stream, their results can interleave, and the first error ends the whole stream.
    return if(impl.isPreventDoubleEmitEnabled) {
      upstream.switchMap(getStateRpcFn)
    } else {
      upstream.flatMap(getStateRpcFn, false)
    }
  }
}

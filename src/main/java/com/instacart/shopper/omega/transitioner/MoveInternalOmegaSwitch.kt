/*
 * Ignores the incoming Boolean and takes the first value of the helper's state stream as a Single,
 * which fails if that stream completes empty.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class MoveInternalOmegaSwitch(
  private val impl: OmegaStateHelperImpl
): Function<Boolean, SingleSource<OmegaTarget>> {
  override fun apply(it: Boolean): SingleSource<OmegaTarget> {
    return impl.omegaStateStream.firstOrError()
  }
}

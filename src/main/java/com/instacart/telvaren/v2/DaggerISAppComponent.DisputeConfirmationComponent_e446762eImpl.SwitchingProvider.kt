package com.instacart.telvaren.v2

import com.instacart.shopper.order.issue.dispute.confirmation.screen.DisputeConfirmationVM

import dagger.internal.Provider

/**
 * The view model takes no dependencies, so a new one is returned on each call.
 */
class `DaggerISAppComponent$DisputeConfirmationComponent_e446762eImpl$SwitchingProvider`<T> : Provider<T> {
  override fun `get`(): T {
    val `_result`: T = DisputeConfirmationVM() as T
    return `_result`
  }
}

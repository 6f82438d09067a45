package com.instacart.telvaren.v2

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.batch_accept_iss.`BatchAcceptISSComponent$Parent`
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundVM

import dagger.internal.Provider

/**
 * Switches on id. Id 0 yields AlcoholRefundVM, and any other id returns the parent's
 * partnerPickRoulette().
 */
class `DaggerISAppComponent$AlcoholRefundComponent_d43fe083Impl$SwitchingProvider`(
  parent: `BatchAcceptISSComponent$Parent`,
  id: Int,
) : Provider<Any?> {
  @JvmField val id: Int = id
  @JvmField val iSAppComponentImpl: `BatchAcceptISSComponent$Parent` = parent

  override fun get(): Any? {
    when (id) {
      0 -> {
        // Casts the parent to ISAppComponentImpl. Any other Parent implementation throws
        // ClassCastException here.
        return AlcoholRefundVM(
          (iSAppComponentImpl as `DaggerISAppComponent$ISAppComponentImpl`).iSDriverRepoApiImplProvider
            .get() as ISDriverRepoApi)
      }
      else -> {
        return iSAppComponentImpl.partnerPickRoulette()
      }
    }
  }
}

package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.store_status.orders.ISStoreStatusVm
import com.instacart.shopper.store_status.orders.OrdersRouletteImpl
import com.instacart.shopper.store_status.orders.OrdersVM

import dagger.internal.Provider

public class `DaggerISAppComponent$StoreStatusComponentImpl$SwitchingProvider`<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val `id`: Int) : Provider<T> {
  override fun `get`(): T {
    val iSAppComponentImpl = this.iSAppComponentImpl
    val `id` = this.id
    // id 0 builds ISStoreStatusVm and id 1 builds OrdersVM. Any other id throws AssertionError, so
    // ids given to this provider must stay within 0..1.
    if (`id` != 0) {
      if (`id` != 1) {
        throw AssertionError(`id`)
      }
      // Nothing here caches the result: each get() builds a new view model and a new
      // OrdersRouletteImpl.
      return OrdersVM(iSAppComponentImpl.storeStatusRepoImplProvider.get(),
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mstoreStatusAnalyticsImpl`(iSAppComponentImpl),
          OrdersRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)) as T
    }
    return ISStoreStatusVm(iSAppComponentImpl.context(),
        iSAppComponentImpl.storeStatusRepoImplProvider.get(),
        `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mstoreStatusUseCaseImpl`(iSAppComponentImpl),
        `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mstoreStatusAnalyticsImpl`(iSAppComponentImpl)) as T
  }
}

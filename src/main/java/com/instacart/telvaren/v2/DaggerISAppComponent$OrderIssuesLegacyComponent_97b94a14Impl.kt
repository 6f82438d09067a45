package com.instacart.telvaren.v2

import com.instacart.shopper.order.issues.OrderIssuesApiImpl
import com.instacart.shopper.order.issues.OrderIssuesTranslator
import com.instacart.shopper.order.issues.OrderIssuesVM
import com.instacart.shopper.order.issues.ShopperOrderIssuesEndpoint
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Depends only on the app component and has no module of its own.
 */
public class `DaggerISAppComponent$OrderIssuesLegacyComponent_97b94a14Impl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
  public val orderIssuesVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

  public class SwitchingProvider<T> constructor(
    public val orderIssuesLegacyComponent_97b94a14Impl: `DaggerISAppComponent$OrderIssuesLegacyComponent_97b94a14Impl`
  ) : Provider<T> {
    override fun get(): T {
      // The provider is untyped here, so its result is cast to Retrofit before the endpoint is
      // created. A new endpoint, API wrapper and translator are made on every call.
      return OrderIssuesVM(OrderIssuesApiImpl((
      orderIssuesLegacyComponent_97b94a14Impl.iSAppComponentImpl.provideRetrofitProvider.get()
      as Retrofit).create(ShopperOrderIssuesEndpoint::class.java)), OrderIssuesTranslator()) as T
    }
  }
}

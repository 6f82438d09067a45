/*
 * Supplies BatchCardServiceApi for dependency injection. The static provider asks the
 * RpcClientProvider to create a client for that interface, passing an empty map as the second
 * argument.
 */
package com.instacart.shopper.dashboard

import com.instacart.shopper.rpc.RpcClientProvider
import dagger.internal.Factory
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.BatchCardServiceApi

abstract class DashboardModule_ProvidesBatchCardServiceApiFactory : Factory<BatchCardServiceApi> {

  companion object {
    @JvmStatic
    fun providesBatchCardServiceApi(rpcClientProvider: RpcClientProvider): BatchCardServiceApi =
        rpcClientProvider.create(BatchCardServiceApi::class.java, emptyMap())
  }
}

package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.demo.DemoOrdersEndpoint
import com.instacart.shopper.demo.DemoOrdersModule
import com.instacart.shopper.demo.DemoOrdersRepoApiImpl
import com.instacart.shopper.demo.DemoOrdersVM
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * module is accepted but not stored. The endpoint comes from the app-level Retrofit instead.
 */
public class `DaggerISAppComponent$DemoOrdersComponent_48061d73Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  module: DemoOrdersModule?,
) {

  @JvmField
  public val demoOrdersVMProvider: SwitchingProvider<DemoOrdersVM>

  init {
    this.demoOrdersVMProvider = SwitchingProvider<DemoOrdersVM>(iSAppComponentImpl = iSAppComponentImpl, 
        demoOrdersComponent_48061d73Impl = this)
  }

  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val demoOrdersComponent_48061d73Impl: `DaggerISAppComponent$DemoOrdersComponent_48061d73Impl`,
  ) : Provider<T> {
    /**
     * Each get() builds a new VM and calls Retrofit.create again, giving a fresh endpoint proxy.
     * The other dependencies come from app-level providers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = DemoOrdersVM(repo = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          demoModeApi = iSAppComponentImpl.demoModeApiImplProvider.get(), ordersEndpoint =
          DemoOrdersRepoApiImpl(endpoint =
          (demoOrdersComponent_48061d73Impl.iSAppComponentImpl.provideRetrofitProvider.get() as
          Retrofit).create(DemoOrdersEndpoint::class.java) as DemoOrdersEndpoint), analytics =
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, omegaEngine =
          iSAppComponentImpl.omegaEngineImplProvider.get(), targetResolver =
          iSAppComponentImpl.omegaTargetRouteResolverImpl()) as T
  }
}

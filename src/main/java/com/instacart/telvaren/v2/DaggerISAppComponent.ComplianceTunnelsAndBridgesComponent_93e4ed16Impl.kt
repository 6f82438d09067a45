package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesActivity
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesAnalyticsImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesProtoImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesRepo
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesRepoImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesServiceModule
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesTransformerImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesVM
import com.instacart.shopper.ids.proto.IdsTransformerImpl

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Component for the tunnels-and-bridges screen. Every view model it builds shares one repository
 * instance. The module and activity arguments are not read here.
 */
class `DaggerISAppComponent$ComplianceTunnelsAndBridgesComponent_93e4ed16Impl`(
                val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                module: ComplianceTunnelsAndBridgesServiceModule, activity: ComplianceTunnelsAndBridgesActivity) {
              /**
               * DoubleCheck caches the first repository built and returns it on every later get(),
               * even across threads. That makes it one per component instance.
               */
              val complianceTunnelsAndBridgesRepoImplProvider: Provider<ComplianceTunnelsAndBridgesRepoImpl> = DoubleCheck.provider(SwitchingProvider<ComplianceTunnelsAndBridgesRepoImpl>(this, 1))

              /**
               * Unscoped, so each get() builds a new view model. All of them reuse the cached
               * repository.
               */
              val complianceTunnelsAndBridgesVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(this, 0)

              // id 0 builds the view model, id 1 the repository
              class SwitchingProvider<T : Any>(val complianceTunnelsAndBridgesComponent_93e4ed16Impl: `DaggerISAppComponent$ComplianceTunnelsAndBridgesComponent_93e4ed16Impl`,
                            val id: Int) : Provider<T> {
                @Suppress("UNCHECKED_CAST")
                override fun `get`(): T = when (id) {
                  0 -> {
                    val idsTransformer = IdsTransformerImpl()
                    val iSAppComponentImpl = this.complianceTunnelsAndBridgesComponent_93e4ed16Impl.iSAppComponentImpl
                    // The common UI transformer gets its own IdsTransformerImpl rather than
                    // sharing the one above.
                    val commonUiIdsTransformer = IdsTransformerImpl()
                    val commonUiTransformer = ComplianceCommonUiTransformerImpl(commonUiIdsTransformer)
                    val transformer = ComplianceTunnelsAndBridgesTransformerImpl(idsTransformer, commonUiTransformer)
                    // Read through the cached provider so the view model gets the component's
                    // single repository.
                    val repo: ComplianceTunnelsAndBridgesRepo = this.complianceTunnelsAndBridgesComponent_93e4ed16Impl.complianceTunnelsAndBridgesRepoImplProvider.get()
                    val scheduler: Scheduler = Schedulers.computation()
                    // Throws NullPointerException if the computation scheduler is null.
                    Preconditions.checkNotNullFromProvides(scheduler)
                    // The provider's value is cast to AnalyticsApi and throws ClassCastException
                    // if it is another type.
                    val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                    val analytics = ComplianceTunnelsAndBridgesAnalyticsImpl(analyticsApi)
                    ComplianceTunnelsAndBridgesVM(transformer, repo, scheduler, analytics) as T
                  }
                  1 -> {
                    val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                    // The API is created from the app's RPC client with an empty option map.
                    val api: ComplianceRoutePreferencesServiceApi = this.complianceTunnelsAndBridgesComponent_93e4ed16Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                        .create(ComplianceRoutePreferencesServiceApi::class.java, emptyMap())
                    val scheduler: Scheduler = Schedulers.computation()
                    // The repository's proto layer takes the IO dispatcher and the computation
                    // scheduler.
                    Preconditions.checkNotNullFromProvides(scheduler)
                    val proto = ComplianceTunnelsAndBridgesProtoImpl(dispatcher, api, scheduler)
                    ComplianceTunnelsAndBridgesRepoImpl(proto) as T
                  }
                  else -> throw AssertionError(id)
                }
              }
}

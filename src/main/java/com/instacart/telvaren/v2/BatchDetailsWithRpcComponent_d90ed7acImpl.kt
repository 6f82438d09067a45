package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.batch.details.BatchDetailsVM
import com.instacart.shopper.batch.details.BatchDetailsWithRpcActivity
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.batch.details.usecase.BatchDetailsAnalyticsImpl
import com.instacart.shopper.batch.details.usecase.CustomerAddressTransformer
import com.instacart.shopper.batch.details.usecase.DefaultGoBack
import com.instacart.shopper.batch.details.usecase.getbatchdetails.BatchDetailsRepoImpl
import com.instacart.shopper.batch.details.usecase.getbatchdetails.BatchDetailsTransformer
import com.instacart.shopper.batch.details.usecase.getbatchdetails.GetBatchDetailsWithRpc
import com.instacart.shopper.bytestring.cache.ByteStringCache
import com.instacart.shopper.bytestring.cache.ByteStringCacheFactory
import com.instacart.shopper.bytestring.cache.ByteStringCacheName
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.navigation.helper.BatchSupportType

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetailsServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scoped to one batch details screen. batchId may be null here, but building the view model or the
 * transformer dereferences it with !!, so a null id throws NullPointerException at that point.
 */
class `DaggerISAppComponent$BatchDetailsWithRpcComponent_d90ed7acImpl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

    activity: BatchDetailsWithRpcActivity,

  val batchId: Long?,

  val batchSupportType: BatchSupportType,

  val launchSource: BatchDetailsRoute.LaunchSource,
) {
  val factoryProvider: Provider<CustomerAddressTransformer.Factory>

  val provideBatchDetailsByteStringCacheProvider: Provider<ByteStringCache>

  val batchDetailsVMProvider: SwitchingProvider<BatchDetailsVM>

  init {
    // SingleCheck caches the first factory it builds, but may build more than one if first calls
    // race.
    this.factoryProvider = SingleCheck.provider(SwitchingProvider<CustomerAddressTransformer.Factory>(iSAppComponentImpl, this, 1)
        )
    // DoubleCheck keeps exactly one cache per component even under concurrent access, so every
    // repo built here shares it.
    this.provideBatchDetailsByteStringCacheProvider = DoubleCheck.provider(SwitchingProvider<ByteStringCache>(iSAppComponentImpl, this, 2)
        )
    // Unscoped: every get() builds a fresh view model with its own repo and use case.
    this.batchDetailsVMProvider = SwitchingProvider<BatchDetailsVM>(iSAppComponentImpl, this, 0)
  }

  /**
   * Builds a new transformer on each call. The view model path calls this twice, so the repo and
   * the use case hold separate instances.
   */
  fun batchDetailsTransformer(): BatchDetailsTransformer =
      BatchDetailsTransformer(launchSource = launchSource, idsTransformer = IdsTransformerImpl(),
      demoMode = iSAppComponentImpl.demoModeApiImplProvider.get(), resources =
      iSAppComponentImpl.resources(), timeline = iSAppComponentImpl.iSTrueTimeImpl(),
      analytics = BatchDetailsAnalyticsImpl(analytics = iSAppComponentImpl
      .iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, analyticsDataBuilder =
      ISAnalyticsDataBuilderFactoryImpl(), favoriteStoreAnalytics = iSAppComponentImpl
      .iSAnalyticsApiImplProvider.get() as AnalyticsApi, batchId = batchId!!), addressTransformer
      = factoryProvider.get())

  // id 0: view model, 1: customer address transformer factory, 2: batch details byte string cache
  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val batchDetailsWithRpcComponent_d90ed7acImpl: `DaggerISAppComponent$BatchDetailsWithRpcComponent_d90ed7acImpl`,

    val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun `get`(): T {
      // Ids must match those passed in init; any other id throws AssertionError.
      when (id) {
        0 -> return BatchDetailsVM(batchSupportType = batchDetailsWithRpcComponent_d90ed7acImpl.batchSupportType,
            getBatchDetails = GetBatchDetailsWithRpc(batchId =
            batchDetailsWithRpcComponent_d90ed7acImpl.batchId!!, batchDetailsRepo =
            BatchDetailsRepoImpl(ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            rpcClient = batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchDetailsServiceApi::class.java, emptyMap()),
            translationRepo = batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.translationRepoImpl(), transformer =
            batchDetailsWithRpcComponent_d90ed7acImpl.batchDetailsTransformer(), byteStringCache =
            batchDetailsWithRpcComponent_d90ed7acImpl.provideBatchDetailsByteStringCacheProvider.get(),
            computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation())),
            driverRepo = batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            batchDetailsTransformer =
            batchDetailsWithRpcComponent_d90ed7acImpl.batchDetailsTransformer(), omegaEngine =
            batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.omegaEngineImplProvider.get()), goBack = DefaultGoBack(),
            demoMode = iSAppComponentImpl.demoModeApiImplProvider.get(), translation =
            iSAppComponentImpl.translationRepoImpl(), ioScheduler = Preconditions.checkNotNullFromProvides(Schedulers.io())) as T
        // Each create() returns a new transformer bound to the given click callback.
        1 -> return object : CustomerAddressTransformer.Factory {
          override fun create(onAddressClick: Function1<String, Unit>): CustomerAddressTransformer =
              CustomerAddressTransformer(onAddressClick)
        } as T
        2 -> {
          val context = iSAppComponentImpl.context()
          // Throws NullPointerException with this message if the cache factory returns null, so
          // callers never receive null.
          return Preconditions.checkNotNull((iSAppComponentImpl.byteStringCacheFactoryImplProvider.get()
              as ByteStringCacheFactory).create(context, ByteStringCacheName.BATCH_DETAILS_TRIFLE_RESPONSE),
              "Cannot return null from a non-@Nullable @Provides method") as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}

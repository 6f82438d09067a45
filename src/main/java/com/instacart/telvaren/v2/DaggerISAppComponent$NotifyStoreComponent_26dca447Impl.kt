package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreModelTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreSpecTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreVM
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.SendParkingInfoImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsServiceApi

/**
 * One screen's graph. The OmegaStateTransitionerModule supplies the activity, screen, batchId and
 * config that are read on every get().
 */
public class `DaggerISAppComponent$NotifyStoreComponent_26dca447Impl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  public val notifyStoreVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

  public class SwitchingProvider<T> constructor(
    public val notifyStoreComponent_26dca447Impl: `DaggerISAppComponent$NotifyStoreComponent_26dca447Impl`
  ) : Provider<T> {
    override fun get(): T {
      // If activity, batchId or config is null, checkNotNull throws a NullPointerException with
      // the quoted message. screen is wrapped in ISOptional without a check, so it may be null.
      // batchId is checked twice, once for the transitioner and once as the view model's last
      // argument. Each call builds a new transitioner, parking sender and RPC service client, the
      // client with an empty header map.
      return NotifyStoreVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), notifyStoreComponent_26dca447Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
      NotifyStoreModelTransformer(IdsTransformerImpl()), NotifyStoreSpecTransformer(),
      SendParkingInfoImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
      notifyStoreComponent_26dca447Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(NotifyStoreScreenDetailsServiceApi::class.java,
      emptyMap())),
      Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")) as T
    }
  }
}

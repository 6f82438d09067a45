package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.CallStoreProtoImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.WaitInCarStateTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.WaitInCarVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsServiceApi
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scope for the wait-in-car screen. The module supplies per-screen values, and the app component
 * supplies the RPC client and the Omega helper factory.
 */
class `DaggerISAppComponent$WaitInCarComponent_9214f4b4Impl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
    /**
     * A new WaitInCarVM and new collaborators are built on each get(). Only the module values are
     * shared between calls.
     */
    val waitInCarVMProvider: SwitchingProvider<WaitInCarVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
        val waitInCarComponent_9214f4b4Impl: `DaggerISAppComponent$WaitInCarComponent_9214f4b4Impl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val omegaStateTransitionerModule = waitInCarComponent_9214f4b4Impl.omegaStateTransitionerModule
            val iSAppComponentImpl = waitInCarComponent_9214f4b4Impl.iSAppComponentImpl
            // batchId is checked twice, once for the transitioner and once for CallStoreProtoImpl.
            // Both checks read the same module field, so a null batchId throws at the first check.
            return WaitInCarVM(
              OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
              iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            )
          ),
          WaitInCarStateTransformer(IdsTransformerImpl()),
          CallStoreProtoImpl(
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(WaitInCarScreenDetailsServiceApi::class.java, emptyMap()),
            Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
          ),
          Preconditions.checkNotNullFromProvides(Schedulers.computation())
        ) as T
        }
    }
}

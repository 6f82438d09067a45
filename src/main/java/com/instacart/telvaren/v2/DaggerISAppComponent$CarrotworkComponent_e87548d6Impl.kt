package com.instacart.telvaren.v2

import com.instacart.shopper.carrotwork.ClockInOutRepo
import com.instacart.shopper.carrotwork.ClockInOutVm
import dagger.internal.Provider
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingServiceApi

/**
 * Takes no inputs of its own. The clocking repo is assembled entirely from app-level providers.
 */
public class `DaggerISAppComponent$CarrotworkComponent_e87548d6Impl`(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
    @JvmField
    public val clockInOutVmProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(this)

    public class SwitchingProvider<T>(
        @JvmField public val carrotworkComponent_e87548d6Impl: `DaggerISAppComponent$CarrotworkComponent_e87548d6Impl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each get() creates a new ClockingServiceApi client from the shared RPC client, with
            // an empty options map. The repo is given the IO dispatcher.
            return ClockInOutVm(
                repo = ClockInOutRepo(
                    shoppersClockingApi = carrotworkComponent_e87548d6Impl.iSAppComponentImpl
                        .providesShoppersRpcClientProvider.get().create(ClockingServiceApi::class.java, emptyMap()),
                    dispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                )
            ) as T
        }
    }
}

package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.forcemark.rx.ForceMarkRxVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * All three ids are nullable here but required by ForceMarkRxVM. impl is passed to the provider
 * without being stored.
 */
class `DaggerISAppComponent$ForceMarkRxComponent_c6fdfb30Impl`(
            impl: `DaggerISAppComponent$ISAppComponentImpl`,
            @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @JvmField val orderItemId: Long?,
            @JvmField val deliveryId: Long?
          ) {
            @JvmField val forceMarkRxVMProvider: SwitchingProvider<Any?> =
                SwitchingProvider(impl, this)

              class SwitchingProvider<T>(
                @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                @JvmField val forceMarkRxComponent_c6fdfb30Impl:
                        `DaggerISAppComponent$ForceMarkRxComponent_c6fdfb30Impl`
              ) : Provider<T> {
                // Builds a new ForceMarkRxVM on every call.
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                  // Checks run left to right: batchId, then deliveryId, then orderItemId. The
                  // first null throws NullPointerException, and the repo is then never fetched.
                  return ForceMarkRxVM(
                    Preconditions.checkNotNull(
                        forceMarkRxComponent_c6fdfb30Impl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"
                    ),
                    forceMarkRxComponent_c6fdfb30Impl.deliveryId!!,
                    forceMarkRxComponent_c6fdfb30Impl.orderItemId!!,
                    (iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
                    ISOrderItemsRepoApi),
                    iSAppComponentImpl.resources()
                  ) as T
                }
              }
            }

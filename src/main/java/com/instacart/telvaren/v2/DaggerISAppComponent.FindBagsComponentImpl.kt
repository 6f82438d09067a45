package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.api.BagPollApiImpl
import com.instacart.shopper.picking.bagscan.findbags.FindBagsVM
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the per-screen inputs for FindBagsVM. deliveryId may be null here, but the view model
 * cannot be built until it is set.
 */
class `DaggerISAppComponent$FindBagsComponentImpl`(
            @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
            @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @JvmField val deliveryId: Long?
          ) {
            /**
             * The provider keeps a reference to this component and reads its fields only when
             * get() runs, so property initialization order does not matter here.
             */
            @JvmField val findBagsVMProvider: SwitchingProvider<Any?> =
                SwitchingProvider(iSAppComponentImpl, this)

              /**
               * T is erased at run time, so the unchecked cast in get() never fails here. A caller
               * expecting another type fails only where it uses the result.
               */
              class SwitchingProvider<T>(
                @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                @JvmField val findBagsComponentImpl: `DaggerISAppComponent$FindBagsComponentImpl`
              ) : Provider<T> {
                // Builds a new FindBagsVM on every call.
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                  // Arguments are evaluated left to right. A null batchId fails first with
                  // NullPointerException carrying the message below, then a null deliveryId fails
                  // at the !!. Activity and config are checked the same way. Screen is wrapped in
                  // ISOptional, so a null screen is allowed. Each call creates a new router,
                  // transitioner and poll API.
                  return FindBagsVM(
                    Preconditions.checkNotNull(
                        findBagsComponentImpl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"
                    ),
                    findBagsComponentImpl.deliveryId!!,
                    (iSAppComponentImpl.iSBatchRepoApiImplProvider.get()
                        as ISBatchRepoApi),
                    BagScanRouterImpl(
                        (findBagsComponentImpl.iSAppComponentImpl.iSBatchRepoApiImplProvider.get()
                            as ISBatchRepoApi),
                        OmegaStateTransitioner(
                            OmegaStateTransitionerViewModelProvider(
                                Preconditions.checkNotNull(
                                    findBagsComponentImpl.omegaStateTransitionerModule.activity,
                                    "Cannot return null from a non-@Nullable @Provides method"
                                ),
                                ISOptional(findBagsComponentImpl.omegaStateTransitionerModule.screen),
                                Preconditions.checkNotNull(
                                    findBagsComponentImpl.omegaStateTransitionerModule.batchId,
                                    "Cannot return null from a non-@Nullable @Provides method"
                                ),
                                Preconditions.checkNotNull(
                                    findBagsComponentImpl.omegaStateTransitionerModule.config,
                                    "Cannot return null from a non-@Nullable @Provides method"
                                ),
                                (findBagsComponentImpl.iSAppComponentImpl.factoryProvider7.get()
                                    as OmegaStateHelper.Factory)
                            )
                        ),
                        ISOptional(findBagsComponentImpl.omegaStateTransitionerModule.screen),
                        `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mbagScanRouterRouletteImpl`(
                            findBagsComponentImpl.iSAppComponentImpl
                        )
                    ),
                    BagPollApiImpl(
                        (iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
                        ISBatchRepoApi),
                        (iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                        OrderDeliveryApi)
                    ),
                    ISOptional(findBagsComponentImpl.omegaStateTransitionerModule.screen),
                    `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mtotePickingRouletteImpl`(iSAppComponentImpl)
                  ) as T
                }
              }
            }

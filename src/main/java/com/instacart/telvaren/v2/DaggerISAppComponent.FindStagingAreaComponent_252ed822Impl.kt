package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.find.staging.area.FindStagingAreaVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the inputs for FindStagingAreaVM. batchId, activity and config on the module must be
 * non-null by the time the view model is requested.
 */
class `DaggerISAppComponent$FindStagingAreaComponent_252ed822Impl`(
            @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
            @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
          ) {
            /**
             * The provider keeps a reference back to this component and reads the module only
             * inside get(), so each call sees the values present at that moment.
             */
            @JvmField val findStagingAreaVMProvider: SwitchingProvider<Any?> =
                SwitchingProvider(iSAppComponentImpl, this)

              /**
               * T is erased, so the unchecked cast in get() never fails here. A caller expecting a
               * type other than FindStagingAreaVM fails where it uses the result.
               */
              class SwitchingProvider<T>(
                @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                @JvmField val findStagingAreaComponent_252ed822Impl:
                        `DaggerISAppComponent$FindStagingAreaComponent_252ed822Impl`
              ) : Provider<T> {
                // Builds a new FindStagingAreaVM on every call.
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                  // batchId is checked twice, once for the view model and once for the
                  // transitioner, and a null fails the first check with NullPointerException. A
                  // null screen is allowed because it is wrapped in ISOptional.
                  return FindStagingAreaVM(
                    Preconditions.checkNotNull(
                        findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"
                    ),
                    OmegaStateTransitioner(
                        OmegaStateTransitionerViewModelProvider(
                            Preconditions.checkNotNull(
                                findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.activity,
                                "Cannot return null from a non-@Nullable @Provides method"
                            ),
                            ISOptional(findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.screen),
                            Preconditions.checkNotNull(
                                findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.batchId,
                                "Cannot return null from a non-@Nullable @Provides method"
                            ),
                            Preconditions.checkNotNull(
                                findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.config,
                                "Cannot return null from a non-@Nullable @Provides method"
                            ),
                            (findStagingAreaComponent_252ed822Impl.iSAppComponentImpl.factoryProvider7.get()
                                as OmegaStateHelper.Factory)
                        )
                    ),
                    (iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
                    ISBatchRepoApi)
                  ) as T
                }
              }
            }

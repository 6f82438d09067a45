package com.instacart.telvaren.v2

import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.automate.picking.api.PickingRepoImpl
import com.instacart.shopper.automate.picking.complete.PickingCompleteVM
import com.instacart.shopper.automate.picking.item.PickItemVM
import com.instacart.shopper.automate.picking.item.scale.PickItemScaleVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the picking screens' bindings. Unlike the cycle count component, it has no session id.
 * Every binding calls omegaStateTransitioner(), so the module's activity, batchId and config must
 * be non-null.
 */
class `DaggerISAppComponent$AutomatePickingComponent_e7a51f58Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
    @JvmField val pickItemVMProvider: SwitchingProvider<PickItemVM> =
        SwitchingProvider<PickItemVM>(iSAppComponentImpl, this, 0)

    @JvmField val pickItemScaleVMProvider: SwitchingProvider<PickItemScaleVM> =
        SwitchingProvider<PickItemScaleVM>(iSAppComponentImpl, this, 1)

    @JvmField val pickingCompleteVMProvider: SwitchingProvider<PickingCompleteVM> =
        SwitchingProvider<PickingCompleteVM>(iSAppComponentImpl, this, 2)

    /**
     * Builds a new transitioner on each call. A null activity, batchId or config throws
     * NullPointerException; a null screen is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        return OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
                Preconditions.checkNotNull(
                    omegaStateTransitionerModule.activity,
                    "Cannot return null from a non-@Nullable @Provides method"
                ),
                ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen),
                Preconditions.checkNotNull(
                    omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"
                ),
                Preconditions.checkNotNull(
                    omegaStateTransitionerModule.config,
                    "Cannot return null from a non-@Nullable @Provides method"
                ),
                iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            )
        )
    }

    // Builds the binding selected by id.
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val automatePickingComponent_e7a51f58Impl: `DaggerISAppComponent$AutomatePickingComponent_e7a51f58Impl`,
        @JvmField val id: Int
    ) : Provider<T> {
        override fun get(): T {
            when (id) {
                // The PickingRepoImpl is built fresh here, so this view model and
                // PickingCompleteVM never share one. The transitioner inside it is checked first,
                // so a null batchId fails there before the later checkNotNull.
                0 -> return PickItemVM(
                    PickingRepoImpl(
                        automatePickingComponent_e7a51f58Impl.omegaStateTransitioner(),
                        automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.zebraScanApiProvider.get(),
                        automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.itemValidatorImpl()
                    ),
                    iSAppComponentImpl.resources(),
                    iSAppComponentImpl.barcodeScanSimulatorImplProvider.get(),
                    iSAppComponentImpl.ultrafastFlowTrackerImplProvider.get(),
                    Preconditions.checkNotNull(
                        automatePickingComponent_e7a51f58Impl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"
                    )
                ) as T
                // This view model takes the transitioner and scan API directly rather than through
                // a PickingRepoImpl.
                1 -> return PickItemScaleVM(
                    automatePickingComponent_e7a51f58Impl.omegaStateTransitioner(),
                    iSAppComponentImpl.zebraScanApiProvider.get(),
                    iSAppComponentImpl.barcodeScanSimulatorImplProvider.get(),
                    iSAppComponentImpl.ultrafastFlowTrackerImplProvider.get(),
                    iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
                ) as T
                // Gets its own PickingRepoImpl and transitioner, separate from any PickItemVM.
                2 -> return PickingCompleteVM(
                    PickingRepoImpl(
                        automatePickingComponent_e7a51f58Impl.omegaStateTransitioner(),
                        automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.zebraScanApiProvider.get(),
                        automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.itemValidatorImpl()
                    )
                ) as T
                else -> throw AssertionError(id)
            }
        }
    }
}

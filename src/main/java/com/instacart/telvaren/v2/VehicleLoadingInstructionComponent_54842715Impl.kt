package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionTransformerImpl
import com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionVM
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scope for one Omega screen. The module carries that screen's activity, screen, batch id and
 * config, and the app component supplies the shared objects.
 */
class `DaggerISAppComponent$VehicleLoadingInstructionComponent_54842715Impl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
    /**
     * One provider instance is kept, but get() builds a new view model on every call, so nothing
     * is cached.
     */
    val vehicleLoadingInstructionVMProvider:
            SwitchingProvider<VehicleLoadingInstructionVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
        val vehicleLoadingInstructionComponent_54842715Impl: `DaggerISAppComponent$VehicleLoadingInstructionComponent_54842715Impl`
    ) : Provider<T> {
        // The cast to T is unchecked. A caller asking for another type fails where the result is
        // used, not inside get().
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val omegaStateTransitionerModule = vehicleLoadingInstructionComponent_54842715Impl.omegaStateTransitionerModule
            // activity, batchId and config must be non-null, or checkNotNull throws
            // NullPointerException with the given message when get() runs. Only screen may be
            // null, and it is wrapped in ISOptional.
            return VehicleLoadingInstructionVM(
              VehicleLoadingInstructionTransformerImpl(),
          OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
              vehicleLoadingInstructionComponent_54842715Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            )
          ),
          IdsTransformerImpl()
        ) as T
        }
    }
}

package com.instacart.telvaren.v2

import androidx.viewbinding.ViewBinding

import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.CycleCountModule
import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryConfirmationVM
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpLifecycleObserver
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpVM
import com.instacart.shopper.automate.cyclecounts.help.HelpMenuType
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountVM
import com.instacart.shopper.automate.cyclecounts.inventory.remove.InventoryRemoveVM
import com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationVM
import com.instacart.shopper.automate.cyclecounts.items.CycleCountItemsVM
import com.instacart.shopper.automate.cyclecounts.report.CycleCountReportVM
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.telvaren.mvi.ISViewModelFactory

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Holds the cycle count screens' bindings. A null cycleCountSessionId is accepted here, but every
 * binding except ids 0 and 2 reads it with !!, so requesting them then throws
 * NullPointerException.
 */
class `DaggerISAppComponent$AutomateCycleCountsComponent_cff6f929Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    module: CycleCountModule,
    @JvmField val binding: ViewBinding,
    @JvmField val cycleCountSessionId: Long?
) {
    /**
     * Each field's id selects a branch in SwitchingProvider.get(). Plain SwitchingProviders build
     * a new instance on every get().
     */
    @JvmField val cycleCountItemsVMProvider: SwitchingProvider<CycleCountItemsVM> =
        SwitchingProvider<CycleCountItemsVM>(iSAppComponentImpl, this, 0)

    @JvmField val itemLocationVerificationVMProvider: SwitchingProvider<ItemLocationVerificationVM> =
        SwitchingProvider<ItemLocationVerificationVM>(iSAppComponentImpl, this, 1)

    @JvmField val cycleCountHelpVMProvider: SwitchingProvider<CycleCountHelpVM> =
        SwitchingProvider<CycleCountHelpVM>(iSAppComponentImpl, this, 3)

    /**
     * SingleCheck caches the first factory built, so later get() calls reuse it. Its id is 2
     * although it is declared after id 3; the ids need not follow declaration order.
     */
    @JvmField val factoryProvider: Provider<CycleCountHelpLifecycleObserver.Factory> =
        SingleCheck.provider(
            SwitchingProvider<CycleCountHelpLifecycleObserver.Factory>(
                iSAppComponentImpl, this,
                2
            )
        )

    @JvmField val inventoryCountVMProvider: SwitchingProvider<InventoryCountVM> =
        SwitchingProvider<InventoryCountVM>(iSAppComponentImpl, this, 4)

    @JvmField val inventoryRemoveVMProvider: SwitchingProvider<InventoryRemoveVM> =
        SwitchingProvider<InventoryRemoveVM>(iSAppComponentImpl, this, 5)

    @JvmField val expiryConfirmationVMProvider: SwitchingProvider<ExpiryConfirmationVM> =
        SwitchingProvider<ExpiryConfirmationVM>(iSAppComponentImpl, this, 6)

    @JvmField val cycleCountReportVMProvider: SwitchingProvider<CycleCountReportVM> =
        SwitchingProvider<CycleCountReportVM>(iSAppComponentImpl, this, 7)

    /**
     * Builds a new transitioner on every call, so each view model that takes one gets its own.
     * activity, batchId and config must be non-null or this throws NullPointerException with the
     * given message. screen may be null and is wrapped in ISOptional instead.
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
        @JvmField val automateCycleCountsComponent_cff6f929Impl: `DaggerISAppComponent$AutomateCycleCountsComponent_cff6f929Impl`,
        @JvmField val id: Int
    ) : Provider<T> {
        /**
         * The cast to T is unchecked, so each provider's type argument must match the class its id
         * builds. An id outside 0..7 throws AssertionError.
         */
        override fun get(): T {
            when (id) {
                0 -> {
                    return CycleCountItemsVM(
                        iSAppComponentImpl.cycleCountRepoImplProvider.get()
                    ) as T
                }
                1 -> {
                    // Needs both a non-null session id and a non-null batchId, unlike id 0, which
                    // needs neither.
                    return ItemLocationVerificationVM(
                        automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                        Preconditions.checkNotNull(
                            automateCycleCountsComponent_cff6f929Impl.omegaStateTransitionerModule.batchId,
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        iSAppComponentImpl.cycleCountSessionRepoImpl()
                    ) as T
                }
                2 -> {
                    // The factory builds a new observer on each create(). The help view model is
                    // only built through ISViewModelFactory from cycleCountHelpVMProvider, so the
                    // session id is not read until that view model is requested.
                    return object : CycleCountHelpLifecycleObserver.Factory {
                        override fun create(
                            activity: BaseActivity,
                            layout: TopNavigationLayout,
                            type: HelpMenuType
                        ): CycleCountHelpLifecycleObserver {
                            return CycleCountHelpLifecycleObserver(
                                activity,
                                layout,
                                type,
                                ISViewModelFactory(automateCycleCountsComponent_cff6f929Impl.cycleCountHelpVMProvider),
                                iSAppComponentImpl.intentProvider()
                            )
                        }
                    } as T
                }
                3 -> {
                    // Calling omegaStateTransitioner() also checks activity, batchId and config,
                    // so a null in any of them fails here as well.
                    return CycleCountHelpVM(
                        automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                        Preconditions.checkNotNull(
                            automateCycleCountsComponent_cff6f929Impl.omegaStateTransitionerModule.batchId,
                            "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner(),
                        iSAppComponentImpl.cycleCountSessionRepoImpl()
                    ) as T
                }
                4 -> {
                    // Ids 4, 5 and 6 take the same three arguments; only the view model class
                    // differs.
                    return InventoryCountVM(
                        automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                        iSAppComponentImpl.cycleCountSessionRepoImpl(),
                        automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                    ) as T
                }
                5 -> {
                    return InventoryRemoveVM(
                        automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                        iSAppComponentImpl.cycleCountSessionRepoImpl(),
                        automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                    ) as T
                }
                6 -> {
                    return ExpiryConfirmationVM(
                        automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                        iSAppComponentImpl.cycleCountSessionRepoImpl(),
                        automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                    ) as T
                }
                7 -> {
                    // This is the only binding that takes both the session repo and the cycle
                    // count repo.
                    return CycleCountReportVM(
                        automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                        iSAppComponentImpl.cycleCountSessionRepoImpl(),
                        iSAppComponentImpl.cycleCountRepoImplProvider.get(),
                        automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                    ) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}

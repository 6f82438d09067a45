package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.instacart.shopper.automate.stow.complete.StowCompleteViewModel
import com.instacart.shopper.automate.stow.details.SimpleDateFormatProviderImpl
import com.instacart.shopper.automate.stow.details.StowDetailsViewModel
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Stow subcomponent. stowageSessionId may be null here, but both view models assert it with !!, so
 * a null throws NullPointerException on the first get().
 */
class `DaggerISAppComponent$AutomateStowComponent_9be40f5eImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val binding: ViewBinding,
  @JvmField val stowageSessionId: Long?,
) {
  /**
   * Ids 0 and 1 must match the branches in SwitchingProvider.get.
   */
  @JvmField
  val stowDetailsViewModelProvider: SwitchingProvider<StowDetailsViewModel> =
      SwitchingProvider(iSAppComponentImpl, this, 0)

  @JvmField
  val stowCompleteViewModelProvider: SwitchingProvider<StowCompleteViewModel> =
      SwitchingProvider(iSAppComponentImpl, this, 1)

  companion object {
    // A static helper that takes the component explicitly. It builds a new transitioner on every
    // call. Activity, batchId and config must be non-null; screen may be null.
    @JvmStatic
    fun omegaStateTransitioner(impl: `DaggerISAppComponent$AutomateStowComponent_9be40f5eImpl`): OmegaStateTransitioner {
      val omegaStateTransitionerModule = impl.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      // Unchecked cast; a provider of another type throws ClassCastException.
      val factory = impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }
  }

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val automateStowComponent_9be40f5eImpl: `DaggerISAppComponent$AutomateStowComponent_9be40f5eImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    /**
     * Each get() builds a new view model with its own transitioner, so the details and completion
     * view models never share one. An unknown id throws AssertionError.
     */
    override fun `get`(): T {
      val automateStowComponent_9be40f5eImpl = this.automateStowComponent_9be40f5eImpl
      val iSAppComponentImpl = this.iSAppComponentImpl
      when (id) {
        0-> {
          val sessionId=  automateStowComponent_9be40f5eImpl.stowageSessionId!!
          val omegaStateTransitioner= omegaStateTransitioner(automateStowComponent_9be40f5eImpl)
          val stowRepoImpl = iSAppComponentImpl.stowRepoImplProvider.get()
         val trueTime =iSAppComponentImpl.iSTrueTimeImpl()
          val stowAnalyticsApi = iSAppComponentImpl.stowAnalyticsApiImplProvider.get()
          // Each details view model gets a new date-format provider, which is not shared.
          val simpleDateFormatProvider =SimpleDateFormatProviderImpl()
          return StowDetailsViewModel(sessionId,omegaStateTransitioner,stowRepoImpl,
              trueTime,stowAnalyticsApi,simpleDateFormatProvider) as T
        }
        1-> {
          // Arguments are evaluated left to right, so a null stowageSessionId throws before any
          // repository or transitioner is fetched.
          return StowCompleteViewModel (automateStowComponent_9be40f5eImpl.stowageSessionId!!,iSAppComponentImpl.stowRepoImplProvider.get(),iSAppComponentImpl.stowAnalyticsApiImplProvider.get(),`DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$minventoryRepoImpl`(iSAppComponentImpl),omegaStateTransitioner(automateStowComponent_9be40f5eImpl)) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}

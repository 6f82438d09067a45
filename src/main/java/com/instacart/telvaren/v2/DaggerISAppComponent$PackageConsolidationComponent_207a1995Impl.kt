package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.packages.consolidation.PackageConsolidationTransformerImpl
import com.instacart.shopper.packages.consolidation.PackageConsolidationVM
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pairs the app component with the screen's OmegaStateTransitionerModule.
 */
public class `DaggerISAppComponent$PackageConsolidationComponent_207a1995Impl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  public val packageConsolidationVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

  public class SwitchingProvider<T> constructor(
    public val packageConsolidationComponent_207a1995Impl: `DaggerISAppComponent$PackageConsolidationComponent_207a1995Impl`
  ) : Provider<T> {
    override fun get(): T {
      // The same null rules apply here: activity, batchId and config are checked, and screen goes
      // into ISOptional unchecked. The view model gets RxJava's shared computation scheduler, and
      // checkNotNullFromProvides guards it against null.
      return PackageConsolidationVM(PackageConsolidationTransformerImpl(),
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), packageConsolidationComponent_207a1995Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
      IdsTransformerImpl(),
      Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION)) as T
    }
  }
}

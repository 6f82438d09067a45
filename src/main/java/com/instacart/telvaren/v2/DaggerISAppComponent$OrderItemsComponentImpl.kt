package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.returns.orderItems.OrderItemsTransformer
import com.instacart.shopper.returns.orderItems.OrderItemsVM
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Pairs the app component with the screen's OmegaStateTransitionerModule, whose values are read on
 * each get().
 */
public class `DaggerISAppComponent$OrderItemsComponentImpl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  public val orderItemsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
      this)

  public class SwitchingProvider<T> constructor(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val orderItemsComponentImpl: `DaggerISAppComponent$OrderItemsComponentImpl`
  ) : Provider<T> {
    override fun get(): T {
      // batchId is checked for null twice, once as the view model's first argument and once inside
      // the transitioner. A null activity, batchId or config throws a NullPointerException. screen
      // is passed in ISOptional unchecked. The returns repository and currency util come from
      // app-level providers.
      return OrderItemsVM(Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          iSAppComponentImpl.returnsRepoImplProvider.get(),
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(orderItemsComponentImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), orderItemsComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
      OrderItemsTransformer(orderItemsComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(), IdsTransformerImpl())) as T
    }
  }
}

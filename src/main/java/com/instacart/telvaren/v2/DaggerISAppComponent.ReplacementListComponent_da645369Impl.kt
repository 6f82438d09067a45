package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.item.replacement.aislephoto.ISAislePhotoRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.replacement.list.RatingProtectionAnalyticsImpl
import com.instacart.shopper.picking.replacement.list.ReplacementListAnalyticsImpl
import com.instacart.shopper.picking.replacement.list.ReplacementListTransformer
import com.instacart.shopper.picking.replacement.list.ReplacementListVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.metadata.KmEffect

/**
 * Per-screen subcomponent. Both providers are uncached, so every get() builds a new instance. A
 * null deliveryId or orderItemId makes the view model binding throw.
 */
class `DaggerISAppComponent$ReplacementListComponent_da645369Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val orderItemId: Long?
) {
  @JvmField
  val replacementListVMProvider: SwitchingProvider<ReplacementListVM> =
      SwitchingProvider<ReplacementListVM>(iSAppComponentImpl, this, 0)

  @JvmField
  val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
      SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 1)

  /**
   * Builds a new transitioner on every call. A null activity, batchId or config throws
   * NullPointerException. screen may be null because it is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner = 
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
      Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen),
      Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config,
      "Cannot return null from a non-@Nullable @Provides method"),
      iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  /**
   * Creates the binding selected by [id].
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val replacementListComponent_da645369Impl: `DaggerISAppComponent$ReplacementListComponent_da645369Impl`,
    @JvmField val id: Int
  ) : Provider<T> {
    // id 0 is ReplacementListVM and id 1 is PickToLightVM. Any other id throws AssertionError.
    override fun get(): T {
      return when (id) {
        // batchId, deliveryId and orderItemId are checked here and again for the transformer, so a
        // null in any of them throws before the view model exists.
        0->ReplacementListVM(Preconditions.checkNotNull(replacementListComponent_da645369Impl.omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        replacementListComponent_da645369Impl.deliveryId!!,
        replacementListComponent_da645369Impl.orderItemId!!,
        iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
        replacementListComponent_da645369Impl.omegaStateTransitioner(),
        ISAislePhotoRepoImpl(
        iSAppComponentImpl.orderItemSettingsDaoImpl(),
        iSAppComponentImpl.demoModeApiImplProvider.get()),
        ReplacementListAnalyticsImpl(run {
          // The checked value is discarded. The call only fails fast on a null batchId before the
          // analytics API is fetched and passed on.
          Preconditions.checkNotNull(replacementListComponent_da645369Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
          replacementListComponent_da645369Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
          as AnalyticsApi
        }),
        KmEffect(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
        RatingProtectionAnalyticsImpl(
        iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
        iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get(),
        `DaggerISAppComponent$ISAppComponentImpl`.translationRepoImpl(iSAppComponentImpl),
        ReplacementListTransformer(
        Preconditions.checkNotNull(replacementListComponent_da645369Impl.omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        replacementListComponent_da645369Impl.deliveryId!!,
        replacementListComponent_da645369Impl.orderItemId!!,
        replacementListComponent_da645369Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
        as AnalyticsApi), Preconditions.checkNotNullFromProvides(Schedulers.IO)) as T
        // Each PickToLightVM gets its own transitioner, separate from the one given to
        // ReplacementListVM.
        1->PickToLightVM(iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
        replacementListComponent_da645369Impl.omegaStateTransitioner(),
        iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
        ISOrientationCompletedRepoApi,
        `DaggerISAppComponent$ISAppComponentImpl`.pickToLightAnalyticsImpl(iSAppComponentImpl),
        iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
        ISOrderItemsRepoApi, iSAppComponentImpl.iSTrueTimeImpl()) as T
        else-> throw AssertionError(id)
      }
    }
  }
}

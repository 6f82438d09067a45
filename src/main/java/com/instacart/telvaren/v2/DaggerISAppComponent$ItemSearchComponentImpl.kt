package com.instacart.telvaren.v2

import com.instabug.library.datahub.m
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.item.search.ItemSearchReturnMode
import com.instacart.shopper.picking.item.search.ItemSearchTransformerImpl
import com.instacart.shopper.picking.item.search.ItemSearchVM
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.picking.item.search.analytics.ItemSearchAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.SchedulerProviderImpl
import com.telvaren.mvi.ISViewModelFactory

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen scope for item search. The constructor values stay fixed for its life, and the
 * nullable ones are dereferenced only when an ItemSearchVM is built.
 */
class `DaggerISAppComponent$ItemSearchComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val orderItemId: Long?,
  @JvmField val deliveryId: Long?,
  @JvmField val searchIntent: SearchIntent,
  @JvmField val returnMode: ItemSearchReturnMode,
  @JvmField val allowDeliveryManualEntry: Boolean?
) {

  /**
   * Id 0 in SwitchingProvider. Each get() builds a fresh ItemSearchVM.
   */
  @JvmField
  val itemSearchVMProvider =
    SwitchingProvider<ItemSearchVM>(iSAppComponentImpl, this, 0)

  /**
   * Id 1. It is also passed to the ISViewModelFactory given to ItemSearchVM, so the banner view
   * model comes from this same scope.
   */
  @JvmField
  val networkConnectivityBannerVMProvider =
    SwitchingProvider<NetworkConnectivityBannerVM>(iSAppComponentImpl, this, 1)

  /**
   * Builds a new transitioner on every call, so ItemSearchVM and NetworkConnectivityBannerVM never
   * share one. activity, batchId and config must be non-null or NullPointerException is thrown.
   * screen may be null and is wrapped in ISOptional instead.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity = omegaStateTransitionerModule.activity
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen = ISOptional(omegaStateTransitionerModule.screen)
    val batchId = omegaStateTransitionerModule.batchId
    Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config = omegaStateTransitionerModule.config
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
    // The factory comes from the app-wide provider, not from the module.
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    return OmegaStateTransitioner(
      OmegaStateTransitionerViewModelProvider(activity, screen, batchId, config, factory)
    )
  }

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val itemSearchComponentImpl: `DaggerISAppComponent$ItemSearchComponentImpl`,
    @JvmField val id: Int
  ) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // id picks the type, and 0 and 1 match the two fields above. Any other id throws
      // AssertionError carrying the id, so a new id needs its own branch.
      return when (id) {
        0 -> {
          val batchId = itemSearchComponentImpl.omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          // deliveryId, orderItemId and allowDeliveryManualEntry must all be set for this screen,
          // or `!!` throws NullPointerException.
          ItemSearchVM(
            batchId,
            itemSearchComponentImpl.deliveryId!!,
            itemSearchComponentImpl.orderItemId!!,

            itemSearchComponentImpl.searchIntent,
            itemSearchComponentImpl.returnMode,
            itemSearchComponentImpl.allowDeliveryManualEntry!!,

            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            iSAppComponentImpl.searchItemRepoImpl(),
            SchedulerProviderImpl(),
            ItemSearchAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            itemSearchComponentImpl.omegaStateTransitioner(),
            DigitalScaleApiImpl(),
            ItemSearchTransformerImpl(
              itemSearchComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(),
              itemSearchComponentImpl.iSAppComponentImpl.inStoreRouletteImpl()
            ),
            m(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
            ISViewModelFactory(
              itemSearchComponentImpl.networkConnectivityBannerVMProvider
            )
          ) as T
        }
        1 -> {
          val batchId = itemSearchComponentImpl.omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          NetworkConnectivityBannerVM(
            batchId,
            `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mconnectivityObserverImpl`(iSAppComponentImpl),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            itemSearchComponentImpl.omegaStateTransitioner(),
            CopyToClipboardImpl(
              itemSearchComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            ),
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          ) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}

package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.wrongitem.WrongItemVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanAnalyticsImpl
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanTransformer
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanVM
import com.instacart.shopper.yourday.YourDayApiImpl
import com.instacart.shopper.yourday.YourDayEndpoints
import com.instacart.shopper.yourday.YourDayViewModel
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Each nested Impl holds the values it was created with and hands them, together with app-wide
 * providers from iSAppComponentImpl, to the view model it builds.
 */
class DaggerISAppComponent {
  class WrongItemComponent_5cdb590dFactory(val iSAppComponentImpl: ISAppComponentImpl)
  class WrongItemComponent_5cdb590dImpl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long,
    val orderItemId: Long
  ) {
    val wrongItemVMProvider: SwitchingProvider<WrongItemVM> = SwitchingProvider<WrongItemVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val wrongItemComponent_5cdb590dImpl: WrongItemComponent_5cdb590dImpl
    ) : Provider<T> {
      // Every call builds a new WrongItemVM with its own transitioner. Nothing here caches the
      // result.
      override fun get(): T {
        val wrongItemComponent_5cdb590dImpl = wrongItemComponent_5cdb590dImpl
        val iSAppComponentImpl = iSAppComponentImpl
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // holds no batch id, so a missing batch id fails here before any dependency is fetched.
        val batchId = Preconditions.checkNotNull<BatchId>(wrongItemComponent_5cdb590dImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val deliveryId = wrongItemComponent_5cdb590dImpl.deliveryId
        val orderItemId = wrongItemComponent_5cdb590dImpl.orderItemId
        val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val omegaStateTransitionerModule = wrongItemComponent_5cdb590dImpl.omegaStateTransitionerModule
        val activity = Preconditions.checkNotNull<ComponentActivity>(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        // Screen is only wrapped in ISOptional and never checked, so a null screen is allowed.
        // Activity, batch id and config must be non-null.
        val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
        val transitionerBatchId = Preconditions.checkNotNull<BatchId>(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config = Preconditions.checkNotNull<OmegaStateTransitionerConfig>(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method")
        // The helper factory is read from the app component through this component's own
        // reference. It is the same instance passed in as iSAppComponentImpl.
        val factory = wrongItemComponent_5cdb590dImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, screen, transitionerBatchId, config,
            factory)
        val transitioner = OmegaStateTransitioner(provider)
        // The module's batch id is read twice, once for the view model and once for the
        // transitioner. Both reads must pass the null check.
        return WrongItemVM(batchId, deliveryId, orderItemId, orderDeliveryApi, analyticsApi, transitioner) as T
      }
    }
  }

  class WrongItemScanComponent_b1f79446Factory(val iSAppComponentImpl: ISAppComponentImpl)
  class WrongItemScanComponent_b1f79446Impl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long,
    val orderItemId: Long,
    validationMessages: List<*>,
    val incorrectItem: ISItem,
    val correctItem: ISItem,
    val flow: WrongItemScanRoute.Flow,
    val screenContent: WrongItemScanRoute.ScreenContent,
    val itemPickingType: ItemPickingType
  ) {
    /**
     * The messages are kept untyped here and cast back to a list when the scan view model is
     * built.
     */
    val validationMessages: Any? = validationMessages

    /**
     * The ids 0 and 1 must match the branches in SwitchingProvider.get. Any other id throws
     * AssertionError.
     */
    val wrongItemScanVMProvider: SwitchingProvider<WrongItemScanVM> = SwitchingProvider<WrongItemScanVM>(iSAppComponentImpl, this, 0)

    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 1)

    /**
     * Each call builds a new transitioner from the module, so the scan and pick to light view
     * models never share one. A null activity, batch id or config throws NullPointerException.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val activity = Preconditions.checkNotNull<ComponentActivity>(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
      val batchId = Preconditions.checkNotNull<BatchId>(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config = Preconditions.checkNotNull<OmegaStateTransitionerConfig>(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen, batchId,
          config, factory))
    }

    // id selects the view model built: 0 for the wrong item scan, 1 for pick to light
    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val wrongItemScanComponent_b1f79446Impl: WrongItemScanComponent_b1f79446Impl,
      val `id`: Int
    ) : Provider<T> {
      override fun get(): T {
        @Suppress("UNCHECKED_CAST")
        when (`id`) {
          0 -> {
            val wrongItemScanComponent_b1f79446Impl = wrongItemScanComponent_b1f79446Impl
            val iSAppComponentImpl = iSAppComponentImpl
            val batchId = Preconditions.checkNotNull<BatchId>(wrongItemScanComponent_b1f79446Impl.omegaStateTransitionerModule
                    .batchId, "Cannot return null from a non-@Nullable @Provides method")
            val validationMessages = wrongItemScanComponent_b1f79446Impl.validationMessages as List<Nothing>
            val deliveryId = wrongItemScanComponent_b1f79446Impl.deliveryId
            val orderItemId = wrongItemScanComponent_b1f79446Impl.orderItemId
            val orderItemsRepoApi =
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            val transitioner = wrongItemScanComponent_b1f79446Impl.omegaStateTransitioner()
            val analyticsBatchId = Preconditions.checkNotNull<BatchId>(wrongItemScanComponent_b1f79446Impl.omegaStateTransitionerModule
                    .batchId, "Cannot return null from a non-@Nullable @Provides method")
            val componentAppImpl = wrongItemScanComponent_b1f79446Impl.iSAppComponentImpl
            val analyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            // The analytics object gets the same batch id, messages, ids and items as the view
            // model, so the events it sends describe the same scan.
            val scanAnalytics = WrongItemScanAnalyticsImpl(analyticsBatchId, validationMessages, deliveryId,
                orderItemId, wrongItemScanComponent_b1f79446Impl.incorrectItem, wrongItemScanComponent_b1f79446Impl.correctItem,
                analyticsApi)
            val pickingUtilRouter = iSAppComponentImpl.pickingUtilRouterImpl()
            val currencyUtil = componentAppImpl.currencyUtilImplProvider.get()
            val transformer = WrongItemScanTransformer(currencyUtil, wrongItemScanComponent_b1f79446Impl.flow,
                wrongItemScanComponent_b1f79446Impl.screenContent)
            return WrongItemScanVM(batchId, validationMessages, deliveryId, orderItemId,
                wrongItemScanComponent_b1f79446Impl.incorrectItem, wrongItemScanComponent_b1f79446Impl.correctItem,
                wrongItemScanComponent_b1f79446Impl.flow, wrongItemScanComponent_b1f79446Impl.itemPickingType,
                orderItemsRepoApi, transitioner, scanAnalytics, pickingUtilRouter, transformer) as T
          }
          // This branch uses none of the component's own values. It depends only on the module,
          // through the transitioner, and on app-wide providers.
          1 -> {
            val wrongItemScanComponent_b1f79446Impl = wrongItemScanComponent_b1f79446Impl
            val iSAppComponentImpl = iSAppComponentImpl
            val repository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
            val transitioner = wrongItemScanComponent_b1f79446Impl.omegaStateTransitioner()
            val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
                    ISOrientationCompletedRepoApi
            val pickToLightAnalytics = iSAppComponentImpl.pickToLightAnalyticsImpl()
            val orderItemsRepoApi =
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            return PickToLightVM(repository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics, orderItemsRepoApi,
                iSAppComponentImpl.iSTrueTimeImpl()) as T
          }
          else -> throw AssertionError(`id`)
        }
      }
    }
  }

  class YourDayComponentFactory(val iSAppComponentImpl: ISAppComponentImpl)
  class YourDayComponentImpl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val shiftDate: ISOptional<String>,
    val shiftId: ISOptional<Int>,
    val shiftType: String
  ) {
    val yourDayViewModelProvider: SwitchingProvider<YourDayViewModel> = SwitchingProvider<YourDayViewModel>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val yourDayComponentImpl: YourDayComponentImpl
    ) : Provider<T> {
      override fun get(): T {
        val yourDayComponentImpl = yourDayComponentImpl
        // This is the same app component the provider holds, because YourDayComponentImpl passes
        // its own reference when it creates the provider.
        val iSAppComponentImpl = yourDayComponentImpl.iSAppComponentImpl
        // Retrofit.create returns a new endpoint proxy on every call, so each view model gets its
        // own endpoint and API instance.
        val endpoint =
            (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(YourDayEndpoints::class.java)
        val api = YourDayApiImpl(endpoint, iSAppComponentImpl.yourDaySettingsDaoImpl())
        val workManager = this.iSAppComponentImpl.workManager()
        // Shift id and date stay optional and may be empty. The shift type is always present.
        return YourDayViewModel(api, workManager, yourDayComponentImpl.shiftType, yourDayComponentImpl.shiftId,
            yourDayComponentImpl.shiftDate) as T
      }
    }
  }

  class YourDayMarkSeenComponentFactory(val iSAppComponentImpl: ISAppComponentImpl)
}

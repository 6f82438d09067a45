package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityObserverImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.ReplacementOptionsUseCaseImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightAnalyticsImpl
import com.instacart.shopper.picking.p2l.PickToLightRepository
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsTransformer
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsVM
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowScannerAnalyticsImpl
import com.telvaren.mvi.ISViewModelFactory

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsTransformerImpl

/**
 * deliveryId and orderItemId are nullable here, but both must be set before the options VM (id 0)
 * is requested.
 */
class `DaggerISAppComponent$SelectReplacementOptionsComponent_e4f7eb02Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val flowSource: FlowSource,
    @JvmField val flowType: FlowType,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
  ) {
  /**
   * SingleCheck keeps one transformer factory for the life of this component; the other providers
   * build a new object on every get().
   */
  @JvmField
  val factoryProvider: Provider<Any> =
      SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))

  /**
   * Handed unwrapped to ISViewModelFactory in id 0, so a PickToLightVM is built only when that
   * factory asks for one.
   */
  @JvmField
  val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
      SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 2)

  @JvmField
  val selectReplacementOptionsVMProvider: SwitchingProvider<SelectReplacementOptionsVM> =
      SwitchingProvider<SelectReplacementOptionsVM>(iSAppComponentImpl, this, 0)

  @JvmField
  val networkConnectivityBannerVMProvider: SwitchingProvider<NetworkConnectivityBannerVM> =
      SwitchingProvider<NetworkConnectivityBannerVM>(iSAppComponentImpl, this, 3)

  /**
   * Builds a new transitioner on every call, so the options VM, pick-to-light VM and banner VM
   * never share one, even within this component.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = omegaStateTransitionerModule.activity
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen = omegaStateTransitionerModule.screen
    // screen is wrapped without a null check, unlike activity, batchId and config.
    val screenOptional = ISOptional(screen)
    val batchId: BatchId = omegaStateTransitionerModule.batchId
    // A null module value throws NullPointerException with this message before the helper factory
    // is fetched.
    Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
    val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
        screenOptional, batchId, config, helperFactory)
    return OmegaStateTransitioner(viewModelProvider)
  }

  /**
   * The id passed in at each field above must match a branch in get(); any other value throws
   * AssertionError.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val selectReplacementOptionsComponent_e4f7eb02Impl: `DaggerISAppComponent$SelectReplacementOptionsComponent_e4f7eb02Impl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    // id: 0 options VM, 1 transformer factory, 2 pick-to-light VM, 3 connectivity banner VM
    override fun `get`(): T {
      val selectReplacementOptionsComponent_e4f7eb02Impl = this.selectReplacementOptionsComponent_e4f7eb02Impl
      val iSAppComponentImpl = this.iSAppComponentImpl
      val id = this.id
      return when (id) {
        0 -> {
          // The options VM's batchId is the same module field its transitioner reads, so both
          // refer to one batch.
          val batchId: BatchId = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          // `!!` throws NullPointerException when the component was created without a deliveryId
          // or orderItemId; only this branch needs them.
          val deliveryId: Long = selectReplacementOptionsComponent_e4f7eb02Impl.deliveryId!!
          val orderItemId: Long = selectReplacementOptionsComponent_e4f7eb02Impl.orderItemId!!
          val flowSource = selectReplacementOptionsComponent_e4f7eb02Impl.flowSource
          val flowType = selectReplacementOptionsComponent_e4f7eb02Impl.flowType
          val transitioner = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitioner()
          val pickingFlowRepo: PickingFlowRepoImpl = iSAppComponentImpl.pickingFlowRepoImpl()
          val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl =
              `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$munfoundFlowCoreAnalyticsImpl`(iSAppComponentImpl)
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val unfoundFlowScannerAnalytics = UnfoundFlowScannerAnalyticsImpl(analyticsApi)
          // Through SingleCheck, every options VM built by this component gets the same factory
          // instance.
          val transformerFactory =
              selectReplacementOptionsComponent_e4f7eb02Impl.factoryProvider.get() as SelectReplacementOptionsTransformer.Factory
          val pickToLightVMProvider = selectReplacementOptionsComponent_e4f7eb02Impl.pickToLightVMProvider
          // The provider is wrapped rather than called here, so creating the options VM does not
          // yet build a PickToLightVM.
          val pickToLightVMFactory = ISViewModelFactory(pickToLightVMProvider)
          val replacementOptionsUseCase: ReplacementOptionsUseCaseImpl = iSAppComponentImpl.replacementOptionsUseCaseImpl()
          val errorLogger = PickingFlowErrorLoggerImpl()
          // The shared RxJava computation pool, null-checked under the same rule as the module
          // values.
          val scheduler: Scheduler = Schedulers.computation()
          Preconditions.checkNotNullFromProvides(scheduler)
          SelectReplacementOptionsVM(batchId, deliveryId, orderItemId, flowSource, flowType,
              transitioner, pickingFlowRepo, unfoundFlowCoreAnalytics, unfoundFlowScannerAnalytics,
              transformerFactory, pickToLightVMFactory, replacementOptionsUseCase, errorLogger, scheduler) as T
        }

        // The factory holds no state, and SingleCheck keeps one instance of it per component.
        1 -> `DaggerISAppComponent$SelectReplacementOptionsComponent_e4f7eb02Impl$SwitchingProvider$1`() as T

        2 -> {
          val repository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
          // A separate transitioner from the one given to the options VM, built from the same
          // module.
          val transitioner = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitioner()
          val orientationCompletedRepoApi =
              iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
          val pickToLightAnalytics: PickToLightAnalyticsImpl =
              `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mpickToLightAnalyticsImpl`(iSAppComponentImpl)
          val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
          val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
          PickToLightVM(repository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics,
              orderItemsRepoApi, trueTime) as T
        }

        3 -> {
          // The banner needs the batch just as id 0 does; a null value fails here with the same
          // message.
          val batchId: BatchId = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val connectivityObserver: ConnectivityObserverImpl =
              `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mconnectivityObserverImpl`(iSAppComponentImpl)
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val transitioner = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitioner()
          // Read through the component's own app-component field, which is the same object this
          // provider holds, so it comes from the same analytics provider as analyticsApi.
          val clipboardAnalyticsApi =
              selectReplacementOptionsComponent_e4f7eb02Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val copyToClipboard = CopyToClipboardImpl(clipboardAnalyticsApi)
          val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          NetworkConnectivityBannerVM(batchId, connectivityObserver, analyticsApi, transitioner,
              copyToClipboard, batchRepoApi) as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}

/**
 * Stateless factory; each create() pairs the two callbacks with a new IdsTransformerImpl.
 */
class `DaggerISAppComponent$SelectReplacementOptionsComponent_e4f7eb02Impl$SwitchingProvider$1` :
    SelectReplacementOptionsTransformer.Factory {
  /**
   * The two callbacks are passed through in the order they are received.
   */
  override fun create(transformStartFlow: Function1<Function0<Unit>, Unit>,
      transformReplacedOrNoSubstitute: Function1<Function0<Unit>, Unit>):
      SelectReplacementOptionsTransformerImpl = SelectReplacementOptionsTransformerImpl(transformStartFlow,
      transformReplacedOrNoSubstitute, IdsTransformerImpl())
}

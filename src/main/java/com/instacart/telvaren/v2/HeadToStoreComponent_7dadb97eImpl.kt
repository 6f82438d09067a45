package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.head.to.store.ui.HeadToStoreVM
import com.instacart.shopper.head.to.store.usecase.CopyToClipboardImpl
import com.instacart.shopper.head.to.store.usecase.DownloadMapMarkerImageImpl
import com.instacart.shopper.head.to.store.usecase.GetOrientationsImpl
import com.instacart.shopper.head.to.store.usecase.GoBackImpl
import com.instacart.shopper.head.to.store.usecase.HeadToStoreAnalyticsImpl
import com.instacart.shopper.head.to.store.usecase.HeadToStoreRouletteImpl
import com.instacart.shopper.head.to.store.usecase.OnClickTransformer
import com.instacart.shopper.head.to.store.usecase.ParkingEducationConfigFactory
import com.instacart.shopper.head.to.store.usecase.ParkingEducationImpl
import com.instacart.shopper.head.to.store.usecase.RepositioningReinforcementImpl
import com.instacart.shopper.head.to.store.usecase.getwork.GetWorkWithOmegaRpc
import com.instacart.shopper.head.to.store.usecase.headtostoreoverview.RpcHeadToStoreOverviewTransformer
import com.instacart.shopper.head.to.store.usecase.startwork.StartWorkWithOmegaRpc
import com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance.CheckWarehouseLocationComplianceImpl
import com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance.RpcWarehouseLocationComplianceFactory
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementMessageUsecase
import com.instacart.shopper.store_busyness.data.StoreDemandRepoImpl
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.lfw.stores.v1.StoresServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.Unit

/**
 * Object graph for one head-to-store screen. batchId, activity and config come from
 * omegaStateTransitionerModule and must be non-null when anything that uses them is built.
 */
class HeadToStoreComponent_7dadb97eImpl(
  val iSAppComponentImpl: ISAppComponentImpl,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  /**
   * SingleCheck keeps the first factory built through id 1, so every HeadToStoreVM from this
   * component shares that one factory.
   */
  val factoryProvider: Provider<RpcHeadToStoreOverviewTransformer.Factory> =
      SingleCheck.provider(SwitchingProvider<RpcHeadToStoreOverviewTransformer.Factory>(iSAppComponentImpl,
      this, 1))

  /**
   * This provider is not wrapped in SingleCheck, so each get() builds a new HeadToStoreVM with
   * fresh use cases.
   */
  val headToStoreVMProvider: SwitchingProvider<HeadToStoreVM> =
      SwitchingProvider<HeadToStoreVM>(iSAppComponentImpl, this, 0)

  /**
   * Builds a new instance, with its own OmegaStateTransitioner, on every call. It throws
   * NullPointerException with the given message if the module's batchId is null.
   */
  fun getWorkWithOmegaRpc(): GetWorkWithOmegaRpc = GetWorkWithOmegaRpc(Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"), omegaStateTransitioner(),
      this.iSAppComponentImpl.batchSettingsDaoImpl(), Preconditions.checkNotNullFromProvides(Schedulers.io()),
      this.iSAppComponentImpl.preferenceBackedShopperConfig(),
      IdsTransformerImpl())

  /**
   * Nothing is cached here, so each call returns a separate instance and the VM and its use cases
   * each hold their own analytics object.
   */
  fun headToStoreAnalyticsImpl(): HeadToStoreAnalyticsImpl =
      HeadToStoreAnalyticsImpl(Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"),
      this.iSAppComponentImpl.iSBatchDiagnosticsImplProvider.get(),
      this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)

  /**
   * screen may be null and is wrapped in ISOptional. activity, batchId and config are checked and
   * throw NullPointerException when null.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner =
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
      "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config,
      "Cannot return null from a non-@Nullable @Provides method"),
      this.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  // id 0 builds the HeadToStoreVM, id 1 the RpcHeadToStoreOverviewTransformer.Factory
  class SwitchingProvider<T>(
    val iSAppComponentImpl: ISAppComponentImpl,
    val headToStoreComponent_7dadb97eImpl: HeadToStoreComponent_7dadb97eImpl,
    val id: Int,
  ) : Provider<T> {
    // The cast to T is unchecked, so pairing an id with the wrong T fails only where the caller
    // uses the result.
    override fun `get`(): T {
      // Any id other than 0 or 1 throws AssertionError carrying that id.
      return when (id) {
        // getWorkWithOmegaRpc() is called twice, so the VM and StartWorkWithOmegaRpc each hold a
        // separate GetWorkWithOmegaRpc and transitioner. The analytics instances are likewise
        // separate.
        0 -> HeadToStoreVM(headToStoreComponent_7dadb97eImpl.factoryProvider.get(), headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl(),
            DownloadMapMarkerImageImpl(iSAppComponentImpl.context()), CopyToClipboardImpl(iSAppComponentImpl.context()),
            ParkingEducationImpl(Preconditions.checkNotNull(headToStoreComponent_7dadb97eImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
            this.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi, Preconditions.checkNotNullFromProvides(Schedulers.io()),
            ParkingEducationConfigFactory()),
            RepositioningReinforcementImpl(RepositioningReinforcementMessageUsecase(StoreDemandRepoImpl(this.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(StoresServiceApi::class.java, emptyMap()),
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()),
            this.iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
            Preconditions.checkNotNullFromProvides(Schedulers.io())),
            headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl()),
            GetOrientationsImpl(this.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as OrientationCompletedApi),
            headToStoreComponent_7dadb97eImpl.getWorkWithOmegaRpc(),
            StartWorkWithOmegaRpc(headToStoreComponent_7dadb97eImpl.getWorkWithOmegaRpc(), this.iSAppComponentImpl.omegaEngineImplProvider.get(),
            this.iSAppComponentImpl.omegaTargetRouteResolverImpl(), this.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            NotificationApiImpl(this.iSAppComponentImpl.context()),
            headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl(),
            this.iSAppComponentImpl.jobQueueDelegateProvider.get(),
            Preconditions.checkNotNullFromProvides(Schedulers.io()),
            CheckWarehouseLocationComplianceImpl(this.iSAppComponentImpl.modernLocationApiInterfaceProvider.get(),
            headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl(), RpcWarehouseLocationComplianceFactory()),
            this.iSAppComponentImpl.preventLocationOffFstValidatorImpl(),
            HeadToStoreRouletteImpl(TaskPlatformRouletteImpl(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))),
            GoBackImpl(headToStoreComponent_7dadb97eImpl.omegaStateTransitioner()), this.iSAppComponentImpl.resources(),
            OnClickTransformer(), this.iSAppComponentImpl.iSTrueTimeImpl()) as T
        // The location interface is fetched on each create() call, not once when this factory is
        // made.
        1 -> object : RpcHeadToStoreOverviewTransformer.Factory {
          override fun create(work: Work,
              onEvent: (HeadToStoreEvent) -> Unit): RpcHeadToStoreOverviewTransformer =
              RpcHeadToStoreOverviewTransformer(work, onEvent,
              iSAppComponentImpl.modernLocationApiInterfaceProvider.get())
        } as T
        else -> throw AssertionError(id)
      }
    }
  }
}

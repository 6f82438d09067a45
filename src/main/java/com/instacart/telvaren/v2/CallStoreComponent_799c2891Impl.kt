package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreDataTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreProtoImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreStateTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreVM
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.LoadCallStoreDataImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Subcomponent for the call-store screen. Its transitioner builder is public, so code outside this
 * class can call it.
 */
class `DaggerISAppComponent$CallStoreComponent_799c2891Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  @JvmField
  val callStoreVMProvider: SwitchingProvider<CallStoreVM> = SwitchingProvider(this)

  /**
   * Each call builds a new transitioner. Throws NullPointerException if the module's activity,
   * batchId or config is null; a null screen is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val activity: ComponentActivity = Preconditions.checkNotNull(
        omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(
        omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
        omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  class SwitchingProvider<T>(
    @JvmField val callStoreComponent_799c2891Impl: `DaggerISAppComponent$CallStoreComponent_799c2891Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // Two separate calls, so the VM and LoadCallStoreDataImpl each hold a distinct transitioner
      // instance.
      val transitioner = callStoreComponent_799c2891Impl.omegaStateTransitioner()
      val transitioner1 = callStoreComponent_799c2891Impl.omegaStateTransitioner()
      val impl = IdsTransformerImpl()
      val transformer = CallStoreDataTransformer(impl)
      val impl1 = LoadCallStoreDataImpl(transitioner1, transformer)
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      // A new CallStoreServiceApi is created from the shared RPC client, with an empty map, on
      // every get().
      val api: CallStoreServiceApi = callStoreComponent_799c2891Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
          .create(CallStoreServiceApi::class.java, emptyMap())
      // batchId must be non-null here too. It goes to CallStoreProtoImpl along with the IO
      // dispatcher and the api.
      val batchId: BatchId = Preconditions.checkNotNull(
          callStoreComponent_799c2891Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val impl2 = CallStoreProtoImpl(dispatcher, api, batchId)
      val transformer1 = CallStoreStateTransformer()
      // This VM gets the RxJava computation scheduler, not io. checkNotNullFromProvides throws if
      // it is null.
      val scheduler: Scheduler = Schedulers.computation()
      Preconditions.checkNotNullFromProvides(scheduler)
      return CallStoreVM(transitioner, impl1, impl2, transformer1, scheduler) as T
    }
  }
}

package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.LoadScreenImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsActivity
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsDataTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsLegacyScreenDetailsTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsRouletteImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsState
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsStateTransformer
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsStateTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsVM

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.AddStagingLocationsScreenDetailsServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * deliveryId, batchId and separateHotItems are nullable here but are unwrapped with !! in get().
 * They must be non-null by the time the view model or a transformer is built. The activity
 * argument is not kept.
 */
class `DaggerISAppComponent$StagingAddBagLocationsComponent_c765180eImpl` constructor(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val deliveryId: Long?,
  @JvmField val batchId: Long?,
  @JvmField val separateHotItems: Boolean?,
  @Suppress("UNUSED_PARAMETER") activity: StagingAddBagLocationsActivity
) {
  /**
   * SingleCheck keeps the first factory built, so every view model from this component shares one
   * factory.
   */
  @JvmField val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(
      iSAppComponentImpl, this, 1))

  /**
   * Not wrapped in SingleCheck, so each get() builds a new view model.
   */
  @JvmField val stagingAddBagLocationsVMProvider: SwitchingProvider<StagingAddBagLocationsVM> =
      SwitchingProvider(iSAppComponentImpl, this, 0)

  // id 0 builds the view model, id 1 the state transformer factory
  class SwitchingProvider<T> constructor(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val stagingAddBagLocationsComponent_c765180eImpl:
        `DaggerISAppComponent$StagingAddBagLocationsComponent_c765180eImpl`,
    @JvmField val id: Int
  ) : Provider<T> {
    // Ids other than 0 and 1 throw AssertionError.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = when (id) {
      // Each !! throws NullPointerException if that component field is null.
      0 -> StagingAddBagLocationsVM(stagingAddBagLocationsComponent_c765180eImpl.deliveryId!!,
          stagingAddBagLocationsComponent_c765180eImpl.batchId!!,
          stagingAddBagLocationsComponent_c765180eImpl.separateHotItems!!,
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          StagingAddBagLocationsLegacyScreenDetailsTransformerImpl(),
          StagingAddBagLocationsRouletteImpl(
          iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
          LoadScreenImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          Preconditions.checkNotNullFromProvides(Schedulers.computation()),
          stagingAddBagLocationsComponent_c765180eImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(AddStagingLocationsScreenDetailsServiceApi::class.java,
          emptyMap()), StagingAddBagLocationsDataTransformerImpl()),
          stagingAddBagLocationsComponent_c765180eImpl.factoryProvider.get() as
          StagingAddBagLocationsStateTransformer.Factory)
          as T
      // The factory keeps only the component. deliveryId is read again on each create() call, so a
      // null deliveryId fails there, not when the factory is built.
      1 -> object : StagingAddBagLocationsStateTransformer.Factory {
        // Each call returns a new transformer with its own navigator and ids transformer.
        public override fun create(reduceState: (StagingAddBagLocationsState) ->
            StagingAddBagLocationsState): StagingAddBagLocationsStateTransformerImpl =
            StagingAddBagLocationsStateTransformerImpl(reduceState,
            stagingAddBagLocationsComponent_c765180eImpl.deliveryId!!,
            BagStagingNavigatorImpl(),
            IdsTransformerImpl())
      } as T
      else -> throw AssertionError(id)
    }
  }
}

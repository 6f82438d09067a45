package com.instacart.shopper.head.to.store.usecase.getwork

import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.dao.setting.BatchSettingsDao
import com.instacart.shopper.dao.setting.BatchSettingsDaoImpl
import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables

class GetWorkWithOmegaRpc(
  val batchId: BatchId,
  val omega: OmegaStateTransitioner,
  val batchSettingsDao: BatchSettingsDaoImpl,
  val ioScheduler: Scheduler,
  val configs: PreferenceBackedShopperConfig,
  val idsTransformer: IdsTransformerImpl,
) {

  /**
   * Emits nothing until both sources have emitted once, so no value appears before a response with
   * driving details arrives. A null stored client setting falls back to a default
   * BatchClientSettings. distinctUntilChanged drops a result equal to the previous one.
   */
  fun work() =
    Observables.combineLatest(
      // Only responses that carry driving details are passed on
      omega.stateRpcData(GetScreenDetailsResponse::class, false).filter { it.driving != null },
      batchSettingsDao.forId(batchId.value)
        .observe(BatchSettingsDao.CLIENT_SETTINGS)
        .map { it.value ?: BatchClientSettings() },
    ) { state, settings ->
      BatchWorkInfo(
        settings = settings,
        state = DeliveryStateMapper(
          useV2Api = true,
          response = state,
          featureReviews = configs.canUseDeliveryReview,
          idsTransformer = idsTransformer,
        ).state
      )
    }.distinctUntilChanged()
      .subscribeOn(ioScheduler)
}

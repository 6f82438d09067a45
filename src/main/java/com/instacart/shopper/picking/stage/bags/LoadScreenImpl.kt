package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Used as outer for classId 0 of LoadScreenImplInvokeFunction, which casts to this type.
 */
class LoadScreenImpl(
  val omega: OmegaStateTransitioner,
  val dataTransformer: PickingStageBagsDataTransformerImpl
) {
  /**
   * Each staging screen response from the omega state is validated and mapped into a service
   * model by LoadScreenImplInvokeFunction.
   */
  internal operator fun invoke(): Observable<PickingStageBagsServiceModel> =
    omega.stateRpcData(GetScreenDetailsResponse::class, false)
      .map { LoadScreenImplInvokeFunction(this, 0).apply(it) as PickingStageBagsServiceModel }
}

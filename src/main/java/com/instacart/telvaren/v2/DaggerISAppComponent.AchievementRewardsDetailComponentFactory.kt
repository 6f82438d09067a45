package com.instacart.telvaren.v2

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class `DaggerISAppComponent$AchievementRewardsDetailComponentFactory`(
  @JvmField val iSAppComponentImpl: Any
) : Function<ISOrderItemReplacementsPayload, Single<ISResultData>> {
  /**
   * The payload is ignored. The cast runs inside apply, so a wrong type throws before any Single
   * exists.
   */
  override fun apply(value: ISOrderItemReplacementsPayload): Single<ISResultData> =
      Single.just(iSAppComponentImpl as ISResultData)

}

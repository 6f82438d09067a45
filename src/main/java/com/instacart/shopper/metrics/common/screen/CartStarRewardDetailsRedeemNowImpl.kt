/*
 * Sends a redeem-now request for one reward and tier on the IO dispatcher and turns the reply into
 * a RedeemNowResponse holding the reload flag and an optional toast.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import instacart.fulfillment.public_apis.cart_star.v1.CartStarRewardDetailsServiceApi
import instacart.fulfillment.public_apis.cart_star.v1.RedeemNowRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CartStarRewardDetailsRedeemNowImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceApi: CartStarRewardDetailsServiceApi,
  private val idsTransformer: IdsTransformerImpl,
) {
  suspend operator fun invoke(
    rewardId: String,
    tier: String,
  ): RedeemNowResponse = withContext(ioDispatcher) {
    val response = serviceApi.RedeemNow(RedeemNowRequest(rewardId, tier))

    RedeemNowResponse(
      response.should_reload,
      response.toast?.let {
        // A toast is built only when the reply has one, and its icon stays null unless both the
        // toast icon and its nested icon are set, in which case it maps through
        // IconTransformerImpl.internalIconSlot.
        ToastEffectSpec(
          message = it.text.toTextSpec(),
          icon = it.icon?.icon?.let { IconTransformerImpl.internalIconSlot(it) }
        )
      }
    )
  }
}

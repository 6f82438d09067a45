package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCartStarRewardsDetailViewAppearV1 : BaseEvent() {
  public override val eventId: String = "fulfillment.cart_star_rewards_detail.view_appear.v1"

  // Always sent without a reward id and as non-modal.
  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCartStarRewardsDetailViewAppearV1(
    null,
    false,
    )

  /**
   * Mirrors the fixed values toProtobuf sends, so keep the two in step.
   */
  public override fun toString(): String = "EventCartStarRewardsDetailViewAppearV1(rewardId=null, isModal=false)"

  /**
   * Every instance equals every other, since the event has no fields.
   */
  public override fun equals(other: Any?): Boolean = other is EventCartStarRewardsDetailViewAppearV1

  // Every instance shares one hash code, matching equals.
  public override fun hashCode(): Int = eventId.hashCode()
}

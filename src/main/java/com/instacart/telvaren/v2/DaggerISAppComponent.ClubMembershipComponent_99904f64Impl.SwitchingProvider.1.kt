package com.instacart.telvaren.v2

import com.instacart.shopper.club.membership.usecases.ClubMembershipTransformer
import com.instacart.shopper.club.membership.usecases.ClubMembershipTransformerImpl

class `DaggerISAppComponent$ClubMembershipComponent_99904f64Impl$SwitchingProvider$1` : ClubMembershipTransformer.Factory {
  /**
   * Each call returns a new transformer bound to the given callback. Nothing is cached.
   */
  public override fun create(function: Function1<Any?, Unit>): ClubMembershipTransformerImpl = ClubMembershipTransformerImpl(function)
}

package com.instacart.shopper.club.membership.usecases

import com.instacart.shopper.club.membership.models.ClubMembershipEvent

interface ClubMembershipTransformer {

  interface Factory {
    /**
     * The callback receives events the built screen raises, such as Done.
     */
    fun create(
      events: (ClubMembershipEvent) -> Unit
    ): ClubMembershipTransformerImpl
  }
}

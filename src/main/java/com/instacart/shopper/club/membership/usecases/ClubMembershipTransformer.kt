/*
 * Contract for turning MembershipScreenData into a ClubMembership screen model; the factory builds
 * the implementation around a callback that receives ClubMembershipEvent values.
 */
package com.instacart.shopper.club.membership.usecases

import com.instacart.shopper.club.membership.models.ClubMembership
import com.instacart.shopper.club.membership.models.ClubMembershipEvent
import com.instacart.shopper.club.membership.models.MembershipScreenData

interface ClubMembershipTransformer {

  fun timestamp(): ClubMembership.Timestamp

  fun transform(data: MembershipScreenData): ClubMembership

  interface Factory {
    fun create(
      events: (ClubMembershipEvent) -> Unit
    ): ClubMembershipTransformerImpl
  }
}

/*
 * Plain holder that pairs a ClubMembershipData with a ShopperData and has no behavior of its own.
 */
package com.instacart.shopper.club.membership.usecases

import com.instacart.shopper.club.membership.models.ClubMembershipData
import com.instacart.shopper.club.membership.models.ShopperData

class GetClubMembershipDataImpl constructor(
  val clubMembershipData: ClubMembershipData,
  val shopperData: ShopperData,
)

package com.instacart.shopper.club.membership.models

/**
 * Equality still compares both properties, so the overridden hash stays consistent with it.
 */
data class MembershipScreenData(val clubMembershipData: ClubMembershipData, val shopperData: ShopperData) {

    // Hash and string forms list the shopper data first.
    override fun hashCode(): Int = shopperData.hashCode() * 31 + clubMembershipData.hashCode()

    override fun toString(): String =
        "MembershipScreenData(shopperData=$shopperData, clubMembershipData=$clubMembershipData)"
}

/*
 * Referral history screen state; the defaults mean not loading, with no error, bonus or referrals.
 */
package com.instacart.shopper.referrals

data class ReferralHistoryVS(
  val isLoading: Boolean = false,
  val error: Throwable? = null,
  val bonusAmount: String? = null,
  val referrals: List<ReferralsHistorySection> = emptyList()
)

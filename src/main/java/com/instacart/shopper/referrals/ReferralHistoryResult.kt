/*
 * Outcomes of the referral history logic: either a one-off help effect, or a bonus amount together
 * with sectioned referrals.
 */
package com.instacart.shopper.referrals

sealed class ReferralHistoryResult {
  data class EffectResult(val effect: ReferralHistoryVE.OpenHelpEffect) : ReferralHistoryResult()
  data class ShowReferrals(
    val bonusAmount: String,
    val referrals: ArrayList<ReferralsHistorySection>
  ) : ReferralHistoryResult()
}

/*
 * Each subtype carries the payload for one referral outcome: a loaded driver plus whether
 * referrals exist, a copied code, invite share text, or a wrapped ReferralVE effect.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.data.driver.ISDriver

sealed class ReferralResult {
  data class ScreenLoadResult(
      val driver: ISDriver,
      val hasReferrals: Boolean
  ) : ReferralResult()

  data class CopyCodeResult(val referralCode: String) : ReferralResult()

  data class SendInvitesClickedResult(val shareText: String) : ReferralResult()

  data class EffectResult(val effect: ReferralVE) : ReferralResult()
}

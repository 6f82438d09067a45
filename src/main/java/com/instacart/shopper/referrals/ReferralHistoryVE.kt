/*
 * One-off effects for the referral history screen; its single effect opens the referrals help
 * center screen.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

sealed class ReferralHistoryVE {
  data class OpenHelpEffect(
    val screen: ISHelpCenterScreen.Referrals = ISHelpCenterScreen.Referrals
  ) : ReferralHistoryVE()
}

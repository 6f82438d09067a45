/*
 * Lists the one-off effects the referral feature can emit: sharing text, copying a code, opening a
 * help article or the help center, or going to referral history.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

sealed class ReferralVE {
  data class OpenShareIntent(val shareText: String) : ReferralVE()

  data class CopyCodeEffect(val referralCode: String) : ReferralVE()

  data class OpenHelpArticleEffect(val articleUrl: String) : ReferralVE()

  data object NavigateToReferralHistory : ReferralVE()

  data class OpenHelpCenterEffect(
      val screen: ISHelpCenterScreen.Referrals = ISHelpCenterScreen.Referrals
  ) : ReferralVE()
}

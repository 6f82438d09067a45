/*
 * Sealed set of referrals screen events, so a when over them can be exhaustive.
 */
package com.instacart.shopper.referrals

sealed class ReferralEvent {
  data object ScreenLoad : ReferralEvent()
  data object HelpCenterClicked : ReferralEvent()
  data object CopyCodeClicked : ReferralEvent()
  data object ShareInvitesClicked : ReferralEvent()
  /**
   * Built with no argument, this event carries a fixed help article link.
   */
  data class HelpArticleClicked(val articleUrl: String = "telvaren://help/article/59") : ReferralEvent()
  data object SeeHistoryClicked : ReferralEvent()
}

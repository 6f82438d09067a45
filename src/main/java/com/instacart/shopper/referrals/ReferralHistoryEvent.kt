/*
 * Events the referral history screen sends: its first load, and a request for help.
 */
package com.instacart.shopper.referrals

sealed class ReferralHistoryEvent {
  data object ScreenLoad : ReferralHistoryEvent()
  data object OpenHelp : ReferralHistoryEvent()
}

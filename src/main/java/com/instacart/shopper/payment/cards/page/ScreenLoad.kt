/*
 * Cards page event holding an onboarding flag and a TapAndPayHelper; equality also depends on the
 * helper.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.shopper.payment.cards.TapAndPayHelper

data class ScreenLoad(val isOnboarding: Boolean, val tapAndPayHelper: TapAndPayHelper) : CardsPageEvent()

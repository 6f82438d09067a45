package com.instacart.shopper.referrals

import com.instacart.shopper.checkout.intro.CheckoutIntroRouletteImpl

interface ReferralsComponent {

    interface Parent {
        /**
         * The returned object's client must be the ISAppComponentImpl that
         * ReferralsActivity.inject casts it to.
         */
        fun referralsComponent(): CheckoutIntroRouletteImpl
    }
}

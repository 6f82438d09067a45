package com.instacart.shopper.referrals

interface ReferralsComponent {

    /**
     * The app component that ReferralsActivity.inject casts this to and builds its view models from.
     */
    val client: Any

    fun inject(activity: ReferralsHistoryActivity)

    interface Parent {
        fun referralsComponent(): ReferralsComponent
    }
}

/*
 * Dagger subcomponent that injects EarningsWeekActivity; parent components implement Parent to
 * hand out the Factory that builds it.
 */
package com.instacart.shopper.earnings.week

import dagger.Subcomponent

@Subcomponent
interface EarningsWeekComponent {
    fun inject(activity: EarningsWeekActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(): EarningsWeekComponent
    }
    interface Parent {
        fun earningsWeekComponent(): Factory
    }
}

/*
 * Dagger subcomponent that injects WeeklyAdjustmentActivity; a parent component exposes its
 * factory, which the activity uses to build it.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import dagger.Subcomponent

@Subcomponent
interface WeeklyAdjustmentComponent {

    fun inject(activity: WeeklyAdjustmentActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(): WeeklyAdjustmentComponent
    }

    interface Parent {
        fun weeklyAdjustmentComponent(): WeeklyAdjustmentComponent.Factory
    }
}

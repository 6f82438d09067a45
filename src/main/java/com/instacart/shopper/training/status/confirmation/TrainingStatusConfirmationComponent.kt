/*
 * A Dagger subcomponent that injects the confirmation activity. Any parent that exposes its
 * Factory lets the activity build it.
 */
package com.instacart.shopper.training.status.confirmation

import dagger.Subcomponent

@Subcomponent
interface TrainingStatusConfirmationComponent {
    fun inject(activity: TrainingStatusConfirmationActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(): TrainingStatusConfirmationComponent
    }

    interface Parent {
        fun trainingStatusConfirmationComponent(): Factory
    }
}

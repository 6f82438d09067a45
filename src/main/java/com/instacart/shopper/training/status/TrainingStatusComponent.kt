/*
 * Dagger subcomponent that binds the screen's TrainingStatusType when created and injects the
 * activity. A parent component exposes its factory through Parent.
 */
package com.instacart.shopper.training.status

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface TrainingStatusComponent {

    fun inject(target: TrainingStatusActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance trainingStatusType: TrainingStatusType): TrainingStatusComponent
    }

    interface Parent {
        fun trainingStatusComponent(): Factory
    }
}

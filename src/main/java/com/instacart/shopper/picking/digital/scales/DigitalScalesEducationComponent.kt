/*
 * Dagger subcomponent that injects the education activity; its factory binds the batch id as a
 * Long named batch_id for any dependency that asks for it.
 */
package com.instacart.shopper.picking.digital.scales

import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface DigitalScalesEducationComponent {
    fun inject(activity: DigitalScalesEducationActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance @Named("batch_id") batchId: Long): DigitalScalesEducationComponent
    }

    /**
     * Implemented by the activity's parent component so inject can reach the factory.
     */
    interface Parent {
        fun digitalScalesEducationComponent(): Factory
    }
}

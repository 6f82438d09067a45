/*
 * A Dagger subcomponent for the modality picker. A parent component exposes its Factory, which
 * puts the activity's view binding and the Activity into the graph before it injects
 * ModalityPickerActivity.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import android.app.Activity
import com.instacart.shopper.onboarding.vehicle.modality.impl.databinding.ActivityModalityPickerBinding
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface ModalityPickerComponent {

    fun inject(activity: ModalityPickerActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance binding: ActivityModalityPickerBinding,
            @BindsInstance activity: Activity,
        ): ModalityPickerComponent
    }

    interface Parent {
        fun modalityPickerComponent(): Factory
    }
}

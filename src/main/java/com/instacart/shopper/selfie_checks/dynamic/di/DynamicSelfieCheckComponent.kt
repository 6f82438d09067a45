/*
 * Declares a Dagger subcomponent scoped to one dynamic selfie check screen. A parent exposes its
 * factory, and the factory binds the check result and the activity before the activity injects
 * itself.
 */
package com.instacart.shopper.selfie_checks.dynamic.di

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import com.instacart.shopper.selfie_checks.dynamic.ui.DynamicSelfieCheckActivity
import dagger.BindsInstance
import dagger.Subcomponent

@DynamicSelfieCheckScope
@ISAppMergeComponent(
    modules = [
        DynamicSelfieCheckIntentModule::class
    ]
)
interface DynamicSelfieCheckComponent {
    fun inject(target: DynamicSelfieCheckActivity)

    interface Parent {
        fun dynamicSelfieCheckComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
         /**
          * Both bound instances can be injected anywhere in this component's graph.
          */
         fun create(
            @BindsInstance result: DynamicSelfieCheckResult,
            @BindsInstance activity: DynamicSelfieCheckActivity
        ): DynamicSelfieCheckComponent
    }
}

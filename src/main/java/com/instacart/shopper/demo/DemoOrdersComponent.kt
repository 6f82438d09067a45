/*
 * Dagger subcomponent that injects DemoOrdersActivity; a parent exposes its factory, which builds
 * it from a DemoOrdersModule.
 */
package com.instacart.shopper.demo

import dagger.Subcomponent

@Subcomponent(modules = [DemoOrdersModule::class])
interface DemoOrdersComponent {
    fun inject(activity: DemoOrdersActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(module: DemoOrdersModule): DemoOrdersComponent
    }

    interface Parent {
        fun demoOrdersComponent(): Factory
    }
}

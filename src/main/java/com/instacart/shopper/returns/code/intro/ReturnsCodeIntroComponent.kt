/*
 * Dagger subcomponent that injects ReturnsCodeIntroActivity; a parent component exposes its
 * factory, which takes the CheckoutCodeServicModule instance to use.
 */
package com.instacart.shopper.returns.code.intro

import dagger.Subcomponent

@Subcomponent(modules = [CheckoutCodeServicModule::class])
interface ReturnsCodeIntroComponent {

    fun inject(activity: ReturnsCodeIntroActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(module: CheckoutCodeServicModule): ReturnsCodeIntroComponent
    }

    interface Parent {
        fun returnsCodeIntroComponent(): Factory
    }
}

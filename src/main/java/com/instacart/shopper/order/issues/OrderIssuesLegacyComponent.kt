/*
 * Dagger subcomponent that injects OrderIssuesActivity using NetworkChildScope bindings. Parent
 * lets the app component supply the factory, whose create call must receive the activity before
 * inject runs.
 */
package com.instacart.shopper.order.issues

import dagger.BindsInstance
import com.instacart.telvaren.v2.DaggerISAppComponent
import dagger.Subcomponent

/**
 * Built per OrderIssuesActivity. The Factory binds that activity instance into this graph.
 */
@Subcomponent(modules = [NetworkChildScope::class])
@DeprecatedPostScreenMigration
interface OrderIssuesLegacyComponent {
    fun inject(activity: OrderIssuesActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance activity: OrderIssuesActivity): OrderIssuesLegacyComponent
    }

    interface Parent {
        fun orderIssuesLegacyComponent(): DaggerISAppComponent.OrderIssuesLegacyComponent_97b94a14Factory
    }
}

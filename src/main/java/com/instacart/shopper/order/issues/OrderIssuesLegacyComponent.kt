package com.instacart.shopper.order.issues

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Built per OrderIssuesLegacyActivity. The Factory binds that activity instance into this graph.
 */
@Subcomponent(modules = [NetworkChildScope::class])
@DeprecatedPostScreenMigration
interface OrderIssuesLegacyComponent {
    fun inject(activity: OrderIssuesLegacyActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance activity: OrderIssuesLegacyActivity): OrderIssuesLegacyComponent
    }

    /**
     * Implemented by the enclosing component so it can hand out the Factory.
     */
    interface Parent {
        fun orderIssuesLegacyComponent(): OrderIssuesLegacyComponent.Factory
    }
}

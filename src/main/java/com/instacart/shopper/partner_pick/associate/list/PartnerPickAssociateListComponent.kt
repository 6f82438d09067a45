/*
 * Dagger component created once per associate-list screen to supply its view-model factory. The
 * factory binds the optional list of ranked associates taken from the intent. It also takes a
 * `Parent` dependency that provides the partner-pick repository and analytics implementations.
 */
package com.instacart.shopper.partner_pick.associate.list

import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl
import com.instacart.shopper.partner_pick.PartnerPickRepoImpl
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsShopperOverview
import com.telvaren.mvi.ISViewModelFactory
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [PartnerPickAssociateListComponent.Parent::class])
internal interface PartnerPickAssociateListComponent {

    val viewModelFactory: ISViewModelFactory<PartnerPickAssociateListVM>

    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance rankedAssociatesDefault: List<PartnerPickMetricsShopperOverview>?,
            parent: Parent,
        ): PartnerPickAssociateListComponent
    }

    /**
     * Supplied by the hosting activity component. It exposes only the repository and analytics
     * objects this graph needs.
     */
    interface Parent {
        fun partnerPickRepo(): PartnerPickRepoImpl
        fun partnerPickAnalytics(): PartnerPickAnalyticsImpl
    }
}

/*
 * Implements each analytics call by sending one AnalyticsEvent to the injected AnalyticsApi, with
 * a fixed screen-scoped name and an action string. Most events carry no properties; the associate
 * view attaches its id, and the time-filter event takes its name from the caller and its
 * properties from the shared companion map.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class PartnerPickAnalyticsImpl(
    internal val analytics: AnalyticsApi
) : PartnerPickAnalytics {
    override fun trackGeneratePin() {
        analytics.track(AnalyticsEvent("partner_pick.manager_edit_associate", "generate_pin"))
    }

    override fun trackRemoveShopper() {
        analytics.track(AnalyticsEvent("partner_pick.manager_edit_associate", "remove_shopper"))
    }

    override fun trackAddAssociateClick() {
        analytics.track(AnalyticsEvent("partner_pick.manager_all_associates", "add_new_shopper_click"))
    }

    override fun trackEditAssociateClick() {
        analytics.track(AnalyticsEvent("partner_pick.manager_all_associates", "edit_shopper_click"))
    }

    override fun trackSavedNewShopperClick() {
        analytics.track(AnalyticsEvent("partner_pick.manager_edit_associate", "saved_new_shopper_click"))
    }

    override fun trackSavedExistingShopperClick() {
        analytics.track(AnalyticsEvent("partner_pick.manager_edit_associate", "saved_existing_shopper_click"))
    }

    override fun trackAssociateSearch() {
        analytics.track(AnalyticsEvent("partner_pick.manager_all_associates", "search"))
    }

    override fun trackViewAllAssociatesClick() {
        analytics.track(AnalyticsEvent("partner_pick.manager_store_performance", "view_all_associates_click"))
    }

    override fun trackAssociatePerformanceClick() {
        analytics.track(AnalyticsEvent("partner_pick.manager_all_associates", "associate_performance_click"))
    }

    /**
     * The id travels as the only property, so associate 42 sends associate_id = 42.
     */
    override fun trackViewAssociateClick(associateId: Long) {
        analytics.track(
            AnalyticsEvent(
                "partner_pick.manager_store_performance",
                "view_associate_click",
                mapOf("associate_id" to associateId)
            )
        )
    }

    /**
     * Unlike the others, the caller supplies the whole event name and the properties come from
     * PartnerPickAnalytics.properties, so that map must be set before this call or the event goes
     * out with whatever it last held, empty by default.
     */
    override fun trackTimeFilterSelect(name: String) {
        analytics.track(
            AnalyticsEvent(name, properties = PartnerPickAnalytics.properties)
        )
    }
}

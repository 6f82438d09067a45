/*
 * Wraps the event's help center screen in a help center route and returns it as the click result.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.functions.Function

internal object HelpCenterClickMapper : Function<TopNavEvent.HelpCenterClick, TopNavResult.HelpCenterClick> {
    override fun apply(t: TopNavEvent.HelpCenterClick): TopNavResult.HelpCenterClick {
        return TopNavResult.HelpCenterClick(Route.HelpCenter.Screen(t.helpCenterScreen))
    }
}

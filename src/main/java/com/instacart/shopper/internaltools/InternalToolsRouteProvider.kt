package com.instacart.shopper.internaltools

import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

/**
 * Registers only one deep link entry, the responses proxy path, and adds no other routes.
 */
class InternalToolsRouteProvider : FeatureRouteProvider {
    // The responses proxy deep link is accepted for any parameters
    override val entrySwitches: List<DeepLinkEntrySwitch> get() = listOf(
        DeepLinkEntrySwitch("internal_tools/responses_proxy", null, { _: Map<String, String> ->
            true
        })
    )
}

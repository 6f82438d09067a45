/*
 * Combines the given DeepLinkDispatch registries into one BaseDeepLinkDelegate. It also flattens
 * every provider's entry switches, in provider order, into a list that is built lazily on first
 * access.
 */
package com.instacart.shopper.navigation

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.airbnb.deeplinkdispatch.BaseRegistry

class DeeplinkDelegate(
    internal val registries: Collection<BaseRegistry>,
    featureRouteProviders: Collection<FeatureRouteProvider>,
) {

    internal val delegate = BaseDeepLinkDelegate(
        registries = registries.toList()
    )

    internal val switches by lazy {
        buildList { featureRouteProviders.forEach { addAll(it.entrySwitches) } }
    }

}

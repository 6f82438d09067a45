/*
 * Outputs of event processing. Load and search results carry (group, enabled) pairs for state,
 * EffectResult carries navigation, and NoOpResult leaves state unchanged.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.response_proxy.ResponseProxyGroup

sealed class ResponsesProxyResult {
    data class EffectResult(
        val effect: ResponsesProxyEffect.RouteEffect
    ) : ResponsesProxyResult()

    data class ScreenLoadResult(
        val proxyResponses: List<Pair<ResponseProxyGroup, Boolean>>
    ) : ResponsesProxyResult()

    data class SearchQueryResult(
        val filteredResponses: List<Pair<ResponseProxyGroup, Boolean>>
    ) : ResponsesProxyResult()

    object NoOpResult : ResponsesProxyResult()
}

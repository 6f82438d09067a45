/*
 * Screen state: a loading flag, the last error, and the displayed (group, enabled) pairs, which a
 * search replaces.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.response_proxy.ResponseProxyGroup

data class ResponsesProxyState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val proxyResponses: List<Pair<ResponseProxyGroup, Boolean>> = emptyList()
)

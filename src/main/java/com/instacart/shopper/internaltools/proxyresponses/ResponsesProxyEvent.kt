/*
 * Inputs to the view model: toggling mocking for a response group, typing a search query, and the
 * screen loading.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.response_proxy.ResponseProxyGroup

sealed class ResponsesProxyEvent {
    data class ToggleResponseMockingEvent(
        val response: ResponseProxyGroup,
        val enabled: Boolean
    ) : ResponsesProxyEvent()
    data class SearchQueryEvent(val query: String) : ResponsesProxyEvent()
    object ScreenLoadEvent : ResponsesProxyEvent()
}

/*
 * Declares a store of proxy response groups, each paired with an enabled flag, which can be listed
 * whole or by query, added, removed or enabled by id.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.response_proxy.ResponseProxyGroup

interface ResponsesProxyCollection {
    fun getFilteredDisplayResponses(query: String): List<Pair<ResponseProxyGroup, Boolean>>
    val displayResponses: List<Pair<ResponseProxyGroup, Boolean>>

    fun addResponseGroup(responseGroup: ResponseProxyGroup)
    fun removeResponseGroup(responseGroup: ResponseProxyGroup)
    fun enableResponseGroupsById(ids: List<String>)
}

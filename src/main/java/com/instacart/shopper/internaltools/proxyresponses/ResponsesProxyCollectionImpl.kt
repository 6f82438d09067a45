/*
 * Keeps an in-memory list of enabled response groups and pairs it with the store's full list to
 * produce (group, enabled) entries for display. The store is read again on every call, so output
 * follows its current contents, and a null list reads as empty. Sorting by the flag in descending
 * order puts enabled groups first. Because sortedByDescending is stable, store order is kept
 * within each half.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.response_proxy.ResponseProxyGroup

class ResponsesProxyCollectionImpl(
    private val responsesStore: DefaultProxyStore
) : ResponsesProxyCollection {

    /**
     * Enabled groups, matched by equals. add does not check for duplicates, so
     * enableResponseGroupsById skips groups already present.
     */
    private val responseGroups = mutableListOf<ResponseProxyGroup>()
    override val displayResponses: List<Pair<ResponseProxyGroup, Boolean>>
        get() {
            val allResponses = (responsesStore.allResponses as List<ResponseProxyGroup>?).orEmpty()
            return allResponses
                .map { responseGroup -> responseGroup to responseGroups.contains(responseGroup) }
                .sortedByDescending { it.second }
        }

    // Matches labels ignoring whitespace and case; enabled groups come first
    override fun getFilteredDisplayResponses(searchQuery: String): List<Pair<ResponseProxyGroup, Boolean>> =
        (responsesStore.allResponses as List<ResponseProxyGroup>?).orEmpty()
            .filter {
                // Example: label "Order Batch" becomes "orderbatch", and query "Der B" becomes
                // "derb", which matches. An empty or all-whitespace query matches every group.
                it.label.filter { c -> !c.isWhitespace() }.lowercase()
                    .contains(searchQuery.filter { c -> !c.isWhitespace() }.lowercase())
            }
            .map { responseGroup -> responseGroup to responseGroups.contains(responseGroup) }
            .sortedByDescending { it.second }

    override fun addResponseGroup(responseProxyGroup: ResponseProxyGroup) {
        responseGroups.add(responseProxyGroup)
    }

    override fun removeResponseGroup(responseProxyGroup: ResponseProxyGroup) {
        responseGroups.remove(responseProxyGroup)
    }

    override fun enableResponseGroupsById(responseGroupIds: List<String>) {
        (responsesStore.allResponses as List<ResponseProxyGroup>?).orEmpty()
            .filter { it.id in responseGroupIds && it !in responseGroups }
            .forEach { addResponseGroup(it) }
    }
}

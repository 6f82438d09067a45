/*
 * Lists the two ways an item can be found: scanning or searching.
 */
package com.instacart.shopper.unfound.flow.analytics

enum class ItemFoundSource {
    SCAN,
    SEARCH,
}

/*
 * Bundles a selector's items, its selected index, an index-taking click callback, its mode and its
 * indicator.
 */
package com.instacart.shopper.ids.compose.single_item_selector

data class SingleItemSelectorSpec(
    val items: List<SelectorTextItem>,
    val selectedItemIndex: Int,
    val onItemClick: (Int) -> Unit,
    val mode: SelectorMode,
    val indicator: IndicatorMode
)

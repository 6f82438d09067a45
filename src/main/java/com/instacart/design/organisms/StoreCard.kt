package com.instacart.design.organisms

/**
 * What a [StoreCardView] shows: the loading placeholders, or a loaded store.
 */
@Deprecated("")
internal sealed class StoreCard {
    data object Loading : StoreCard()

    class Loaded : StoreCard()
}

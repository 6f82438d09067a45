/*
 * One item row holds an optional image URL, optional formatted text and a required string key.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.composite_text.CompositeTextSpec

data class ItemRowSpec(
    val imageUrl: String?,
    val formattedText: CompositeTextSpec?,
    val key: String,
)

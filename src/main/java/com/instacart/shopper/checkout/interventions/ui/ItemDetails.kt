/*
 * Display data for the item under an issue, keyed by itemId; subtitle and batchRank may be absent.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class ItemDetails(
    val itemId: Long,
    val imageUrl: String,
    val title: RichTextSpec,
    val subtitle: AttributedTextSpec?,
    val batchRank: Int?,
)

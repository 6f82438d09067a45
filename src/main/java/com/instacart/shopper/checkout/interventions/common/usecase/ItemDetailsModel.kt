/*
 * Holds the details shown for one item: its id, title, optional subtitle, rank and image URL.
 * Equality stays the generated one, while hashing and printing are written by hand.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class ItemDetailsModel(
    val itemId: Long,
    val title: RichTextSpec,
    val subtitle: AttributedTextSpec?,
    val batchRank: Int?,
    val imageUrl: String?,
) {
    // Hashing and printing take imageUrl before batchRank.
    override fun hashCode(): Int {
        // Each field is folded in by multiplying by 31, and a null subtitle, imageUrl or batchRank
        // adds 0. All five fields take part, so models that are equal also hash alike.
        var result = itemId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + (batchRank?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property, so any two models that differ also print differently.
     */
    override fun toString(): String =
        "ItemDetailsModel(itemId=$itemId, title=$title, subtitle=$subtitle, imageUrl=$imageUrl, batchRank=$batchRank)"
}

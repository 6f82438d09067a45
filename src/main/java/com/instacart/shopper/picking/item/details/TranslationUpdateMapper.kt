package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the rebuilt info rows and the translated text into one translation update result.
 */
internal object TranslationUpdateMapper : Function<Pair<List<InfoRow>, TranslatedTextSpec>, ItemDetailsResult> {
    override fun apply(data: Pair<List<InfoRow>, TranslatedTextSpec>): ItemDetailsResult {
        val (infoRows, result) = data

        return ItemDetailsResult.TranslationUpdate (
            infoRows = infoRows,
            translationSpec = result
        )
    }
}

package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the matching languages and the translated text into one translation update result.
 */
internal object TranslationUpdateMapper : Function<Pair<List<String>, TranslatedTextSpec>, ItemDetailsResult> {
    override fun apply(data: Pair<List<String>, TranslatedTextSpec>): ItemDetailsResult {
        val (languageList, result) = data

        return ItemDetailsResult.TranslationUpdate (
            matchingLanguages = languageList,
            translatedTextSpec = result
        )
    }
}

/*
 * Turns a translation lookup result into a text spec for one instruction string. It returns null
 * when no translation is needed or the string is null or blank. Failed, Success and the
 * non-pending Shimmer case all go through toTranslatedSpec, which looks up the string's hashText
 * key and picks TRANSLATED or FAILED. A Shimmer whose newTranslations holds the string instead
 * gives a SHIMMER spec with no translated text.
 */
package com.instacart.shopper.delivery.translation.translationitem

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.translation.TranslationItem
import com.instacart.shopper.data.translation.hashText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo

internal fun TranslationRepo.TranslationResult.toTranslationSpec(
    instructionsOrFallbackText: String?,
    customItemName: String?,
    renderTextCallback: (TranslatedTextSpec) -> Unit,
): TranslatedTextSpec? {
    val originalString = instructionsOrFallbackText
    // NotNeeded is filtered out here, so the NotNeeded branch of the when below is never reached.
    // The blank check also smart-casts originalString to non-null for the branches.
    if (this is TranslationRepo.TranslationResult.NotNeeded ||
        originalString.isNullOrBlank()
    ) return null

    return when (this) {
        is TranslationRepo.TranslationResult.Failed -> originalString.toTranslatedSpec(
            emptyMap(),
            customItemName,
            renderTextCallback
        )

        is TranslationRepo.TranslationResult.Shimmer -> {
            // newTranslations is matched against the raw string, while toTranslatedSpec looks
            // entries up by the string's hashText key.
            if (newTranslations.contains(originalString)) {
                TranslatedTextSpec(
                    translatedText = null,
                    originalText = originalString.toTextSpec(),
                    TranslatedTextSpec.State.SHIMMER,
                    null,
                    label2 = customItemName?.toTextSpec(),
                    onClick = renderTextCallback
                )
            } else {
                originalString.toTranslatedSpec(
                    existingTranslations,
                    customItemName,
                    renderTextCallback
                )
            }
        }

        is TranslationRepo.TranslationResult.Success -> originalString.toTranslatedSpec(
            translations,
            customItemName,
            renderTextCallback
        )
        is TranslationRepo.TranslationResult.NotNeeded -> null
    }
}

internal fun String.toTranslatedSpec(
    translations: Map<String, TranslationItem>,
    customItemName: String?,
    renderTextCallback: (TranslatedTextSpec) -> Unit
): TranslatedTextSpec {
    // A missing entry and an entry with a null translation both give FAILED, so a string absent
    // from the map shows as failed rather than as original.
    val translation = translations[this.hashText()]
    val state = if (translation?.translation != null) {
        TranslatedTextSpec.State.TRANSLATED
    } else {
        TranslatedTextSpec.State.FAILED
    }

    // hashKey is hash64 of the entry, or null when no entry was found.
    return TranslatedTextSpec(
        translatedText = translation?.translation?.toTextSpec(),
        originalText = this.toTextSpec(),
        state,
        hashKey = translation?.hash64,
        label2 = customItemName?.toTextSpec(),
        onClick = renderTextCallback
    )
}

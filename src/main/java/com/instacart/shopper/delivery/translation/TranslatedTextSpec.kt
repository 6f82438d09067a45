/*
 * Describes one text shown in original or translated form, with a display state whose enum points
 * to a string resource for its label. The string constructor chooses TRANSLATED only when a
 * translated string is given, and ORIGIN otherwise.
 */
package com.instacart.shopper.delivery.translation

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class TranslatedTextSpec(
    val translatedText: ValueText?,
    val originalText: ValueText,
    val state: State,
    val hashKey: String?,
    val label2: TextSpec?,
    val onClick: (TranslatedTextSpec) -> Unit
) {

    /**
     * Unlike the string-based constructor, this one sets a fixed, non-null hash key and has no
     * translation or second label.
     */
    constructor(
        originalText: ValueText,
        state: State,
        onClick: (TranslatedTextSpec) -> Unit
    ) : this(null, originalText, state, "hashKey", null, onClick)

    /**
     * Builds a spec from plain strings, with no hash key and a no-op click.
     */
    constructor(
        originalText: String,
        translatedText: String? = null,
        state: State = if (translatedText != null) State.TRANSLATED else State.ORIGIN,
        label2: String? = null
    ) : this(translatedText?.let { ValueText(it) }, ValueText(originalText), state, null, label2?.let { ValueText(it) }, {})

    /**
     * SHIMMER reuses the loading resource, so it shows the same label as LOADING.
     */
    enum class State(@StringRes val text: Int) {
        TRANSLATED(R.string.sdt_translate_state_translated),
        ORIGIN(R.string.sdt_translate_state_origin),
        LOADING(R.string.sdt_translate_state_loading),
        FAILED(R.string.sdt_translate_state_failed1),
        SHIMMER(R.string.sdt_translate_state_loading)
    }

}

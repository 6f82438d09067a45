/*
 * Gives the next display state when translated text is tapped: LOADING and SHIMMER stay as they
 * are, FAILED retries as LOADING, ORIGIN flips to TRANSLATED, and any other state goes back to
 * ORIGIN.
 */
package com.instacart.shopper.delivery.translation.translationitem

import com.instacart.shopper.delivery.translation.TranslatedTextSpec

internal fun TranslatedTextSpec.State.nextStateOnClick(): TranslatedTextSpec.State {
    if (this == TranslatedTextSpec.State.LOADING || this == TranslatedTextSpec.State.SHIMMER) return this

    return if (this == TranslatedTextSpec.State.FAILED) {
        TranslatedTextSpec.State.LOADING
    } else {
        when (this) {
            TranslatedTextSpec.State.ORIGIN -> TranslatedTextSpec.State.TRANSLATED
            else -> TranslatedTextSpec.State.ORIGIN
        }
    }
}

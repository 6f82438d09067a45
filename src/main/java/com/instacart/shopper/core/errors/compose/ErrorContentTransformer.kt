package com.instacart.shopper.core.errors.compose

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.utils.android.R
import javax.inject.Inject

/**
 * Turns a screen's error into the error content it shows.
 */
class ErrorContentTransformer @Inject constructor() {

    /**
     * The error shown is [error], else [throwable]; with neither there is nothing to show. The
     * primary action is labelled [errorButtonLabel], else OK, and dismissing it runs
     * [onPrimaryAction].
     */
    fun transformWithBypassableToast(
        error: Throwable?,
        throwable: Throwable?,
        errorButtonLabel: ResourceText?,
        onPrimaryAction: () -> Unit = {},
    ): ErrorContentSpec? {
        val shown = error ?: throwable ?: return null
        return ErrorContentSpec(shown, errorButtonLabel ?: ResourceText(R.string.ok), onPrimaryAction)
    }
}

/*
 * Describes a retry prompt: resource ids for its message and button label, and the action to run
 * on tap.
 */
package com.instacart.shopper.handoff.verification

import androidx.annotation.StringRes

data class RefreshSpec(
    val onClick: () -> Unit,
    @StringRes val message: Int,
    @StringRes val buttonText: Int
) {
    /**
     * Mixes all three properties, so it stays consistent with the generated equals.
     */
    override fun hashCode(): Int =
        (message.hashCode() * 31 + buttonText.hashCode()) * 31 + onClick.hashCode()

    override fun toString(): String =
        "RefreshSpec(message=$message, buttonText=$buttonText, onClick=$onClick)"
}

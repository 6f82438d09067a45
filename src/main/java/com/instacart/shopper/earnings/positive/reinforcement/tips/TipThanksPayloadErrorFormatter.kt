/*
 * Maps a missing payload key to its log text, so "type" becomes "type is missing! Push
 * notification action not being added."
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

internal object TipThanksPayloadErrorFormatter : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return "$value is missing! Push notification action not being added."
    }
}

/*
 * Sealed root for the completion screen's one-shot effects, which the activity observes.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.mvi.MviEffect

sealed class BypassCheckoutCompletionEffect : MviEffect()

/*
 * Base type for effects the screen's view model emits. It declares no subclasses.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import com.instacart.shopper.mvi.MviEffect

sealed class BypassCheckoutCompletionInstructionEffect : MviEffect()

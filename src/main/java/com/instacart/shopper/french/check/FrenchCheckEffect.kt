/*
 * Base type for the one-shot effects of the check screen, such as ShowErrorToastEffect.
 */
package com.instacart.shopper.french.check

import com.instacart.shopper.mvi.MviEffect

sealed class FrenchCheckEffect : MviEffect()

/*
 * Root type for this screen's one-off effects; this file declares no subtypes.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.shopper.mvi.MviEffect

sealed class BypassEligibilityCheckEffect : MviEffect()

/*
 * Sealed base for this screen's MVI effects, which LeaveCertainItemsUnbaggedResult.Effect carries
 * inside a result.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import com.instacart.shopper.mvi.MviEffect

sealed class LeaveCertainItemsUnbaggedEffect : MviEffect()

/*
 * Exposes a composable lambda that renders the bypass checkout instruction UI for a
 * BypassCheckoutInstructionSpec by delegating to BypassCheckoutInstruction.
 */
package com.instacart.shopper.checkout.bypass

import androidx.compose.runtime.Composable
import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstruction
import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstructionSpec

internal val BypassCheckoutInstructionContent = @Composable { spec: BypassCheckoutInstructionSpec ->
  BypassCheckoutInstruction(spec = spec)
}

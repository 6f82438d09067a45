/*
 * Internal composable that renders a ServiceMessage from the spec passed in, with nothing added or
 * changed.
 */
package com.instacart.shopper.earnings.cashout

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec

@Composable
internal fun CashoutServiceMessage(spec: ServiceMessageSpec) = ServiceMessage(spec = spec)
